/*
 * Holds one mutable public int field, which reads zero until a caller assigns it.
 */
package app.editor.frames;

public final class SelectionInfo {
    public int resourceId;
}
