package app.image;

import tagging.TaggedValue;

/**
 * Pairs any content object with an int type tag, both fixed at construction.
 */
public final class TaggedItem implements TaggedValue {
    public final int type;
    public final Object content;
    /**
     * Arguments come content first, then type.
     */
    public TaggedItem(Object content, int  type) {
        this.type=type;
        this.content=content;
    }
}
