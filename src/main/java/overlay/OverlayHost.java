package overlay;

/** A view that hosts overlays. */
public class OverlayHost {
}
