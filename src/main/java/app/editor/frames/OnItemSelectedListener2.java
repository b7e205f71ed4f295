/*
 * Callback that ChoiceViewHolder2 calls with the tapped row's adapter position.
 */
package app.editor.frames;

public interface OnItemSelectedListener2 {
   void onSelect(int position);
}
