package app.paint;

import android.app.Activity;
import android.content.Intent;

import app.ads.RewardedCallback;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCollageActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzNeonActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ScrapCollageActivity;

/**
 * Captures what a listener needs and picks its behaviour by kind. Kinds 8 (neon) and 9
 * (portrait) wait for the rewarded ad in front of a frame: host is the editor, first and second
 * are the frame's preview and icon URLs, loaded once the ad is gone or could not be shown.
 * Kind 6 is the scrap collage picker's listener: first is the picker screen, second its grid.
 */
public final class PathPaintHolder implements RewardedCallback {

    public final Object host;
    public final Object first;
    public final Object second;
    public final int kind;

    public PathPaintHolder(Object host, Object first, Object second, int kind) {
        this.host = host;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onDismissed() {
        loadFrame();
    }

    @Override
    public void onFailedToShow() {
        loadFrame();
    }

    private void loadFrame() {
        switch (this.kind) {
            case 8:
                ((LabPixzNeonActivity) this.host).loadImages((String) this.first, (String) this.second);
                return;
            default:
                ((PhotoEditPortraitActivity) this.host).loadImages((String) this.first, (String) this.second);
        }
    }

    /**
     * Kind 6: the photos picked in the grid (MediaStore ids and their orientations) open the
     * collage editor, as a scrapbook when the picker ran in single mode, and the picker closes.
     */
    public void onPhotosPicked(long[] photoIds, int[] orientations) {
        Activity picker = (Activity) this.first;
        Intent intent = new Intent(picker, LabPixzCollageActivity.class);
        intent.putExtra("is_scrap_book", ScrapCollageActivity.singleMode);
        intent.putExtra("photo_id_list", photoIds);
        intent.putExtra("photo_orientation_list", orientations);
        picker.startActivity(intent);
        picker.finish();
    }
}
