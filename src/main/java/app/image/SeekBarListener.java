/*
 * Serves many editor screens with one seek bar listener; the kind code fixed at construction picks
 * the screen that target belongs to and what each callback does. onProgressChanged applies most
 * values live, as margins, brush size, alpha, scale or color filters, while onStopTrackingTouch
 * does the heavier work for kind 12, for the kind 3 blur bar and for the sketch screen. Kinds
 * above 12 or below 0 are ignored while progress changes but treated as SketchActivity on touch
 * start and stop. Every branch casts target, so kind and target type must match or a
 * ClassCastException follows.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.caldano.pixzlab.allfunctions.gladepixzEditor.MosaicView;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCollageActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzCutOutActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzDoubleActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzExposureActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzFilterActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzOverlayActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzPixActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzSilhoutteActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PhotoEditPortraitActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.PrismaActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SketchActivity;

import filters.ColorFilterUtils;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import app.listeners.BackgroundTaskRunnable;
import app.listeners.PageEditorView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Values 0 to 12 each name one screen; any other value means SketchActivity in the touch
     * callbacks.
     */
    public final int kind;
    public final Object target;

    public SeekBarListener(Object tc, int kind) {
        this.kind = kind;
        this.target = tc;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch(kind) {
            case 0: {
                RatioFragment squareFragment = (RatioFragment)target;
                // Kind 0 converts progress from dp to pixels and uses it as an equal margin on all
                // four sides of topImage; the cast requires topImage to sit in a FrameLayout.
                progress = com.bumptech.glide.ScreenHelpers.dpToPx(squareFragment.getContext(), progress);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)
                        squareFragment.topImage.getLayoutParams();
                lp.setMargins(progress, progress, progress, progress);
                // Assigning the params back is what requests a new layout; editing the margins
                // alone would not.
                squareFragment.topImage.setLayoutParams(lp);
                return;
            }
            case 1: {
                MosaicDialogFragment mosaicEffectFragment = (MosaicDialogFragment)target;
                // Kind 1 sets the brush size to progress plus 15, so 0 gives 15 and 50 gives 65,
                // replaces the path with an empty one, then rebuilds both paints from strokeWidth
                // as it stands after that call.
                mosaicEffectFragment.mosaicView.setBrushBitmapSize(progress + 15);
                MosaicView mosaicView = mosaicEffectFragment.mosaicView;
                mosaicView.path = new Path();
                mosaicView.pathStarted = false;
                mosaicView.erasePaint.setAntiAlias(true);
                mosaicView.erasePaint.setDither(true);
                mosaicView.erasePaint.setStyle(Paint.Style.FILL);
                mosaicView.erasePaint.setStrokeJoin(Paint.Join.ROUND);
                mosaicView.erasePaint.setStrokeCap(Paint.Cap.ROUND);
                mosaicView.erasePaint.setStrokeWidth(mosaicView.strokeWidth);
                // The erase paint removes destination pixels (DST_OUT) through a 15 pixel normal
                // blur mask, giving a soft edge; the later setStyle leaves it as a round stroke,
                // not a fill.
                mosaicView.erasePaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL));
                mosaicView.erasePaint.setStrokeWidth(mosaicView.strokeWidth);
                mosaicView.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                mosaicView.erasePaint.setStyle(Paint.Style.STROKE);
                mosaicView.brushPaint.setAntiAlias(true);
                mosaicView.brushPaint.setDither(true);
                mosaicView.brushPaint.setStyle(Paint.Style.FILL);
                mosaicView.brushPaint.setStrokeJoin(Paint.Join.ROUND);
                mosaicView.brushPaint.setStrokeCap(Paint.Cap.ROUND);
                mosaicView.brushPaint.setStrokeWidth(mosaicView.strokeWidth);
                // The brush paint draws over the content with SRC_OVER and no blur mask, likewise
                // ending as a round stroke.
                mosaicView.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                mosaicView.brushPaint.setStyle(Paint.Style.STROKE);
                mosaicView.brushPaint.setStrokeWidth(mosaicView.strokeWidth);
                mosaicView.invalidate();
                return;
            }
            case 2:
                // Kind 2 starts a new ApplyBitmapTask with the raw progress on every change, so
                // one drag can queue many tasks, which AsyncTask.execute runs one at a time on its
                // serial executor.
                new ApplyBitmapTask((SquareFragment)target, progress).execute(new Void[0]);
                return;
            case 3: {
                // The seek bar id selects spacing, rounding or margin; any other id does nothing.
                // collageView may still be null, so each branch checks it.
                int id = seekBar.getId();
                if (id != 2131362811) {
                    if (id == 2131362809) {
                        PageEditorView pageEditorView = ((LabPixzCollageActivity)target).collageView;
                        if (pageEditorView != null) {
                            // Rounding and margin also pass the view's current roundingBase or
                            // marginBase along with the progress.
                            pageEditorView.applyRounding(progress, pageEditorView.roundingBase);
                        }
                    } else {
                        if (id == 2131362812) {
                            PageEditorView pageView = ((LabPixzCollageActivity)target).collageView;
                            if (pageView != null) {
                                pageView.applyMargin(progress, pageView.marginBase);
                            }
                        }
                    }
                } else {
                    PageEditorView pageEditorView
                            = ((LabPixzCollageActivity)target).collageView;
                    if (pageEditorView != null) {
                        pageEditorView.applySpacing(progress);
                    }
                }
                return;
            }
            case 4:
                // Kind 4 at zero shifts the static bitmaps: sourceBitmap takes the old
                // cachedBitmap, cachedBitmap takes the activity's currentBitmap, and maskView
                // shows it unprocessed. Any other value runs processImage on currentBitmap with
                // the progress.
                if (progress == 0) {
                    LabPixzCutOutActivity.sourceBitmap = LabPixzCutOutActivity.cachedBitmap;
                    LabPixzCutOutActivity.cachedBitmap = ((LabPixzCutOutActivity)target).
                            currentBitmap;
                    ((LabPixzCutOutActivity)target).maskView.setImageBitmap(
                            LabPixzCutOutActivity.cachedBitmap);
                } else {
                    ((LabPixzCutOutActivity)target).
                            processImage(((LabPixzCutOutActivity)target).
                                    currentBitmap, progress);
                }
                return;
            case 5: {
                // Kinds 5, 6 and 10 map progress to alpha at 0.01 per step, so 0 is transparent
                // and 100 opaque; a null view is skipped.
                View view = ((LabPixzDoubleActivity)target).overlayView;
                if (view != null) {
                    view.setAlpha(0.01f * (float)progress);
                }
                return;
            }
            case 6: {
                View view = ((LabPixzExposureActivity)target).mainImage;
                if (view != null) {
                    view.setAlpha((float)progress * 0.01f);
                }
                return;
            }
            case 7: {
                // Kind 7 turns progress 40 into an intensity of 0.4, stores it, builds a new
                // GPUImageAlphaBlendFilter and a new GPUImage for the activity, then calls
                // reapplyFilter.
                float f = 0.01f * (float)progress;
                ((LabPixzFilterActivity)target).filterIntensity = f;
                ((LabPixzFilterActivity)target).filterEffect = new GPUImageAlphaBlendFilter(f);
                ((LabPixzFilterActivity)target).renderer = new GPUImage(((LabPixzFilterActivity)target));
                ((LabPixzFilterActivity)target).reapplyFilter();
                return;
            }
            // Kind 8 passes progress straight to setImageAlpha, whose range is 0 to 255, so the
            // seek bar maximum caps how opaque resultView gets.
            case 8:
                ((LabPixzOverlayActivity)target).
                        resultView.setImageAlpha(progress);
                return;
            case 9: {
                LabPixzPixActivity squeezeActivity = (LabPixzPixActivity)target;
                // Kind 9 sets canvasView's color filter for the tab in selectedTab, 1 to 5; other
                // tabs do nothing. Each tab treats 100 as neutral and uses progress minus 100, so
                // 150 gives 50 and 30 gives -70.
                int consumedPadding = progress;
                int i = squeezeActivity.selectedTab;
                if (i == 1) {
                    if (progress != 100) {
                        consumedPadding = progress - 100;
                    } else {
                        consumedPadding = 0;
                    }
                    ColorFilter colorFilter = ColorFilterUtils.brightnessFilter(consumedPadding);
                    squeezeActivity.canvasView.setColorFilter(colorFilter);
                    return;
                }
                if (i == 2) {
                    if (progress != 100) {
                        consumedPadding = progress - 100;
                    } else {
                        consumedPadding = 0;
                    }
                    ColorFilter colorFilter = ColorFilterUtils.contrastFilter(consumedPadding);
                    squeezeActivity.canvasView.setColorFilter(colorFilter);
                    return;
                }
                if (i == 3) {
                    if (progress != 100) {
                        consumedPadding = progress - 100;
                    } else {
                        consumedPadding = 0;
                    }
                    ColorFilter colorFilter = ColorFilterUtils.saturationFilter(consumedPadding);
                    squeezeActivity.canvasView.setColorFilter(colorFilter);
                    return;
                }
                // Tab 4 scales red, green and blue by the offset plus 120, over 100, keeping
                // alpha: progress 100 gives 1.2, 80 gives 1.0 (no change) and 0 gives 0.2. The
                // matrix starts as identity, which is also the result if the sum is exactly zero.
                if (i == 4) {
                    if (consumedPadding != 100) {
                        consumedPadding = progress - 100;
                    } else {
                        consumedPadding = 0;
                    }
                    float value = consumedPadding;

                    ColorMatrix colorMatrix = new ColorMatrix();
                    Log.v("asd", "value: " + value);
                    value += 120.0f;
                    Log.v("asd", "value: " + value);
                    if (value != 0) {
                        value = value / 100;
                        ColorMatrix cm = new ColorMatrix(new float[]{
                                value, 0, 0, 0, 0,
                                0, value, 0, 0, 0,
                                0, 0, value, 0, 0,
                                0, 0, 0, 1, 0,
                        });
                        colorMatrix.postConcat(cm);
                    }
                    squeezeActivity.canvasView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    return;
                }
                if (i == 5) {
                    if (progress != 100) {
                        consumedPadding = progress - 100;
                    } else {
                        consumedPadding = 0;
                    }
                    ColorFilter colorFilter = ColorFilterUtils.hueFilter(consumedPadding);
                    squeezeActivity.canvasView.setColorFilter(colorFilter);
                    return;
                }
                return;
            }
            case 10: {
                View view = ((LabPixzSilhoutteActivity)target).mainImageView;
                if (view != null) {
                    view.setAlpha(0.01f * (float)progress);
                }
                return;
            }
            case 11: {
                // Kind 11 scales by progress over 20 plus 1, so 0 keeps 1.0 and 20 doubles; the
                // static previewImageView and the activity's frameImageView get the same X and Y
                // scale.
                float scale = progress / 20.0f + 1.0f;
                PhotoEditPortraitActivity.previewImageView.setScaleX(scale);
                ((PhotoEditPortraitActivity)target).frameImageView.setScaleX(scale);
                PhotoEditPortraitActivity.previewImageView.setScaleY(scale);
                ((PhotoEditPortraitActivity)target).frameImageView.setScaleY(scale);
                return;
            }
            // Kind 12 only stores the value; the composite is built once in onStopTrackingTouch
            // when the drag ends.
            case 12:
                ((PrismaActivity)target).overlayAlpha = progress;
                return;
            default:
                // do nothing
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch(kind) {
            // Only kinds outside 0 to 12 act here, showing the SketchActivity loading view that
            // onStopTrackingTouch hides.
            default:
                ((SketchActivity)target).loadingView.setVisibility(View.VISIBLE);
                break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // do nothing
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress;
        switch(kind) {
            case 12: {
                // Kind 12 draws styledBitmap with overlayAlpha as paint alpha into a new
                // transparent bitmap, stretches that to originalBitmap's size over a copy of
                // originalBitmap, and sets the result on gpuImageView. Without a styledBitmap it
                // does nothing.
                Bitmap workBitmap = ((PrismaActivity)target).styledBitmap;
                if (workBitmap == null) {
                    break;
                }
                progress = ((PrismaActivity)target).overlayAlpha;
                Bitmap result = Bitmap.createBitmap(workBitmap.getWidth(), workBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas cv = new Canvas(result); // create a canvas to draw on the new image
                cv.drawARGB(0, 0, 0, 0); // clear canvas
                Paint paint = new Paint();
                paint.setAlpha(progress);
                cv.drawBitmap(workBitmap, 0, 0, paint); // draw original image to canvas with alpha

                GPUImage gpuImage = ((PrismaActivity)target).gpuImageView.getGPUImage();
                GPUImageRenderer imageFilterState = gpuImage.getRenderer();
                // The renderer's and GPUImage's current image are deleted and a render requested
                // before setImage receives the new composite.
                imageFilterState.deleteImage();
                gpuImage.deleteImage();
                gpuImage.requestRender();

                GPUImageView imageView = ((PrismaActivity)target).gpuImageView;
                Bitmap result2 = Bitmap.createBitmap(((PrismaActivity) target).originalBitmap.getWidth(),
                        ((PrismaActivity)target).originalBitmap.getHeight(),
                        ((PrismaActivity)target).originalBitmap.getConfig());
                Canvas canvas = new Canvas(result2);
                canvas.drawBitmap(((PrismaActivity)target).originalBitmap, new Matrix(), null);
                // Scaling with filtering off stretches a styled bitmap of any size to the
                // original's width and height; the copy keeps the original's config.
                Bitmap workBitmap1 = Bitmap.createScaledBitmap(result, ((PrismaActivity) target).
                        originalBitmap.getWidth(), ((PrismaActivity)target).originalBitmap.getHeight(), false);
                canvas.drawBitmap(workBitmap1, 0.0f, 0.0f, null);
                imageView.setImage(result2);
                break;
            }
            // Kind 3 reacts only to the blur seek bar's id, using a quarter of the progress
            // clamped to 0 to 25 and truncated: 60 gives 15, 62 gives 15 and anything from 100 up
            // gives 25.
            case 3: {
                int id = seekBar.getId();
                if (id != 2131362806) {
                    break;
                }
                float ff = seekBar.getProgress();
                ff /= 4;
                if ((ff > 25f) || (ff < 0f)) {
                    if (ff > 25) {
                        ff = 25;
                    }
                    if (ff < 0) {
                        ff = 0;
                    }
                }
                Log.e("CollageActivity", "blur radius " + ff);
                PageEditorView blurView = ((LabPixzCollageActivity)target).collageView;
                if (blurView != null) {
                    blurView.applyBlur((int)ff);
                }

            }
            // Kind 3 falls through into this break after its blur, so code added here would also
            // run for it.
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                // do nothing
                break;
            // Other kinds are the sketch screen: the loading view is hidden first, then render
            // runs on the UI thread with currentValue and the final progress, and its bitmap goes
            // into resultView.
            default: {
                ((SketchActivity)target).loadingView.setVisibility(View.GONE);
                SketchActivity editActivity = (SketchActivity)target;
                editActivity.resultView.setImageBitmap(
                        editActivity.sketchProcessor.render(editActivity.currentValue,
                                seekBar.getProgress()));
            }
        }
    }
}
