package com.caldano.pixzlab.allfunctions.gladepixzViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AlphaAnimation;

import app.gesture.ScaleListener;
import app.listeners.ViewAnimationListener;
import com.caldano.pixzlab.allfunctions.manageActivities.ToolSplashActivity;

/**
 * The colour splash view. image (a grey copy) is shown, and where the finger paints, sourceBitmap's
 * colours come through; editedBitmap is the combined result. touchMode 0 paints colour, 1 paints
 * grey back; a pinch switches to 2 (from 0) or 3 (from 1), in which one finger pans, until the
 * fingers are lifted.
 */
public class SplashView extends View {
    // The brush preview's diameter at shapeRadius 1.
    public static int brushSize = 100;

    public Bitmap sourceBitmap;
    public Bitmap image;
    public Bitmap editedBitmap;
    public Bitmap maskBitmap;
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public float currentScale = 1f;
    public float maxScale = 5f;
    public float fitScale = 1f;
    public int touchMode;
    public boolean drawing;
    public int viewWidth;
    public int viewHeight;
    public int imageWidth;
    public int imageHeight;
    public int containerHeight;
    public boolean fullSize;
    public float progress;
    // shapeRadius is the seek bar's radius divided by baseRadius.
    public float shapeRadius = 1f;
    public float baseRadius = brushSize / 2f;
    public float brushRadius = baseRadius;
    // The alpha of painted strokes.
    public int strokeWidth = 255;
    public final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path;
    // The mask as it was when the current stroke began.
    private Bitmap strokeBase;
    public float lastX;
    public float lastY;
    public final ScaleGestureDetector scaleDetector;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(1, this));
    }

    // Takes the screen's original and grey bitmaps and fits them once the view is laid out.
    public void setup() {
        sourceBitmap = ToolSplashActivity.originalBitmap;
        image = ToolSplashActivity.grayBitmap;
        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
        maskBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        if (getWidth() == 0) {
            post(this::reset);
        } else {
            reset();
        }
    }

    // Fits the image in the view and clears the zoom.
    public void reset() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        if (image == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        fitScale = Math.min(viewWidth / (float) imageWidth, viewHeight / (float) imageHeight);
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((viewWidth - imageWidth * fitScale) / 2f, (viewHeight - imageHeight * fitScale) / 2f);
        matrix.getValues(matrixValues);
        currentScale = 1f;
        touchMode = touchMode == 3 ? 1 : touchMode == 2 ? 0 : touchMode;
        update();
        refresh();
    }

    // Rebuilds editedBitmap: image with sourceBitmap's colours wherever the mask is painted.
    public void refresh() {
        if (image == null || maskBitmap == null) {
            return;
        }
        Bitmap colour = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas colourCanvas = new Canvas(colour);
        colourCanvas.drawBitmap(sourceBitmap, null, new android.graphics.Rect(0, 0, imageWidth, imageHeight), null);
        Paint keep = new Paint();
        keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        colourCanvas.drawBitmap(maskBitmap, 0, 0, keep);
        Bitmap edited = image.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(edited).drawBitmap(colour, 0, 0, null);
        colour.recycle();
        editedBitmap = edited;
        invalidate();
    }

    // The stroke width follows brushRadius, measured at the fitted size, so it looks the same at
    // any zoom.
    public void refreshBrush() {
        brushPaint.setStrokeWidth(2f * brushRadius / fitScale);
        invalidate();
    }

    public void update() {
        brushRadius = shapeRadius * baseRadius / currentScale;
        refreshBrush();
    }

    public void bindSource() {
        if (sourceBitmap == null) {
            sourceBitmap = ToolSplashActivity.originalBitmap;
        }
        refresh();
    }

    public void showSplash() {
        setVisibility(VISIBLE);
        invalidate();
    }

    // Fades the view in from 1 - progress, then places the preview through ViewAnimationListener.
    public void playAnimation() {
        View parent = (View) getParent();
        containerHeight = parent != null ? parent.getHeight() : getHeight();
        fullSize = getHeight() >= containerHeight;
        AlphaAnimation animation = new AlphaAnimation(1f - progress, 1f);
        animation.setDuration(500);
        animation.setAnimationListener(new ViewAnimationListener(this));
        startAnimation(animation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (editedBitmap != null) {
            canvas.drawBitmap(editedBitmap, matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // The pan goes on from the finger that stays down.
            int keep = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(keep);
            lastY = event.getY(keep);
        }
        if (image == null || scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (touchMode == 0 || touchMode == 1) {
                    drawing = true;
                    path = new Path();
                    strokeBase = maskBitmap.copy(Bitmap.Config.ARGB_8888, false);
                    float[] point = toImage(lastX, lastY);
                    path.moveTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing && path != null) {
                    float[] point = toImage(event.getX(), event.getY());
                    path.lineTo(point[0], point[1]);
                    paintMask();
                } else if (touchMode == 2 || touchMode == 3) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    matrix.getValues(matrixValues);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (drawing && path != null) {
                    paintMask();
                }
                if (strokeBase != null) {
                    strokeBase.recycle();
                    strokeBase = null;
                }
                drawing = false;
                path = null;
                touchMode = touchMode == 3 ? 1 : touchMode == 2 ? 0 : touchMode;
                break;
            default:
        }
        return true;
    }

    // Mode 0 marks the stroke as colour, mode 1 clears the mark so the grey shows again.
    private void paintMask() {
        Paint paint = new Paint(brushPaint);
        paint.setColor(Color.WHITE);
        paint.setAlpha(Math.min(255, strokeWidth));
        if (touchMode == 1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        Canvas maskCanvas = new Canvas(maskBitmap);
        if (strokeBase != null) {
            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            maskCanvas.drawBitmap(strokeBase, 0, 0, null);
        }
        maskCanvas.drawPath(path, paint);
        refresh();
    }

    private float[] toImage(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }
}
