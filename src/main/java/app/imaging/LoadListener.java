package app.imaging;

/** Start and end of a preview image load (PreviewLoadListener). */
public interface LoadListener {
    void onLoadStart();

    void onLoadComplete(Object resource);
}
