/*
 * Callback that receives the tapped position and that row's SelectionInfo from TemplateViewHolder.
 */
package app.editor.frames;

public interface OnTemplateSelectedListener {
    void onTemplateSelected(int position, SelectionInfo info);
}
