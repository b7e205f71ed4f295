package media;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import app.media.BundleCreator;
import app.media.BundleSerializable;
import app.media.ThumbRating;
import app.media.video.ColorSpec;
import app.model.ads.AdGroup;

import com.bumptech.glide.BitmapHelpers;

/**
 * Bundle creators in one class; kind picks what is rebuilt: 20 an ad group, 21 a thumb rating,
 * any other kind a video colour spec. Keys are field indexes in base 36.
 */
public final class DataSpec implements BundleCreator {

    public final int kind;

    public DataSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public final BundleSerializable fromBundle(Bundle bundle) {
        switch (kind) {
            case 20: {
                // Missing arrays read as empty, so a bare bundle gives a group with no ads.
                long timeUs = bundle.getLong(Integer.toString(0, 36));
                int count = bundle.getInt(Integer.toString(1, 36), -1);
                int[] states = bundle.getIntArray(Integer.toString(2, 36));
                ArrayList<Uri> uriList = bundle.getParcelableArrayList(Integer.toString(3, 36));
                long[] durationsUs = bundle.getLongArray(Integer.toString(4, 36));
                long contentDurationUs = bundle.getLong(Integer.toString(5, 36));
                boolean ended = bundle.getBoolean(Integer.toString(6, 36));
                return new AdGroup(timeUs, count, states == null ? new int[0] : states,
                        uriList == null ? new Uri[0] : uriList.toArray(new Uri[0]),
                        durationsUs == null ? new long[0] : durationsUs, contentDurationUs, ended);
            }
            case 21: {
                // Thumb ratings carry type tag 3; key "2" is read only when key "1" says rated.
                BitmapHelpers.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                if (bundle.getBoolean(Integer.toString(1, 36), false)) {
                    return new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false));
                }
                return new ThumbRating();
            }
            default:
                return new ColorSpec(bundle.getInt(Integer.toString(0, 36), -1), bundle.getInt(Integer.toString(1, 36), -1),
                        bundle.getInt(Integer.toString(2, 36), -1), bundle.getByteArray(Integer.toString(3, 36)));
        }
    }
}
