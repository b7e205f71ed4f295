package engine;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * State of a fetch from the original source: the load in progress, where its result goes, and
 * data waiting to be written to the disk cache.
 */
public final class SquareDialogFragment {

    /** The decode job's settings that the fetch reads. */
    public static final class DecodeHelper {
        public CacheStrategy cacheStrategy;
    }

    public DecodeHelper decodeHelper;
    public FetcherCallback callback;
    public volatile ModelLoader.LoadData loadingData;
    public Key originalKey;
    public Object dataToCache;
}
