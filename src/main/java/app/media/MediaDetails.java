/*
 * An immutable snapshot of a media item's descriptive fields, built by copying every field of a
 * DataWriter. All fields are reference types, so any of them may be null when the writer never set
 * it. Ratings can be any Rating subclass, and the date and track numbers are separate boxed
 * Integers, so a year can be present without a month or day.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;

import app.listeners.MultiTaskHandler;

/**
 * The descriptive fields of a media item (titles, artwork, ratings, track and date numbers).
 */
public final class MediaDetails implements BundleSerializable {

    /**
     * Built from a fresh DataWriter, so every field of EMPTY is null.
     */
    public static final MediaDetails EMPTY = new MediaDetails(new DataWriter());
    public static final MultiTaskHandler BUNDLE_CREATOR = new MultiTaskHandler(22);

    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final CharSequence albumArtist;
    public final CharSequence displayTitle;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final Uri mediaUri;
    /**
     * May hold any Rating subclass, such as HeartRating, PercentRating, StarRating or ThumbRating,
     * or null.
     */
    public final Rating userRating;
    public final Rating overallRating;
    /**
     * The writer's array is shared, not cloned. DataWriter.setPicture already cloned the caller's
     * bytes, so the writer and this object hold the same array.
     */
    public final byte[] artworkData;
    /**
     * This follows setPicture's rule that type 3 is kept once set. For example, setPicture(0, a),
     * then (3, b), then (5, c) leaves artworkData b with type 3, because the third call finds a
     * non-null array, a type other than 3 and a stored 3.
     */
    public final Integer artworkDataType;
    public final Uri artworkUri;
    public final Integer trackNumber;
    public final Integer totalTrackCount;
    public final Integer folderType;
    /**
     * Boxed, so null ("not stated") stays distinct from false.
     */
    public final Boolean isPlayable;
    public final Integer recordingYear;
    public final Integer recordingMonth;
    public final Integer recordingDay;
    public final Integer releaseYear;
    public final Integer releaseMonth;
    public final Integer releaseDay;
    public final CharSequence writer;
    public final CharSequence composer;
    public final CharSequence conductor;
    public final Integer discNumber;
    public final Integer totalDiscCount;
    public final CharSequence genre;
    public final CharSequence compilation;
    public final CharSequence station;
    public final Bundle extras;

    /**
     * References are copied, not contents: CharSequence, Uri, Rating and Bundle values are shared
     * with the writer. A Bundle in extras that is changed later will show the change through both
     * objects.
     */
    public MediaDetails(DataWriter dataWriter) {
        this.title = dataWriter.title;
        this.artist = dataWriter.artist;
        this.albumTitle = dataWriter.albumTitle;
        this.albumArtist = dataWriter.albumArtist;
        this.displayTitle = dataWriter.displayTitle;
        this.subtitle = dataWriter.subtitle;
        this.description = dataWriter.description;
        this.mediaUri = dataWriter.mediaUri;
        this.userRating = dataWriter.userRating;
        this.overallRating = dataWriter.overallRating;
        this.artworkData = dataWriter.artworkData;
        this.artworkDataType = dataWriter.artworkDataType;
        this.artworkUri = dataWriter.artworkUri;
        this.trackNumber = dataWriter.trackNumber;
        this.totalTrackCount = dataWriter.totalTrackCount;
        this.folderType = dataWriter.folderType;
        this.isPlayable = dataWriter.isPlayable;
        this.recordingYear = dataWriter.recordingYear;
        this.recordingMonth = dataWriter.recordingMonth;
        this.recordingDay = dataWriter.recordingDay;
        this.releaseYear = dataWriter.releaseYear;
        this.releaseMonth = dataWriter.releaseMonth;
        this.releaseDay = dataWriter.releaseDay;
        this.writer = dataWriter.writer;
        this.composer = dataWriter.composer;
        this.conductor = dataWriter.conductor;
        this.discNumber = dataWriter.discNumber;
        this.totalDiscCount = dataWriter.totalDiscCount;
        this.genre = dataWriter.genre;
        this.compilation = dataWriter.compilation;
        this.station = dataWriter.station;
        this.extras = dataWriter.extras;
    }
}
