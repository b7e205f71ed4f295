/*
 * Global-layout callback whose mode decides how target is cast and what gets recomputed. Mode 0
 * runs once for the motion screen: it unregisters itself, shows a copy of the source bitmap with
 * the touch view's matrix and starts asynchronous image segmentation with two result dispatchers.
 * Mode 1 adjusts a NavigationView's menu padding and chooses which edge insets to draw from the
 * view's position on screen. Other modes cast target to a LoadCallback and estimate the soft
 * keyboard's height from the visible window frame. When that height changes, they update each
 * observer's activity and store heights in the APP_EDITOR preferences.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Toast;

import app.bridge.TaskDispatcher;
import app.dispatch.TaggedDispatcher;
import app.image.ColorPickerFragment;
import app.image.MarginUpdater;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMotionActivity;
import com.google.android.material.navigation.NavigationView;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import popup.LoadCallback;
import navmenu.MenuPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import com.caldano.pixzlab.R;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final Object target;

    public LayoutChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                LabPixzMotionActivity labPixzMotionActivity = (LabPixzMotionActivity) obj;
                // The listener removes itself first so later layout passes never rerun this setup.
                // layoutPassCount adds a second guard on the same activity.
                labPixzMotionActivity.touchImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (labPixzMotionActivity.layoutPassCount == 0) {
                    // Scaling to the bitmap's own size produces a new filtered copy. A null source
                    // gives null, which clears the preview.
                    Bitmap createScaledBitmap = LabPixzMotionActivity.sourceBitmap == null ? null : Bitmap.createScaledBitmap(LabPixzMotionActivity.sourceBitmap, LabPixzMotionActivity.sourceBitmap.getWidth(), LabPixzMotionActivity.sourceBitmap.getHeight(), true);
                    labPixzMotionActivity.previewImage.setImageBitmap(createScaledBitmap);
                    labPixzMotionActivity.imageMatrix = labPixzMotionActivity.touchImageView.getImageViewMatrix();
                    labPixzMotionActivity.layoutPassCount++;
                    labPixzMotionActivity.previewImage.setImageMatrix(labPixzMotionActivity.imageMatrix);
                    // initialMatrix keeps the first matrix seen and is set only while it is still
                    // null.
                    if (labPixzMotionActivity.initialMatrix == null) {
                        labPixzMotionActivity.initialMatrix = labPixzMotionActivity.imageMatrix;
                    }
                    Bitmap bitmap = LabPixzMotionActivity.sourceBitmap;
                    MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
                    labPixzMotionActivity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
                    if (bitmap == null) {
                        // 0 is Toast.LENGTH_SHORT. Without a source bitmap no analysis is started,
                        // although the analyzer has already been created.
                        Toast.makeText(labPixzMotionActivity.getApplicationContext(), R.string.segmentation_error, 0).show();
                        return;
                    }
                    Task asyncAnalyseFrame = labPixzMotionActivity.segmentationAnalyzer.asyncAnalyseFrame(new MLFrame.Creator().setBitmap(bitmap).create());
                    // The task's outcome reaches the motion activity through these two
                    // dispatchers, both tagged 27.
                    asyncAnalyseFrame.b(new TaggedDispatcher(labPixzMotionActivity, 27));
                    asyncAnalyseFrame.a(new TaskDispatcher(labPixzMotionActivity, 27));
                    return;
                }
                return;
            case 1:
                NavigationView navigationView = (NavigationView) obj;
                // l receives the view's screen x and y in pixels. The view counts as at the top
                // only when y is exactly 0.
                int[] l = new int[2]; navigationView.getLocationOnScreen(l);
                boolean drawRight = true;
                boolean atTop = l[1] == 0;
                MenuPresenter presenter = MenuPresenter.of(navigationView);
                // Padding changes only when atTop flips, so repeated layout passes at the same
                // position leave the menu alone.
                if (presenter.atTop != atTop) {
                    presenter.atTop = atTop;
                    int paddingTop = 0;
                    // Top padding is applied only when the header has no children and the view is
                    // at the top. Otherwise it resets to 0, and the bottom padding is kept as is.
                    boolean showPadding = presenter.headerLayout.getChildCount() == 0 && presenter.atTop;
                    View view = presenter.menuView;
                    if (showPadding) {
                        paddingTop = presenter.topPadding;
                    }
                    view.setPadding(0, paddingTop, 0, view.getPaddingBottom());
                }
                navigationView.setDrawTopInsetForeground(atTop && navigationView.isTopInsetScrimEnabled());
                int width = navigationView.getWidth();
                int[] location = l;
                // The left inset is drawn when the view starts at x 0 or sits exactly one width
                // off-screen to the left. For example, width 300 at x -300 gives width + x == 0.
                navigationView.setDrawLeftInsetForeground(location[0] == 0 || width + location[0] == 0);
                Context context = navigationView.getContext();
                Activity hostActivity;
                // Walks down ContextWrapper layers until an Activity appears. A context that is
                // not a wrapper ends the search with null, and then the bottom and right insets
                // are not touched.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        hostActivity = null;
                        break;
                    } else if (context instanceof Activity) {
                        hostActivity = (Activity) context;
                        break;
                    } else {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                if (hostActivity != null) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    hostActivity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                    // Real metrics cover the whole display. The view touches the bottom when its y
                    // equals screen height minus its own height, for example 2400 - 2000 == 400.
                    boolean atBottom = displayMetrics.heightPixels - navigationView.getHeight() == location[1];
                    // A navigation bar color with alpha 0 switches the bottom scrim off.
                    boolean navBarVisible = Color.alpha(hostActivity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(atBottom && navBarVisible && navigationView.isBottomInsetScrimEnabled());
                    // The right inset is drawn when the view starts at the right edge or ends
                    // exactly on it. For example, on a 1080-wide screen a 300-wide view needs x of
                    // 1080 or 780.
                    if (!(displayMetrics.widthPixels == location[0] || displayMetrics.widthPixels - navigationView.getWidth() == location[0])) {
                        drawRight = false;
                    }
                    navigationView.setDrawRightInsetForeground(drawRight);
                    return;
                }
                return;
            default:
                LoadCallback loadCallback = (LoadCallback) obj;
                int flags = LoadCallback.flags;
                Point point = new Point();
                Activity activity = loadCallback.activity;
                WindowManager windowManager = activity.getWindowManager();
                // getSize reports the app's usable display size, which can exclude system bars.
                windowManager.getDefaultDisplay().getSize(point);
                Rect rect = new Rect();
                loadCallback.popupView.getWindowVisibleDisplayFrame(rect);
                Resources resources = activity.getResources();
                int orientation = resources.getConfiguration().orientation;
                int screenHeight = point.y;
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int cutoutHeight = 0;
                if (decorView != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
                    // Cutouts are read only on API 28 and later and only once the decor view has
                    // insets. Otherwise cutoutHeight stays 0.
                    if (!(rootWindowInsets == null || sdkInt < 28)) {
                        DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                        if (displayCutout != null) {
                            for (Rect boundingRect : displayCutout.getBoundingRects()) {
                                // Only cutouts touching the top edge count, and each adds its
                                // bottom. For example, one notch spanning 0 to 80 adds 80.
                                if (boundingRect.top == 0) {
                                    cutoutHeight += boundingRect.bottom - 0;
                                }
                            }
                        }
                    }
                }
                // Example: 2200 + 80 - 1400 gives an estimate of 880. A result of zero or below
                // takes the no-keyboard branch.
                int keyboardHeight = (screenHeight + cutoutHeight) - rect.bottom;
                // Observers are updated only when the estimate differs from the previous pass.
                if (keyboardHeight != loadCallback.lastHeight) {
                    Iterator it = ((ArrayList) loadCallback.observers).iterator();
                    while (it.hasNext()) {
                        LabPixzActivity labPixzActivity = ((listeners.LoadListener) it.next()).activity;
                        if (keyboardHeight > 0) {
                            ColorPickerFragment colorPickerFragment = labPixzActivity.textFragment;
                            if (colorPickerFragment != null) {
                                // Adds the stored notch height, which reads as -1 if it was never
                                // saved. For example, 880 + 40 = 920, or 880 - 1 = 879.
                                int margin = keyboardHeight + labPixzActivity.getApplicationContext().getSharedPreferences("APP_EDITOR", 0).getInt("height_of_notch", -1);
                                // A new Handler posts to the current thread's looper, so the
                                // margin is applied on a later message, not inside this layout
                                // pass.
                                new Handler().post(new MarginUpdater(colorPickerFragment, margin));
                                Context applicationContext = labPixzActivity.getApplicationContext();
                                // Repeats the same sum as the margin, reading the preference
                                // again, and saves it as the keyboard height.
                                int savedHeight = labPixzActivity.getApplicationContext().getSharedPreferences("APP_EDITOR", 0).getInt("height_of_notch", -1) + keyboardHeight;
                                SharedPreferences.Editor edit = applicationContext.getSharedPreferences("APP_EDITOR", 0).edit();
                                edit.putInt("height_of_keyboard", savedHeight);
                                edit.apply();
                            }
                        } else if (keyboardHeight <= 0) {
                            int defaultMode = LabPixzActivity.defaultMode;
                            SharedPreferences.Editor notchEditor = labPixzActivity.getApplicationContext().getSharedPreferences("APP_EDITOR", 0).edit();
                            notchEditor.putInt("height_of_notch", -keyboardHeight);
                            notchEditor.apply();
                        }
                    }
                }
                // Updated on every pass, so the next pass compares against this estimate.
                loadCallback.lastHeight = keyboardHeight;
                return;
        }
    }
}
