/*
 * Loads the photos for a collage off the main thread and then builds the editor around them.
 * doInBackground reads a Bundle of options and decodes each photo, either from media store ids
 * with stored orientations or from one file path with its EXIF orientation. It downsamples each
 * photo to a size chosen from the image count, drops any that fail and creates one default
 * ImageParameter per loaded bitmap. Results are written straight into activity fields, which
 * onPostExecute reads on the UI thread to pick the layout icons and attach a PageEditorView, or to
 * close the screen when nothing loaded.
 */
package app.listeners;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import collage.BitmapUtils;
import collage.ImageParameter;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCollageActivity;
import app.tiles.ShapeFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import com.caldano.pixzlab.R;

// Load the collage asynchronously
public final class CollageLoadTask extends AsyncTask {

    /**
     * Number of bitmaps actually loaded; it starts at the requested count, drops by each failed
     * decode, and onPostExecute closes the activity when it is 0.
     */
    public int imageCount;
    public Bundle params;
    public final LabPixzCollageActivity activity;

    public CollageLoadTask(LabPixzCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        Bundle[] gridConfigs = (Bundle[]) objects;
        // The option Bundle is the first execute argument.
        this.params = gridConfigs[0];
        Bundle undoState = gridConfigs[1];
        // Stored on the activity because both the decode paths below and onPostExecute read it.
        activity.isScrapBook = this.params.getBoolean("is_scrap_book", false);
        // photo_id_list takes priority: when it is present, selected_image_path is never read.
        long[] ids = this.params.getLongArray("photo_id_list");
        // Must be at least as long as ids, one rotation value per photo.
        int[] orientations = this.params.getIntArray("photo_orientation_list");
        this.imageCount = 0;

        if (ids != null) {
            this.imageCount = ids.length;
            activity.bitmapList = new Bitmap[this.imageCount];
            // Counts below 3 are treated as 3, so one or two photos get the same decode bound as
            // three.
            int reqSize = BitmapUtils.calculateMaxSize(this.imageCount < 3 ? 3 : this.imageCount);
            int errorCount = 0;
            for (int j = 0; j < this.imageCount; j++) {
                long id = ids[j];
                int orientation = orientations[j];
                boolean isImageLocal = activity.isScrapBook;
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(id));
                BitmapFactory.Options o = new BitmapFactory.Options();
                // The first pass reads only the dimensions, which calculateInSampleSize needs to
                // pick a downsampling factor for a reqSize by reqSize target.
                o.inJustDecodeBounds = true;
                AssetFileDescriptor afd = null;
                try {
                    // A missing item leaves afd null, so this slot stays null and is counted as an
                    // error below.
                    afd = activity.getContentResolver().openAssetFileDescriptor(uri, "r");
                } catch (FileNotFoundException exception) {
                    exception.printStackTrace();
                }
                Bitmap result = null;
                if (afd != null) {
                    BitmapFactory.decodeFileDescriptor(afd.getFileDescriptor(), null, o);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = BitmapUtils.calculateInSampleSize(o, reqSize, reqSize);
                    // Scrapbook images are requested mutable; if rotation still yields an
                    // immutable bitmap, it is copied below.
                    if (isImageLocal) {
                        options.inMutable = true;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFileDescriptor(afd.getFileDescriptor(), null, options);
                    try {
                        // The descriptor is closed only after both decode passes, since each pass
                        // reads from it.
                        afd.close();
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                    if (bitmap != null) {
                        result = BitmapUtils.rotateBitmap(bitmap, orientation);
                        // The source is recycled only when rotateBitmap returned a different
                        // object, so a bitmap returned as-is stays usable.
                        if (result != null && bitmap != result) {
                            bitmap.recycle();
                        }
                        if (!result.isMutable() && isImageLocal) {
                            Log.e("d", "bitmap is not mutable");
                            // copy with mutable true gives an editable ARGB_8888 bitmap; the
                            // immutable one is freed unless copy returned the same object.
                            Bitmap bitmap3 = result.copy(Bitmap.Config.ARGB_8888, true);
                            if (bitmap3 != result) {
                                result.recycle();
                            }
                            result = bitmap3;
                        }
                    }
                }
                if (result != null) {
                    activity.bitmapList[j] = result;
                } else {
                    errorCount++;
                }
            }
            // Failed slots are compacted out. For example, four ids with slot 1 failing give a new
            // array of 3 holding slots 0, 2 and 3 in order, and imageCount becomes 3.
            if (errorCount > 0) {
                int i = errorCount;
                Bitmap[] resultBitmap = new Bitmap[(imageCount - i)];
                int index = 0;
                for (int i2 = 0; i2 < imageCount; i2++) {
                    Bitmap inBitmap = activity.bitmapList[i2];
                    if (inBitmap != null) {
                        resultBitmap[index] = inBitmap;
                        index++;
                    }
                }
                imageCount -= errorCount;
                activity.bitmapList = resultBitmap;
            }
        } else {
            // Without an id list, a single file path is used instead; if neither is present,
            // imageCount stays 0.
            String imagePath = this.params.getString("selected_image_path");
            if (imagePath != null) {
                this.imageCount = 1;
                this.activity.bitmapList = new Bitmap[1];
                // Same size bound as a collage of three images.
                int reqSize2 = BitmapUtils.calculateMaxSize(3);
                boolean isImageLocal = activity.isScrapBook;
                Bitmap finalImage = null;
                try {
                    File imageFile = new File(imagePath);

                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    // The file is opened twice because a FileInputStream cannot be rewound after
                    // the bounds pass.
                    FileInputStream boundsStream = new FileInputStream(imageFile);
                    BitmapFactory.decodeStream(boundsStream, null, o);
                    try {
                        boundsStream.close();
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    if (isImageLocal) {
                        options.inMutable = true;
                    }
                    options.inSampleSize = BitmapUtils.calculateInSampleSize(o, reqSize2, reqSize2);
                    FileInputStream decodeStream = new FileInputStream(imageFile);
                    Bitmap bitmap = BitmapFactory.decodeStream(decodeStream, null, options);
                    try {
                        decodeStream.close();
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }

                    ExifInterface EI = null;
                    try {
                        EI = new ExifInterface(imagePath);
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                    // If EXIF cannot be read, ORIENTATION_UNDEFINED is passed to rotateBitmap.
                    int orientation = EI != null ? EI.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_UNDEFINED;
                    Bitmap rotatedBitmap = bitmap == null ? null : BitmapUtils.rotateBitmap(bitmap, orientation);
                    // Unlike the id path, the single image is made mutable whether or not this is
                    // a scrapbook.
                    if (rotatedBitmap != null && !rotatedBitmap.isMutable()) {
                        Bitmap mutableBitmap = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        if (mutableBitmap != rotatedBitmap) {
                            rotatedBitmap.recycle();
                        }
                        finalImage = mutableBitmap;
                    } else {
                        finalImage = rotatedBitmap;
                    }

                } catch (FileNotFoundException e) {
                    // A missing file leaves slot 0 null and no image counted.
                    e.printStackTrace();
                }
                this.activity.bitmapList[0] = finalImage;
                if (finalImage == null) {
                    this.imageCount = 0;
                }
            }
        }
        // parameterList gets imageCount entries, matching the compacted bitmapList in the id path.
        activity.parameterList = new ImageParameter[this.imageCount];
        for (int i = 0; i < activity.parameterList.length; i++) {
            ImageParameter of = new ImageParameter();

            of.saturation = 0;
            of.brightness = 0;
            of.contrast = 0;
            of.borderIndex = 0;
            // All adjustment fields start at 0 except intensity, which starts at 50.
            of.intensity = 50;
            of.overlayIndex = 0;
            of.shadows = 0;
            of.temperature = 0;
            of.highlights = 0;
            of.tint = 0;
            of.hue = 0.0f;
            of.filterIndex = 0;
            of.sharpness = 0.0f;
            of.vignette = 0.0f;
            // Each parameter takes the next value from the shared nextId counter, so each one gets
            // a distinct id.
            of.id = ImageParameter.nextId.getAndIncrement();
            of.saturation = 0;
            activity.parameterList[i] = of;
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        // Shown on the UI thread before loading starts; it is hidden again first thing in
        // onPostExecute.
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPostExecute(Object result) {
        // Any exception while hiding the progress bar is swallowed so the rest of the setup still
        // runs.
        try {
            activity.progressBar.setVisibility(8);
        } catch (Exception exception) {
        }
        // When nothing loaded, a toast is shown and the activity finishes, so none of the editor
        // setup below runs.
        if (imageCount <= 0) {
            Toast toast = Toast.makeText(activity, com.caldano.pixzlab.R.string.couldnt_load_images, 0);
            toast.setGravity(17, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
            activity.finish();
            return;
        }
        // The icon set is indexed by image count minus one (3 bitmaps use resourceIds[2]), and the
        // adapter is refreshed only when that set changes.
        if (ShapeFactory.resourceIds[activity.bitmapList.length - 1] != activity.layoutAdapter.images) {
            activity.layoutAdapter.images = ShapeFactory.resourceIds[activity.bitmapList.length - 1];
            activity.layoutAdapter.notifyDataSetChanged();
            Log.e("CollageActivity", "change premium icons");
        }
        if (activity.isScrapBook) {
            activity.scrapBookIcon = BitmapFactory.decodeResource(activity.getResources(), 2131231837);
            activity.scrapBookSelectedIcon = BitmapFactory.decodeResource(activity.getResources(), 2131231838);
        }
        if (activity.isScrapBook) {
            activity.borderDrawable = (NinePatchDrawable) ContextCompat.getDrawable(activity, 2131231839);
            Log.e("CollageActivity", "ndp width " + activity.borderDrawable.getMinimumHeight());
        }
        // The editor view is created at the size stored on the activity and added to editorHolder,
        // on top of its existing children.
        activity.collageView = new PageEditorView(activity, activity, activity.editorWidth, activity.editorHeight);
        activity.editorHolder = (RelativeLayout) activity.findViewById(R.id.editorHolder);
        activity.editorHolder.addView(activity.collageView);
        activity.editorHolder.setBackgroundColor(activity.getResources().getColor(R.color.selected_accent));
        activity.collageView.setBackgroundColor(activity.getResources().getColor(R.color.selected_accent));
        // Raised so that the newly added editor view does not cover the tool panel.
        activity.bodyFlipper.bringToFront();
        activity.slideInBottom = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom);
        activity.slideOutBottom = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
        activity.slideInTop = AnimationUtils.loadAnimation(activity, R.anim.slide_in_top);
        activity.slideOutTop = AnimationUtils.loadAnimation(activity, R.anim.slide_out_top);
        // A single loaded photo switches the activity into single-image mode.
        if (imageCount == 1) {
            activity.openSingleImageMode();
        }
        // Scrapbook mode hides five views and shows one other, all found by raw id.
        if (activity.isScrapBook) {
            activity.findViewById(2131362649).setVisibility(View.GONE);
            activity.findViewById(2131362660).setVisibility(View.GONE);
            activity.findViewById(2131362661).setVisibility(View.GONE);
            activity.findViewById(2131362646).setVisibility(View.GONE);
            activity.findViewById(2131362630).setVisibility(View.GONE);
            activity.findViewById(2131362644).setVisibility(View.VISIBLE);
        }
        // bodyFlipper is looked up again and raised together with other views; each later
        // bringToFront ends on top, so feedbackView becomes the topmost.
        activity.bodyFlipper = (ViewFlipper) activity.findViewById(R.id.bodyFlipper);
        activity.bodyFlipper.bringToFront();
        activity.findViewById(2131361963).bringToFront();
        activity.findViewById(2131361965).bringToFront();
        activity.findViewById(2131362419).bringToFront();
        activity.bottomLayout = (ViewGroup) activity.findViewById(R.id.bottomLayout_00a9);
        activity.bottomLayout.bringToFront();
        activity.feedbackView = activity.findViewById(R.id.feedbackView);
        activity.feedbackView.bringToFront();
        // feedbackView sits on top but starts invisible, so it neither shows nor takes touches
        // until made visible.
        activity.feedbackView.setVisibility(View.INVISIBLE);
    }
}
