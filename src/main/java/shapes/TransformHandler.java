package shapes;

/**
 * Told when a transform gesture begins (onStart) and when it ends and the progress shown for it
 * goes back to rest (resetProgress).
 */
public interface TransformHandler {
    void onStart();

    void resetProgress();
}
