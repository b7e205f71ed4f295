/*
 * Holds an image entry of a media metadata record: its type code, MIME type, description, size,
 * colour fields and raw bytes. read decodes one from a binary buffer, the Parcel constructor and
 * writeToParcel handle the same fields in the same order, and writeTo passes only the type and
 * bytes to a DataWriter. equals and hashCode compare all eight fields, with the bytes compared by
 * content.
 */
package app.media2;

import app.bytestream.BufferReader;

import app.media.util.Util;

import app.media.DataWriter;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MetadataParcelCreator;

import androidx.core.app.BuildSteps;

import com.google.android.gms.measurement.internal.SharedSteps;

import java.util.Arrays;

import charsets.CharsetHolder;

import app.mediadata.Entry;

public final class PictureFrame implements Entry {

    public static final Parcelable.Creator<PictureFrame> CREATOR = new MetadataParcelCreator(13);

    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] data;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] data) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.data = data;
    }

    /**
     * The read order must match writeToParcel field for field, or values will shift into the wrong
     * fields.
     */
    public PictureFrame(Parcel parcel) {
        this.pictureType = parcel.readInt();
        String mimeType = parcel.readString();
        int i = Util.SDK_INT;
        this.mimeType = mimeType;
        this.description = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.colorDepth = parcel.readInt();
        this.colorCount = parcel.readInt();
        this.data = parcel.createByteArray();
    }

    /**
     * Reads the type, then two length-prefixed strings (the MIME type in the first charset, the
     * description in the second), then width, height, colour depth, colour count and a byte count
     * followed by that many bytes. A negative count throws NegativeArraySizeException when the
     * array is created.
     */
    public static PictureFrame read(BufferReader bufferReader) {
        int pictureType = bufferReader.readInt();

        String makeStr = bufferReader.readString(bufferReader.readInt(), CharsetHolder.first);

        String description = bufferReader.readString(bufferReader.readInt(), CharsetHolder.second);
        int width = bufferReader.readInt();
        int height = bufferReader.readInt();
        int colorDepth = bufferReader.readInt();
        int clutColors = bufferReader.readInt();
        int dataByteCount = bufferReader.readInt();
        byte[] data = new byte[dataByteCount];

        bufferReader.readBytes(0, data, dataByteCount);
        PictureFrame method = new PictureFrame(pictureType,
                makeStr, description,
                width,
                height, colorDepth, clutColors, data);
        return method;
    }

    public final int describeContents() {
        return 0;
    }


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs the exact same class, not a subclass.
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame pictureFrame = (PictureFrame) obj;
        // mimeType and description are compared with equals, so a null mimeType on this side
        // throws NullPointerException.
        return this.pictureType == pictureFrame.pictureType && this.mimeType.equals(pictureFrame.mimeType) && this.description.equals(pictureFrame.description) && this.width == pictureFrame.width && this.height == pictureFrame.height && this.colorDepth == pictureFrame.colorDepth && this.colorCount == pictureFrame.colorCount && Arrays.equals(this.data, pictureFrame.data);
    }

    public final int hashCode() {
        // Starts from the usual seed 17*31 = 527 and multiplies each field step by 31.
        int hash = (527 + this.pictureType) * 31;
        int mimeHash = BuildSteps.hashStep(this.mimeType, hash, 31);
        int result = ((((BuildSteps.hashStep(this.description, mimeHash, 31) + this.width) * 31 + this.height) * 31 + this.colorDepth) * 31 + this.colorCount) * 31;
        return Arrays.hashCode(this.data) + result;
    }

    @Override
    public final void writeTo(DataWriter dataWriter) {
        int i = this.pictureType;
        byte[] bArr = this.data;
        // Only the picture type and raw bytes go to the writer; the other fields are not passed.
        dataWriter.setPicture(i, bArr);
    }

    public final String toString() {
        String str = this.mimeType;
        int g = SharedSteps.builderCapacity(str, 32);
        String str2 = this.description;
        // Lists only the MIME type and description, for example "Picture: mimeType=image/png,
        // description=cover".
        return new StringBuilder(SharedSteps.builderCapacity(str2, g)).append("Picture: mimeType=").append(str).append(", description=").append(str2).toString();
    }

    /**
     * Writes the same field order the Parcel constructor reads.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.pictureType);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.colorDepth);
        parcel.writeInt(this.colorCount);
        parcel.writeByteArray(this.data);
    }
}
