/*
 * Callback that receives the tapped tool's id from ToolAdapter, not its row index.
 */
package app.editor.frames;

public interface OnIndexSelectedListener {
   void onIndexSelected(int id);
}
