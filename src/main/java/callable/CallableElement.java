package callable;

/**
 * A function or property that can be referred to and called by reflection.
 */
public interface CallableElement {
}
