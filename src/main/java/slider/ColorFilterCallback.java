package slider;

/** Applies the current colour filter (TaskDispatcher). */
public interface ColorFilterCallback {
    void applyColorFilter();
}
