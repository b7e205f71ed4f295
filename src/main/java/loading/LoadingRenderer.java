package loading;

/**
 * What draws a LoadingView's animation.
 */
public abstract class LoadingRenderer {
}
