package billing;

import android.support.v4.media.ActionDispatchRunnable;
import android.view.View;

/**
 * Main-thread follow-up of a background action, picked by kind. Kind 9 comes after the warp mesh
 * has been built off the main thread: the mesh view is redrawn with its new vertices.
 */
public final class CallbackRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 9:
            default:
                ((View) ((ActionDispatchRunnable) this.target).target).invalidate();
        }
    }
}
