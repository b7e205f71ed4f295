/*
 * Holds one event message as final fields and writes them to a Parcel in a fixed order: scheme,
 * value, duration, id, then payload.
 */
package app.eventdata;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MetadataParcelCreator;

import app.mediadata.Entry;

/**
 * An in-band event message: its scheme and value, how long it lasts, its id and its payload.
 */
public final class FrameEntry implements Entry {

    /**
     * MetadataParcelCreator rebuilds these entries, so it has to read the fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<FrameEntry> CREATOR = new MetadataParcelCreator(12);

    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public FrameEntry(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }

    @Override
    public int describeContents() {
        // The entry holds no file descriptors, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(schemeIdUri);
        parcel.writeString(value);
        parcel.writeLong(durationMs);
        parcel.writeLong(id);
        parcel.writeByteArray(messageData);
    }
}
