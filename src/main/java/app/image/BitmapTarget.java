package app.image;

/** Bitmap receiver role of the merged CompositeHandler. */
public interface BitmapTarget {
}
