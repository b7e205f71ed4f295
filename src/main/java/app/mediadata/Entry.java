package app.mediadata;

import android.os.Parcelable;

import app.media.DataWriter;

/**
 * One item of decoded metadata (a table URL, an event message, a picture, an ID3 frame).
 */
public interface Entry extends Parcelable {

    /** Copies what this entry says about the media into the details being built; most entries say nothing. */
    default void writeTo(DataWriter dataWriter) {
    }
}
