package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;
import com.caldano.pixzlab.allfunctions.square.SquareView;

import java.util.Stack;

import shapes.MosaicStroke;

/**
 * Draws the square view's image and marks over sourceBitmap and hands the result to the editor.
 */
public final class ApplySquareClickListener implements View.OnClickListener {
    public final SquareFragment dialog;
    public ApplySquareClickListener(SquareFragment fragment) {
        dialog = fragment;
    }

    @Override
    public void onClick(View v) {
        // Must be a LabPixzActivity, or the casts below throw ClassCastException.
        EditorHost hostActivity = dialog.host;
        SquareView previewImage = dialog.squareView;
        Bitmap result = dialog.sourceBitmap;

        // Create an overlay bitmap the size of the square view (ARGB)
        Bitmap wrapperViewMask = Bitmap.createBitmap(previewImage.getWidth(), previewImage.getHeight(), Bitmap.Config.ARGB_8888);
        // The overlay has the view's on-screen size; an unlaid view of size 0 makes createBitmap
        // throw.
        Canvas resultImg = new Canvas(wrapperViewMask);
        // Draw the square view's image onto the overlay
        resultImg.drawBitmap(previewImage.prerecordedImage, null,
                new RectF(0, 0, wrapperViewMask.getWidth(), wrapperViewMask.getHeight()), null);
        // Mode 0 draws only the overlay, and only when it exists and is enabled; any other mode
        // draws the strokes instead.
        if (previewImage.mode == 0) {
            if(previewImage.overlay != null){
                if(previewImage.overlay.enabled){
                    previewImage.overlay.draw(resultImg);
                }
            }
            previewImage.invalidate();
        } else {
            // Otherwise draw all strokes on the overlay bitmap
            for (MosaicStroke stroke : previewImage.strokes) {
                resultImg.drawPath(stroke.path, stroke.paint);
            }
        }
        // Create the final image combining source and overlay
        Bitmap finalBitmapResult = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
        // The result has sourceBitmap's size, so the overlay is stretched from view size to image
        // size; a 1080x1080 view over a 3000x3000 image scales by about 2.78.
        Canvas resultContur = new Canvas(finalBitmapResult);

        // Draw sourceBitmap as base layer
        resultContur.drawBitmap(result, null, new RectF(0, 0, result.getWidth(), result.getHeight()), null);
        // Draw the overlay on top of the source
        resultContur.drawBitmap(wrapperViewMask, null, new RectF(0, 0, result.getWidth(), result.getHeight()), null);
        // Cast to LabPixzActivity and update the image view
        ((LabPixzActivity) hostActivity).photoEditor.setImageSource(finalBitmapResult);
        // Reset the editor mode
        ((LabPixzActivity) hostActivity).currentMode = 1;
        // Dismissed only after the editor holds the new image.
        dialog.dismiss();
    }
}
