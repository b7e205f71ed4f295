package app.loader;

import android.media.MediaCodecInfo;

/**
 * The device's media codecs and what each supports or requires.
 */
public interface CodecInfoSource {

    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities);

    boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities);

    /** Whether secure decoders are listed under names of their own. */
    boolean secureDecodersExplicit();
}
