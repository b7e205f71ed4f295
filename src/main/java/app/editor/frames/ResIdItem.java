/*
 * Wraps a single int id in an immutable object whose only field is fixed by the constructor.
 */
package app.editor.frames;

public final class ResIdItem {
    public final int resId;

    public ResIdItem(int resId) {
        this.resId = resId;
    }
}
