package overlay;

/** Told by the sticker view when a sticker has been deleted. */
public interface OverlayListener {
    void onDismiss();
}
