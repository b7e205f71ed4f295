package com.bumptech.glide.manager;

import android.media.MediaMetadataRetriever;

/**
 * Points a MediaMetadataRetriever at the data of a video frame request.
 */
public interface MediaInitializer {

    void initialize(MediaMetadataRetriever retriever, Object data);
}
