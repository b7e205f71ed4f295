package app.media;

import java.util.List;

import app.media.drm.DrmData;
import app.media.video.ColorSpec;
import app.mediadata.Metadata;

/**
 * Collects the format of a track; TrackFormat is built from it. -1 marks a value that is not known.
 */
public final class TrackFormatBuilder {

    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public int averageBitrate = -1;
    public int peakBitrate = -1;
    public String codecs;
    public Metadata metadata;
    public String containerMimeType;
    public String sampleMimeType;
    public int maxInputSize = -1;
    public List<byte[]> initializationData;
    public DrmData drmInitData;
    // Long.MAX_VALUE: sample times are not offset.
    public long subsampleOffsetUs = Long.MAX_VALUE;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1.0f;
    public int rotationDegrees;
    public float pixelWidthHeightRatio = 1.0f;
    public byte[] projectionData;
    public int stereoMode = -1;
    public ColorSpec colorInfo;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int pcmEncoding = -1;
    public int encoderDelay;
    public int encoderPadding;
    public int accessibilityChannel = -1;
    public int cryptoType;
}
