package app.media.video;

import app.media.BundleSerializable;
import media.DataSpec;

/**
 * The colour space, range and transfer of a video track, and its HDR static info; -1 when unknown.
 */
public final class ColorSpec implements BundleSerializable {

    public static final DataSpec BUNDLE_CREATOR = new DataSpec(22);

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorSpec(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
