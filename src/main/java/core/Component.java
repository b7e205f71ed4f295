package core;

/**
 * A component that says whether it can be used here.
 */
public interface Component {

    boolean isAvailable();
}
