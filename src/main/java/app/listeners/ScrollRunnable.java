/*
 * Scrolls a horizontal scroll view to one end. Mode 0 calls scrollTo with the child's measured
 * width, which the view clamps to its right edge. Other modes use fullScroll(17), which is
 * View.FOCUS_LEFT, to reach the start.
 */
package app.listeners;

import android.widget.HorizontalScrollView;

public final class ScrollRunnable implements Runnable {
    public final int mode;
    public final HorizontalScrollView scrollView;

    public ScrollRunnable(HorizontalScrollView scrollView, int mode) {
        this.mode = mode;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        HorizontalScrollView scrollView = this.scrollView;
        switch (currentMode) {
            case 0:
                scrollView.scrollTo(scrollView.getChildAt(0).getMeasuredWidth(), 0);
                break;
            default:
                scrollView.fullScroll(17);
                break;
        }
    }
}
