package app.image;

import app.task.ResultCallback;

/**
 * Accepts results and cancellations and ignores both.
 */
public final class EmptyCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public EmptyCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object object) {
    }

    @Override
    public final void onCancel() {
    }
}
