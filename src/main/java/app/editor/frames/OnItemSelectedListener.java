/*
 * Callback that receives the RatioItem FilterViewHolder has just made the selection.
 */
package app.editor.frames;

import model.RatioItem;

public interface OnItemSelectedListener {
    void onItemSelected(RatioItem item);
}
