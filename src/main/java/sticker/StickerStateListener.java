package sticker;

/** Told when the editor's drawable state should be applied again. */
public interface StickerStateListener {
    void resume();
}
