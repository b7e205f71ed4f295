/*
 * Callback that FrameViewHolder calls with the picked ColorItem2 and its row position.
 */
package app.editor.frames;

public interface OnPickListener {
   void onPick(ColorItem2 item, int position);
}
