/*
 * Completes the motion screen when a result bitmap exists. The bitmap is published through
 * ColorFilterUtils.bitmap, an OK result with MESSAGE done is set, and exitHandler continues either
 * with that intent or with null, depending on returnResult. A tap while resultBitmap is null does
 * nothing.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMotionActivity;
import filters.ColorFilterUtils;

public final class MotionDoneClickListener implements View.OnClickListener {
    public final LabPixzMotionActivity activity;

    public MotionDoneClickListener(LabPixzMotionActivity labPixzMotionActivity) {
        this.activity = labPixzMotionActivity;
    }

    @Override
    public void onClick(View view) {
        LabPixzMotionActivity labPixzMotionActivity = this.activity;
        Bitmap bitmap = labPixzMotionActivity.resultBitmap;
        if (bitmap != null) {
            ColorFilterUtils.bitmap = bitmap;
            if (labPixzMotionActivity.returnResult) {
                Intent intent = new Intent(labPixzMotionActivity, (Class<?>) LabPixzActivity.class);
                intent.putExtra("MESSAGE", "done");
                // -1 is RESULT_OK, and it is set before exitHandler runs.
                labPixzMotionActivity.setResult(-1, intent);
                // When returnResult is set, the exit step receives the editor intent. Otherwise it
                // receives null below, and only the result set here carries the message.
                labPixzMotionActivity.exitHandler.showInterstitialThenStart(intent, true, com.bumptech.glide.AppSettings.isInterSaveMotion);
                return;
            }
            Intent intent2 = new Intent(labPixzMotionActivity, (Class<?>) LabPixzActivity.class);
            intent2.putExtra("MESSAGE", "done");
            labPixzMotionActivity.setResult(-1, intent2);
            labPixzMotionActivity.exitHandler.showInterstitialThenStart(null, true, com.bumptech.glide.AppSettings.isInterSaveMotion);
        }
    }
}
