package models;

/** A gallery photo in the collage picker; count is how many times it is picked. */
public class ScrapItem {
    public final long id;
    public final int orientation;
    public int count;

    public ScrapItem(long id, int orientation) {
        this.id = id;
        this.orientation = orientation;
    }
}
