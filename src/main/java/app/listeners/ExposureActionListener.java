/*
 * Drives the exposure screen: a choice either opens the gallery or builds a filter on the
 * segmented foreground and renders it over the overlay bitmap, and the segmentation callback
 * produces both of those inputs. onSuccess stores the foreground in the static pickedBitmap that
 * every filter choice reads, and creates overlayBitmap. onChoice needs that overlay and shows a
 * retry toast and closes the screen while it is still null. Each filter choice records a
 * selectedIndex and keeps its filter in a dedicated field of the activity. applyCurrentFilter runs
 * after each render.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzExposureActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import app.editor.frames.ChoiceListener;
import app.task.ResultCallback;
import filters.OperationTool;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import filters.ColorFilterUtils;

public final class ExposureActionListener implements ChoiceListener, ResultCallback {
    public final LabPixzExposureActivity activity;

    public ExposureActionListener(LabPixzExposureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChoice(int n) {
        LabPixzExposureActivity labPixzExposureActivity = this.activity;
        // Choice 0 starts the system image picker with request code 20 and returns at once, so the
        // picked image reaches the activity through its activity-result handling rather than here.
        if (n == 0) {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            labPixzExposureActivity.startActivityForResult(intent, 20);
            return;
        } else if (n == 1) {
            // Choices 1 to 9 map to selectedIndex values and OperationTool codes in no running
            // order; for example choice 3 sets selectedIndex 8 and stores OperationTool(12) in
            // filterEight. Every tap builds a fresh filter, replacing the one kept in that field.
            labPixzExposureActivity.selectedIndex = 1;
            labPixzExposureActivity.filterOne = new OperationTool(13);
            labPixzExposureActivity.filterOne.setBitmap(LabPixzExposureActivity.pickedBitmap);
            labPixzExposureActivity.renderer.setFilter(labPixzExposureActivity.filterOne);
        } else if (n == 2) {
            labPixzExposureActivity.selectedIndex = 2;
            labPixzExposureActivity.filterTwo = new OperationTool(16);
            labPixzExposureActivity.filterTwo.setBitmap(LabPixzExposureActivity.pickedBitmap);
            labPixzExposureActivity.renderer.setFilter(labPixzExposureActivity.filterTwo);
        } else if (n == 3) {
            labPixzExposureActivity.selectedIndex = 8;
            labPixzExposureActivity.filterEight = new OperationTool(12);
            labPixzExposureActivity.filterEight.setBitmap(LabPixzExposureActivity.pickedBitmap);
            labPixzExposureActivity.renderer.setFilter(labPixzExposureActivity.filterEight);
        } else if (n == 4) {
            labPixzExposureActivity.selectedIndex = 6;
            labPixzExposureActivity.filterSix = new OperationTool(0);
            labPixzExposureActivity.filterSix.setBitmap(LabPixzExposureActivity.pickedBitmap);
            labPixzExposureActivity.renderer.setFilter(labPixzExposureActivity.filterSix);
        } else if (n == 5) {
            labPixzExposureActivity.selectedIndex = 5;
            labPixzExposureActivity.filterFive = new OperationTool(14);
            labPixzExposureActivity.filterFive.setBitmap(LabPixzExposureActivity.pickedBitmap);
            labPixzExposureActivity.renderer.setFilter(labPixzExposureActivity.filterFive);
        } else if (n == 6) {
            labPixzExposureActivity.selectedIndex = 9;
            // Choice 6 is the one case that uses a plain GPUImageAlphaBlendFilter instead of an
            // OperationTool, still given pickedBitmap through setBitmap.
            GPUImageAlphaBlendFilter operationToolAlt = new GPUImageAlphaBlendFilter();
            labPixzExposureActivity.filterNine = operationToolAlt;
            operationToolAlt.setBitmap(LabPixzExposureActivity.pickedBitmap);
            labPixzExposureActivity.renderer.setFilter(labPixzExposureActivity.filterNine);
        } else if (n == 7) {
            labPixzExposureActivity.selectedIndex = 7;
            labPixzExposureActivity.filterSeven = new OperationTool(8);
            labPixzExposureActivity.filterSeven.setBitmap(LabPixzExposureActivity.pickedBitmap);
            labPixzExposureActivity.renderer.setFilter(labPixzExposureActivity.filterSeven);
        } else if (n == 8) {
            labPixzExposureActivity.selectedIndex = 3;
            labPixzExposureActivity.filterThree = new OperationTool(10);
            labPixzExposureActivity.filterThree.setBitmap(LabPixzExposureActivity.pickedBitmap);
            labPixzExposureActivity.renderer.setFilter(labPixzExposureActivity.filterThree);
        } else if (n == 9) {
            labPixzExposureActivity.selectedIndex = 4;
            labPixzExposureActivity.filterFour = new OperationTool(4);
            labPixzExposureActivity.filterFour.setBitmap(LabPixzExposureActivity.pickedBitmap);
            labPixzExposureActivity.renderer.setFilter(labPixzExposureActivity.filterFour);
        }
        // Without an overlay the screen cannot render, so it shows a toast and finishes. This
        // check does not run for choice 0, which returns once the picker has been launched.
        Bitmap result = labPixzExposureActivity.overlayBitmap;
        if (result == null) {
            Toast.makeText((Context)labPixzExposureActivity, com.caldano.pixzlab.R.string.please_try_again, 0).show();
            labPixzExposureActivity.finish();
            return;
        }
        // The overlay becomes the renderer's main image. requestRender queues a redraw and
        // getBitmapWithFilterApplied reads back the filtered result for mainImage. A choice above
        // 9 installs no filter and just re-renders with whatever filter the renderer already
        // holds.
        labPixzExposureActivity.renderer.setImage(result);
        labPixzExposureActivity.renderer.requestRender();
        labPixzExposureActivity.mainImage.setImageBitmap(labPixzExposureActivity.renderer.getBitmapWithFilterApplied());
        labPixzExposureActivity.applyCurrentFilter();
    }

    @Override
    public final void onSuccess(Object img) {
        // The cast throws ClassCastException for any other non-null type, while null passes it and
        // takes the failure branch.
        MLImageSegmentation segmentationResult = (MLImageSegmentation)img;
        LabPixzExposureActivity labPixzExposureActivity = this.activity;
        if (segmentationResult != null) {
            Bitmap foregroundImage = segmentationResult.getForeground();
            // The foreground becomes the static pickedBitmap that later filter choices in onChoice
            // hand to their filters.
            LabPixzExposureActivity.pickedBitmap = foregroundImage;
            labPixzExposureActivity.compareImage.setImageBitmap(foregroundImage);
            // compareImage shows the foreground on a white background with brightnessFilter(-100)
            // as its colour filter, so the overlay drawn below is that styled view rather than the
            // raw foreground.
            labPixzExposureActivity.compareImage.setBackgroundColor(Color.WHITE);
            labPixzExposureActivity.compareImage.setColorFilter(ColorFilterUtils.brightnessFilter(-100));

            // The overlay takes compareImage's current laid-out size; Bitmap.createBitmap throws
            // IllegalArgumentException if the view still has zero width or height.
            labPixzExposureActivity.overlayBitmap = Bitmap.createBitmap(
                    labPixzExposureActivity.compareImage.getWidth(),
                    labPixzExposureActivity.compareImage.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(labPixzExposureActivity.overlayBitmap);
            // Drawing the view itself captures its background, image and colour filter together in
            // one bitmap, which maskImage then displays.
            labPixzExposureActivity.compareImage.draw(canvas);
            labPixzExposureActivity.maskImage.setImageBitmap(labPixzExposureActivity.overlayBitmap);

            labPixzExposureActivity.applyCurrentFilter();
            // compareImage serves only as the drawing source and is hidden once the overlay has
            // been captured.
            labPixzExposureActivity.compareImage.setVisibility(View.GONE);
        } else {
            // On a null result only the failure toast appears; pickedBitmap and overlayBitmap keep
            // their previous values.
            Bitmap original = LabPixzExposureActivity.originalBitmap;
            Toast.makeText(labPixzExposureActivity.getApplicationContext(), com.caldano.pixzlab.R.string.fail, 0).show();
        }
    }
}
