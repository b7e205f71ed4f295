/*
 * Immutable value pairing a MaskFramePair with its display label and a highlighted flag;
 * ThumbnailViewHolder reads its item field when a preset is tapped.
 */
package app.editor.frames;

import app.masks.MaskFramePair;

public final class ChoiceItem2 {

    public final String label;

    public final MaskFramePair item;

    public final boolean highlighted;

    public ChoiceItem2(MaskFramePair item,String label, boolean highlighted) {
        this.item = item;
        this.label=label;
        this.highlighted = highlighted;
    }

}
