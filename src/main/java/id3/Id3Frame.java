package id3;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MetadataParcelCreator;

import app.mediadata.Entry;

/**
 * One ID3 frame as read from a tag: its id ("TIT2", "APIC", ...) and its body bytes.
 */
public final class Id3Frame implements Entry {

    public static final Parcelable.Creator<Id3Frame> CREATOR = new MetadataParcelCreator(16);

    public final String id;
    public final byte[] data;

    public Id3Frame(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeByteArray(data);
    }
}
