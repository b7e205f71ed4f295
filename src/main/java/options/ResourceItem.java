package options;

/**
 * One row of the option, colour and language lists: a drawable resource id and its label.
 */
public final class ResourceItem {
    public int resId;
    public String name;
}
