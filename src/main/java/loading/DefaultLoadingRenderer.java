package loading;

/**
 * The renderer a LoadingView uses when none is chosen.
 */
public class DefaultLoadingRenderer extends LoadingRenderer {
}
