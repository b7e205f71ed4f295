/*
 * An immutable description of one media track, copied field by field from a TrackFormatBuilder. It
 * holds identity and labels, selection and role flags, bitrates, codec and MIME strings, DRM data,
 * video geometry and colour, and audio parameters. Only initializationData gets a fallback during
 * the copy. Every other field keeps exactly what the builder held.
 */
package app.media;

import java.util.Collections;
import java.util.List;

import app.media.drm.DrmData;
import app.media.video.ColorSpec;
import app.mediadata.Metadata;

/**
 * The format of one track: ids and labels, codecs and MIME types, bitrates, video and audio
 * properties. DEFAULT holds the values of a format nothing is known about.
 */
public final class TrackFormat implements BundleSerializable {

    /**
     * DEFAULT takes whatever values a newly constructed TrackFormatBuilder starts with, so it
     * shows the meaning of "nothing known" for each field.
     */
    public static final TrackFormat DEFAULT = new TrackFormat(new TrackFormatBuilder());

    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    public final String codecs;
    public final Metadata metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int maxInputSize;
    /**
     * Never null after construction, so callers can iterate it without a check.
     */
    public final List<byte[]> initializationData;
    public final DrmData drmInitData;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;
    /**
     * This is the builder's array itself, not a copy, so it is shared with the builder.
     */
    public final byte[] projectionData;
    public final int stereoMode;
    public final ColorSpec colorInfo;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int accessibilityChannel;
    public final int cryptoType;

    /**
     * Values and references are taken as they stand, with no range checks on sizes, rates,
     * rotation or flags. Metadata, DRM data, colour info and byte arrays stay shared with the
     * builder.
     */
    public TrackFormat(TrackFormatBuilder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        this.averageBitrate = builder.averageBitrate;
        this.peakBitrate = builder.peakBitrate;
        this.codecs = builder.codecs;
        this.metadata = builder.metadata;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.maxInputSize = builder.maxInputSize;
        // A null list becomes the shared immutable Collections.emptyList(). A non-null list is
        // kept as the same object, so later changes to it through the builder are visible here.
        this.initializationData = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
        this.drmInitData = builder.drmInitData;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.width = builder.width;
        this.height = builder.height;
        this.frameRate = builder.frameRate;
        this.rotationDegrees = builder.rotationDegrees;
        this.pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        this.projectionData = builder.projectionData;
        this.stereoMode = builder.stereoMode;
        this.colorInfo = builder.colorInfo;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.pcmEncoding = builder.pcmEncoding;
        this.encoderDelay = builder.encoderDelay;
        this.encoderPadding = builder.encoderPadding;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.cryptoType = builder.cryptoType;
    }
}
