package recycler;

/**
 * Adapter of the image slider: how many pages it has.
 */
public abstract class ItemAdapter {
    public abstract int getCount();
}
