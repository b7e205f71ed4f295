/*
 * Callback that takes the single int position of a clicked row.
 */
package app.editor.frames;

public interface OnPositionClickListener {
    void onPositionClick(int position);
}
