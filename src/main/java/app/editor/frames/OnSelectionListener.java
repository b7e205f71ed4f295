/*
 * Callback for ImagePickerAdapter taps; the int is a resource id or a position, depending on
 * useResourceIds.
 */
package app.editor.frames;

public interface OnSelectionListener {
    void onSelected(int value);
}
