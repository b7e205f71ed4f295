/*
 * Applies blur-screen effects to the drawing view's brush bitmap, always starting from
 * activity.blurredBitmap. onChoice renders a first preview for the picked effect. For most choices
 * it also hands activity.secondSeekBar to that effect's activity listener and sets the bar to 10.
 * onValueChanged re-renders from the seek value, using the mode fixed at construction. Effects
 * come from EffectProcessor with FilterParams layers, from a GPUImage helper running a FilterStep,
 * or from a colour matrix drawn onto a new bitmap. Both methods write activity.helper, so it holds
 * the last GPUImage set up here.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import app.adjust.SeekListener;
import app.editor.frames.ChoiceListener;
import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzBlurActivity;
import app.effects.EffectProcessor;
import app.effects.FilterParams;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import filters.FilterStep;

public final class LabEffectListener implements SeekListener, ChoiceListener {
    public final LabPixzBlurActivity activity;
    public final int mode; // 2 = no effect, 3 = layered effect, any other = filter chain


    public LabEffectListener(LabPixzBlurActivity activity, int mode)
    {
        this.mode = mode;

        this.activity = activity;
    }

    @Override
    public final void onValueChanged(float value)
    {
        // Only this method reads mode; onChoice behaves the same whatever mode is.
        switch (this.mode)
        {
            case 2:

                break;
            case 3:

                // There are three layers. The first two are type 2 at size 48 and follow the seek
                // value, the second one 20 higher, so a value of 10 gives amounts 10 and 30. The
                // third is a fixed type 1 layer at size 8 with amount 6.
                activity.drawingView.applyBitmapBrush(EffectProcessor.apply(activity.blurredBitmap, new FilterParams[]{
                        new FilterParams(){{
                            scale = 1.0f;

                            offsetX = offsetY = 0.0f;

                            type = 2;

                            size = 48.0f;

                            amount = value;
                        }},
                        new FilterParams() {{
                            scale = 1.0f;

                            type = 2;

                            size = 48.0f;

                            // The offset of 24 is half of this layer's size of 48.
                            offsetX = offsetY = 24.0f;

                            amount = value + 20.0f;
                        }},
                        new FilterParams() {{
                            scale = 1.0f;

                            offsetX = offsetY = 0.0f;

                            type = 1;

                            size = 8.0f;

                            amount = 6.0f;
                        }}
                }));

                break;
            default:

                // A fresh GPUImage is built on every change and replaces activity.helper.
                // FilterStep(1) takes the seek value as its intensity, and the filtered copy
                // becomes the brush.
                activity.helper = new GPUImage(activity.activity);

                activity.helper.setImage(activity.blurredBitmap);

                FilterStep crystals = new FilterStep(1);

                crystals.setIntensity(value);

                activity.helper.setFilter(crystals);

                activity.drawingView.applyBitmapBrush(activity.helper.getBitmapWithFilterApplied());
        }
    }

    @Override
    public final void onChoice(int index)
    {
        // Index 0 shows the plain blurred bitmap and leaves the seek bar's listener as it was.
        if(index == 0)
        {
            activity.drawingView.applyBitmapBrush(activity.blurredBitmap);
        }

        else if(index == 1)
        {
            // Indices 1 and 2 both run a BlurTask that differs only in its second argument. Index
            // 1 then gives the seek bar to seekListener.
            new BlurTask(activity, 1, 0).execute(new Void[0]);

            activity.secondSeekBar.setOnSeekChangeListener(activity.seekListener);

            activity.secondSeekBar.setValue(10);
        }

        else if(index == 2)
        {
            new BlurTask(activity, 0, 0).execute(new Void[0]);

            // Index 2 gives the seek bar to clickListenerK instead.
            activity.secondSeekBar.setOnSeekChangeListener(activity.clickListenerK);

            activity.secondSeekBar.setValue(10);
        }

        else
        {
            // Index 3 and any index above 9 match no case, so nothing is rendered or rebound.
            switch (index)
            {
                case 4:

                    // This is the same pipeline as the default branch of onValueChanged, with a
                    // fixed intensity of 20. After it runs, clickListenerO takes over the seek
                    // bar.
                    activity.helper = new GPUImage(activity.activity);

                    activity.helper.setImage(activity.blurredBitmap);

                    FilterStep crystals = new FilterStep(1);

                    crystals.setIntensity(20);

                    activity.helper.setFilter(crystals);

                    activity.drawingView.applyBitmapBrush(activity.helper.getBitmapWithFilterApplied());

                    activity.secondSeekBar.setOnSeekChangeListener(activity.clickListenerO);

                    activity.secondSeekBar.setValue(10);

                    break;
                case 5:

                    // Initial preview for the layered effect; `clickListenerM` then drives
                    // the first two amounts.
                    activity.drawingView.applyBitmapBrush(EffectProcessor.apply(activity.blurredBitmap, new FilterParams[]{
                            new FilterParams(){{
                                scale = 1.0f;

                                offsetX = offsetY = 0f;

                                type = 2;

                                size = 48.0f;

                                amount = 0;
                            }},
                            new FilterParams(){{
                                // This layer sets no amount, so it keeps the value a new
                                // FilterParams starts with.
                                scale = 1.0f;

                                type = 2;

                                size = 48.0f;

                                offsetX = offsetY = 24.0f;
                            }},
                            new FilterParams(){{
                                scale = 1.0f;

                                offsetX = offsetY = 0.0f;

                                type = 1;

                                size = 8.0f;

                                amount = 6.0f;
                            }}
                    }));

                    activity.secondSeekBar.setOnSeekChangeListener(activity.clickListenerM);

                    activity.secondSeekBar.setValue(10);

                    break;
                case 6:

                    // This uses FilterStep(0) at intensity 12 instead of FilterStep(1), and
                    // seekListenerQ drives it afterwards.
                    activity.helper = new GPUImage(activity.activity);

                    activity.helper.setImage(activity.blurredBitmap);

                    FilterStep nightvision = new FilterStep(0);

                    nightvision.setIntensity(12.0f);

                    activity.helper.setFilter(nightvision);

                    activity.drawingView.applyBitmapBrush(activity.helper.getBitmapWithFilterApplied());

                    activity.secondSeekBar.setOnSeekChangeListener(activity.seekListenerQ);

                    activity.secondSeekBar.setValue(10);

                    break;
                case 7:

                    // Two type 1 layers of size 24, both offset by 10. Only the second sets an
                    // amount, of 9.
                    activity.drawingView.applyBitmapBrush(EffectProcessor.apply(activity.blurredBitmap, new FilterParams[]{
                            new FilterParams(){{
                                scale = 1.0f;

                                type = 1;

                                size = 24.0f;

                                offsetX = offsetY = 10.0f;
                            }},
                            new FilterParams(){{
                                scale = 1.0f;

                                offsetX = offsetY = 0.0f;

                                type = 1;

                                size = 24.0f;

                                amount = 9.0f;

                                // This second assignment overrides the zero offsets set above,
                                // leaving both at 10.
                                offsetX = offsetY = 10.0f;
                            }}
                    }));

                    activity.secondSeekBar.setOnSeekChangeListener(activity.seekListenerN);

                    activity.secondSeekBar.setValue(10);

                    break;
                case 8:

                    // Four layers alternating types 3 and 1, with sizes 32, 32, 32 and 16. The
                    // first two use scale 1 and the last two use scale 10.
                    activity.drawingView.applyBitmapBrush(EffectProcessor.apply(activity.blurredBitmap, new FilterParams[] {
                            new FilterParams(){{
                                scale = 1.0f;

                                offsetX = offsetY = 0f;

                                type = 3;

                                size = 32.0f;
                            }},
                            new FilterParams(){{
                                scale = 1.0f;

                                type = 1;

                                size = 32.0f;

                                offsetX = offsetY = 10.0f;
                            }},
                            new FilterParams(){{
                                type = 3;

                                size = 32.0f;

                                offsetX = offsetY = 0f;

                                scale = 10.0f;
                            }},
                            new FilterParams(){{
                                scale = 1.0f;

                                offsetX = offsetY = 0.0f;

                                type = 1;

                                size = 16.0f;

                                amount = 10.0f;

                                // This repeats the zero offset already set, so the offsets stay 0.
                                offsetX = offsetY = 0.0f;

                                scale = 10.0f;
                            }}
                    }));

                    activity.secondSeekBar.setOnSeekChangeListener(activity.seekListenerP);

                    activity.secondSeekBar.setValue(10);

                    break;
                case 9:

                    // No seek listener is set for this choice, so the seek bar keeps whatever
                    // listener the previous choice bound.
                    Bitmap source = activity.blurredBitmap;

                    // inverts the RGB channels and keeps alpha
                    ColorMatrixColorFilter invertFilter = new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                            -1.0f, 0.0f, 0.0f, 0.0f, 255.0f,
                            0.0f, -1.0f, 0.0f, 0.0f, 255.0f,
                            0.0f, 0.0f, -1.0f, 0.0f, 255.0f,
                            0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));

                    // Each colour channel becomes 255 minus its value, so red 200 becomes 55,
                    // while alpha passes through. Drawing at 0,0 onto a same-size ARGB_8888 bitmap
                    // leaves the source bitmap unchanged.
                    Bitmap inverted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(inverted);

                    Paint paint = new Paint();

                    paint.setColorFilter(invertFilter);

                    canvas.drawBitmap(source, 0.0f, 0.0f, paint);

                    activity.drawingView.applyBitmapBrush(inverted);
            }
        }
    }
}
