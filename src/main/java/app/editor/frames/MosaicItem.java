/*
 * Immutable tile data: an image reference for Glide, a type that chooses the effect, and a label.
 */
package app.editor.frames;

public final class MosaicItem {
    public final int imageUrl;
    public final String label;
    public final int type;

    public MosaicItem(int imageUrl, int type, String label) {
        this.type = type;
        this.imageUrl = imageUrl;
        this.label = label;
    }
}
