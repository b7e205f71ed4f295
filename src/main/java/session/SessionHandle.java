package session;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Target size of a load request: the view's size, else its layout size, else the screen's.
 * The decoder subsamples images down towards it.
 */
public final class SessionHandle {
    public final int width;
    public final int height;

    public SessionHandle(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 && params != null) {
            w = params.width;
        }
        if (h <= 0 && params != null) {
            h = params.height;
        }
        this.width = w > 0 ? w : metrics.widthPixels;
        this.height = h > 0 ? h : metrics.heightPixels;
    }
}
