package app.tasks;

import app.masks.MaskFramePair;
import com.caldano.pixzlab.allfunctions.square.SquareView;

/**
 * Hands a splash shape to a square view once the view has been laid out. The square screens post
 * it with kind 1 only.
 */
public class DeferredCall implements Runnable {
    public final SquareView view;
    public final int kind;
    public final int placement;
    public final Object data;

    public DeferredCall(SquareView view, int kind, int placement, Object data) {
        this.view = view;
        this.kind = kind;
        this.placement = placement;
        this.data = data;
    }

    @Override
    public void run() {
        view.setMaskFrame((MaskFramePair) data, placement);
    }
}
