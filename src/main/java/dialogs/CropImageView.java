/*
 * Keeps the crop frame in view coordinates in cropRect and checks it against the image's on-screen
 * rectangle, derived each time from the drawable's intrinsic size and the FIT_CENTER image matrix.
 * A touch-down picks a corner or the frame body, and each move shifts that part by the finger's
 * delta under clamping. Drawing shades everything outside the frame. getCroppedBitmap maps the
 * frame back through the inverted matrix to cut out bitmap pixels.
 */
package dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows an image with a crop frame over it. Dragging near a corner moves that corner, dragging
 * inside the frame moves the whole frame; the frame always stays on the image.
 */
public class CropImageView extends ImageView {
    public final RectF cropRect = new RectF();
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadePaint = new Paint();
    /**
     * -1 means the frame body is dragged or no drag is active; 0 to 3 name a corner as findCorner
     * numbers them.
     */
    public int touchedCorner = -1;
    public float lastX;
    public float lastY;
    /**
     * Both in raw pixels: touchSlop is the corner hit radius, minSize the smallest frame width and
     * height.
     */
    public float touchSlop = 48f;
    public float minSize = 40f;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        // Alpha 0x88 gives a half-transparent black over the area outside the frame.
        shadePaint.setColor(0x88000000);
    }

    // The image's rectangle in view coordinates.
    public RectF getImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image matrix holds FIT_CENTER's scale and offset relative to the content box, so
        // padding is added after mapping.
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Any size change resets the frame to the whole image, dropping the frame the user had
        // set.
        if (changed || cropRect.isEmpty()) {
            cropRect.set(getImageRect());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The top and bottom strips span the full width; the side strips span only the frame's
        // height, so no area is shaded twice.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shadePaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedCorner = findCorner(x, y);
                // Returning false when the touch misses both declines the gesture, so its later
                // move events don't arrive here.
                if (touchedCorner < 0 && !cropRect.contains(x, y)) {
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves by the delta since the previous event, not since touch-down.
                moveFrame(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Up, cancel and any other action end the drag.
                touchedCorner = -1;
                return true;
        }
    }

    // Corners are numbered 0 top left, 1 top right, 2 bottom left, 3 bottom right.
    private int findCorner(float x, float y) {
        float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top, cropRect.left, cropRect.bottom, cropRect.right, cropRect.bottom};
        // Checked in order, so on a frame smaller than the slop the lowest-numbered corner within
        // reach wins.
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - corners[2 * i], y - corners[2 * i + 1]) <= touchSlop) {
                return i;
            }
        }
        return -1;
    }

    private void moveFrame(float dx, float dy) {
        RectF bounds = getImageRect();
        if (touchedCorner < 0) {
            // Limits the shift so no edge leaves the image. Example: frame left edge 10 px inside
            // the image, dx -30 becomes max(-10, -30) = -10.
            dx = Math.max(bounds.left - cropRect.left, Math.min(dx, bounds.right - cropRect.right));
            dy = Math.max(bounds.top - cropRect.top, Math.min(dy, bounds.bottom - cropRect.bottom));
            cropRect.offset(dx, dy);
            return;
        }
        // Corners 0 and 2 move the left edge, 1 and 3 the right; the top or bottom edge is chosen
        // below.
        if (touchedCorner == 0 || touchedCorner == 2) {
            // Keeps the edge on the image and at least minSize from the opposite edge. Example:
            // right 200, left 150, dx +30: min(180, 160) = 160.
            cropRect.left = Math.max(bounds.left, Math.min(cropRect.left + dx, cropRect.right - minSize));
        } else {
            cropRect.right = Math.min(bounds.right, Math.max(cropRect.right + dx, cropRect.left + minSize));
        }
        if (touchedCorner == 0 || touchedCorner == 1) {
            cropRect.top = Math.max(bounds.top, Math.min(cropRect.top + dy, cropRect.bottom - minSize));
        } else {
            cropRect.bottom = Math.min(bounds.bottom, Math.max(cropRect.bottom + dy, cropRect.top + minSize));
        }
    }

    // Cuts the frame's area out of the shown bitmap, in the bitmap's own pixels.
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || cropRect.isEmpty()) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        RectF rect = new RectF(cropRect);
        // Padding is removed before inverting, matching how getImageRect added it.
        rect.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        // From view to bitmap pixels: with a scale of 0.5 and no offset, a frame from 50 to 150
        // covers bitmap columns 100 to 300.
        inverse.mapRect(rect);
        // Rounded and clamped to the bitmap, since mapping can land just outside it.
        int left = Math.max(0, Math.round(rect.left));
        int top = Math.max(0, Math.round(rect.top));
        int right = Math.min(bitmap.getWidth(), Math.round(rect.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(rect.bottom));
        // A frame left with no pixels gives null, as createBitmap rejects a zero width or height.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
