package callbacks;

import android.view.View;

import shapes.EraserView;

/** Applies a two-finger pan and zoom to a view. Kind 0 targets the eraser view. */
public class ViewCallback {
    public final View view;
    public final int kind;

    public ViewCallback(EraserView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    // The zoom stays within the eraser's minimum scale and 4x.
    public void onTransform(float scaleFactor, float dx, float dy) {
        EraserView eraserView = (EraserView) view;
        float scale = Math.max(eraserView.minScale, Math.min(4f, view.getScaleX() * scaleFactor));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationX(view.getTranslationX() + dx);
        view.setTranslationY(view.getTranslationY() + dy);
        eraserView.zoomed = scale != 1f;
    }
}
