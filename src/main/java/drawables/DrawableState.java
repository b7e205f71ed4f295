package drawables;

/** Marks whether a pending drawable change of the editor view has been applied. */
public class DrawableState {
    public boolean applied;
}
