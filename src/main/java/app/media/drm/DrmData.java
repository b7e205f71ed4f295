/*
 * Carries a track's DRM scheme name and its data bytes, and writes both to a Parcel.
 */
package app.media.drm;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MetadataParcelCreator;

/**
 * The DRM initialisation data of a track: the protection scheme and its data.
 */
public final class DrmData implements Parcelable {

    /**
     * Android reads parcels back through the static field named CREATOR.
     */
    public static final Parcelable.Creator<DrmData> CREATOR = new MetadataParcelCreator(15);

    public final String schemeType;
    public final byte[] data;

    public DrmData(String schemeType, byte[] data) {
        this.schemeType = schemeType;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order matters: a reader must take the string first, then the byte array.
        parcel.writeString(schemeType);
        parcel.writeByteArray(data);
    }
}
