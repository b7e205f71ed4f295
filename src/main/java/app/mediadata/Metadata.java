package app.mediadata;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MetadataParcelCreator;

import java.util.List;

/**
 * The entries that one metadata decode produced, in the order they were read.
 */
public final class Metadata implements Parcelable {

    public static final Parcelable.Creator<Metadata> CREATOR = new MetadataParcelCreator(14);

    public final Entry[] entries;

    public Metadata(List<? extends Entry> entries) {
        this.entries = entries.toArray(new Entry[0]);
    }

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The count comes first; each entry is written with its class so its own CREATOR reads it.
        parcel.writeInt(entries.length);
        for (Entry entry : entries) {
            parcel.writeParcelable(entry, 0);
        }
    }
}
