/*
 * Rebuilds one of six metadata types from a Parcel, with kind, fixed at construction, choosing the
 * type for both createFromParcel and newArray. Kinds 11 to 15 each have a case, and every other
 * kind reads an Id3Frame.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.eventdata.FrameEntry;
import app.media.drm.DrmData;
import app.media2.PictureFrame;
import app.mediadata.Entry;
import app.mediadata.Metadata;
import app.metadata.AitUrlEntry;
import id3.Id3Frame;

/**
 * The Parcel creators of the metadata classes in one class; kind picks the class read.
 */
public final class MetadataParcelCreator implements Parcelable.Creator {

    public final int kind;

    public MetadataParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each kind reads its fields in the order its writeToParcel wrote them.
        switch (kind) {
            case 11: {
                // Read into a local first because the string comes before the int in the parcel,
                // while the constructor takes the int first, and arguments are evaluated left to
                // right.
                String url = parcel.readString();
                return new AitUrlEntry(parcel.readInt(), url);
            }
            case 12:
                return new FrameEntry(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.createByteArray());
            case 13:
                return new PictureFrame(parcel);
            case 14: {
                // A count comes first, then that many entries. Zero gives an empty Metadata, and a
                // negative count throws NegativeArraySizeException.
                Entry[] entries = new Entry[parcel.readInt()];
                for (int i = 0; i < entries.length; i++) {
                    entries[i] = parcel.readParcelable(Entry.class.getClassLoader());
                }
                return new Metadata(entries);
            }
            case 15:
                return new DrmData(parcel.readString(), parcel.createByteArray());
            default:
                return new Id3Frame(parcel.readString(), parcel.createByteArray());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The array type matches what createFromParcel returns for the same kind.
        switch (kind) {
            case 11: return new AitUrlEntry[size];
            case 12: return new FrameEntry[size];
            case 13: return new PictureFrame[size];
            case 14: return new Metadata[size];
            case 15: return new DrmData[size];
            default: return new Id3Frame[size];
        }
    }
}
