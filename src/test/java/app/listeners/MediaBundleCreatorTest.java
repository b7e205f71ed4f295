/*
 * Builds bundles by hand with single-character keys and feeds them to bundle creators, checking
 * that present keys are read, that missing keys fall back to defaults and that a rating's type key
 * selects its subclass. throughParcel writes a bundle into a Parcel and reads it back, so the
 * creator sees a bundle that has been marshalled.
 */
package app.listeners;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.ClipSettings;
import app.media.HeartRating;
import app.media.LiveSettings;
import app.media.MediaDetails;
import app.media.MediaEntry;
import app.media.Rating;
import app.media.StarRating;
import app.media.ThumbRating;
import app.media.TrackFormat;
import app.mediadata.Metadata;
import app.metadata.AitUrlEntry;

/** The media creators rebuild values from bundles keyed by base-36 field indexes. */
@RunWith(RobolectricTestRunner.class)
public class MediaBundleCreatorTest {

    private static Bundle throughParcel(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // Rewinding to position 0 is needed before reading; without it readBundle would start
        // after the written data.
        parcel.setDataPosition(0);
        Bundle copy = parcel.readBundle();
        parcel.recycle();
        return copy;
    }

    private static Bundle rating(int type) {
        Bundle bundle = new Bundle();
        // Key 0 carries the rating type that selects the subclass.
        bundle.putInt("0", type);
        return bundle;
    }

    @Test
    public void trackFormatSurvivesAParcelAndMissingKeysTakeTheDefaults() {
        Bundle bundle = new Bundle();
        bundle.putString("0", "track-1");
        // Key f is 15 in base 36; the test expects it to hold the width, and keys left out, such
        // as the height, to come back as -1.
        bundle.putInt("f", 1920);
        bundle.putParcelable("8", new Metadata(new AitUrlEntry(1, "http://apps.test/a.html")));
        // Initialization data is read from c_0 upward and stops at the first missing index, so
        // only two entries are expected.
        bundle.putByteArray("c_0", new byte[] {1});
        bundle.putByteArray("c_1", new byte[] {2});
        // "c_2" is missing, so "c_3" is never read.
        bundle.putByteArray("c_3", new byte[] {4});

        TrackFormat format = (TrackFormat) new MultiTaskHandler(17).fromBundle(throughParcel(bundle));

        assertEquals("track-1", format.id);
        assertEquals(1920, format.width);
        assertEquals(-1, format.height);
        // With no key for it, the subsample offset is expected to come back as Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, format.subsampleOffsetUs);
        assertEquals(2, format.initializationData.size());
        assertArrayEquals(new byte[] {2}, format.initializationData.get(1));
        AitUrlEntry entry = (AitUrlEntry) format.metadata.entries[0];
        assertEquals(1, entry.controlCode);
        assertEquals("http://apps.test/a.html", entry.url);
    }

    @Test
    public void ratingTagPicksTheSubclassAndUnknownTagsThrow() {
        Bundle heart = rating(0);
        heart.putBoolean("1", true);
        heart.putBoolean("2", true);
        HeartRating heartRating = (HeartRating) Rating.BUNDLE_CREATOR.fromBundle(heart);
        // Keys 1 and 2 set both booleans to true, and the test expects both fields to be set.
        assertTrue(heartRating.rated && heartRating.isHeart);

        ThumbRating thumb = (ThumbRating) Rating.BUNDLE_CREATOR.fromBundle(rating(3));
        assertFalse(thumb.rated);

        // A star rating with only its type key is expected to get 5 as its maximum and -1 as its
        // rating value.
        StarRating star = (StarRating) Rating.BUNDLE_CREATOR.fromBundle(rating(2));
        assertEquals(5, star.maxStars);
        assertEquals(-1.0f, star.starRating, 0.0f);

        try {
            // Type 7 matches no rating subclass, so the creator must throw
            // IllegalArgumentException; fail() catches the case where it returns instead.
            Rating.BUNDLE_CREATOR.fromBundle(rating(7));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void mediaEntryWithoutNestedBundlesUsesTheUnsetConstants() {
        Bundle clip = new Bundle();
        clip.putLong("0", 1000L);
        Bundle bundle = new Bundle();
        bundle.putString("0", "song");
        // Key 3 holds the nested clip bundle, and the keys for live settings and media details are
        // absent, so those are expected to take the shared UNSET and EMPTY instances.
        bundle.putBundle("3", clip);

        MediaEntry entry = (MediaEntry) MediaEntry.BUNDLE_CREATOR.fromBundle(bundle);

        assertEquals("song", entry.mediaId);
        assertSame(LiveSettings.UNSET, entry.liveSettings);
        assertSame(MediaDetails.EMPTY, entry.mediaDetails);
        ClipSettings clipSettings = entry.clipSettings;
        assertEquals(1000L, clipSettings.startPositionMs);
        // No end key is given, so the end position is expected to be Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, clipSettings.endPositionMs);
    }
}
