package app.loader;

import com.bumptech.glide.load.Options;

/**
 * Builds the loader of a TaggedDispatcher kind.
 */
public interface ResultListener {

    DataFactory createFactory(Options options);
}
