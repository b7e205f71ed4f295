/*
 * Measures the soft keyboard with a zero-width, full-height popup over the activity: with the
 * adjust-resize input mode the popup's window shrinks when the keyboard opens, so popupView's
 * height shows the room the keyboard leaves.
 */
package popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Soft-keyboard height provider: an invisible, full-height popup that resizes with the keyboard.
 * LayoutChangeListener measures popupView on each layout and tells the observers.
 */
public final class LoadCallback extends PopupWindow {
    public static int flags = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;

    public final Activity activity;
    public final List observers = new ArrayList();
    public final View popupView;
    public View parentView;
    public int lastHeight;

    public LoadCallback(Activity activity) {
        super(activity);
        this.activity = activity;
        this.popupView = new View(activity);
        setContentView(popupView);
        setSoftInputMode(flags);
        // Lets the popup work with the input method, so its window is laid out against the
        // keyboard.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.parentView = activity.findViewById(android.R.id.content);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fully transparent background keeps the popup unseen.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
