package paint;

/**
 * A held resource that is released once its holder is reset.
 */
public interface PaintResource {

    void release();
}
