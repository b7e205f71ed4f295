package loading;

/**
 * Further events of an image request besides LoadCallback's: progress as a fraction, and
 * cancellation.
 */
public interface ProgressCallback {

    void onProgress(float fraction);

    void onCancelled();
}
