package insets;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a bar clear of the system bars: the window insets are added to the margins the view had
 * when it was taken in.
 */
public final class InsetsHolder {
    public final View view;
    public int leftInset;
    public int rightInset;
    public int bottomInset;
    private final int baseLeftMargin;
    private final int baseRightMargin;
    private final int baseBottomMargin;

    public InsetsHolder(View view) {
        this.view = view;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        baseLeftMargin = params.leftMargin;
        baseRightMargin = params.rightMargin;
        baseBottomMargin = params.bottomMargin;
    }

    public void applyInsets() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = baseLeftMargin + leftInset;
        params.rightMargin = baseRightMargin + rightInset;
        params.bottomMargin = baseBottomMargin + bottomInset;
        view.requestLayout();
    }
}
