package com.caldano.pixzlab.allfunctions.gladepixzEditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import app.editor.StickerView;
import drawables.DrawableState;
import shapes.BrushView;

/**
 * The main editor's image view. It shows the current image, keeps every image set through
 * setImageSource in bitmapHistory for undo and redo, and hosts the filter surface, the brush
 * layer and the stickers, all sized to the image.
 */
public class PhotoEditorView extends StickerView {
    public final ArrayList<Bitmap> bitmapHistory = new ArrayList<>();
    // Index of the shown entry of bitmapHistory; -1 while the history is empty.
    public int currentIndex = -1;
    public DrawableState drawableState;
    public final ImageView imageView;
    public final GLSurfaceView glSurfaceView;
    public final BrushView brushDrawingView;
    public Bitmap currentBitmap;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        glSurfaceView = new GLSurfaceView(context);
        glSurfaceView.setVisibility(View.GONE);
        addView(glSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        brushDrawingView = new BrushView(context);
        brushDrawingView.setVisibility(View.GONE);
        addView(brushDrawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BrushView getBrushDrawingView() {
        return brushDrawingView;
    }

    public GLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    // A new image drops any redo entries after the shown one and becomes the latest entry.
    public void setImageSource(Bitmap bitmap) {
        while (bitmapHistory.size() > currentIndex + 1) {
            bitmapHistory.remove(bitmapHistory.size() - 1);
        }
        bitmapHistory.add(bitmap);
        currentIndex = bitmapHistory.size() - 1;
        setImageSourceUndoRedo(bitmap);
    }

    // Shows a bitmap without touching the history.
    public void setImageSourceUndoRedo(Bitmap bitmap) {
        currentBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        setVisibility(View.VISIBLE);
        requestLayout();
        invalidate();
    }

    // While the brush draws, touches go to the brush layer even over a sticker.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !brushDrawingView.brushDrawMode && super.onInterceptTouchEvent(event);
    }

    // Keeps the image's aspect ratio inside the space offered, so every layer matches the image.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Bitmap bitmap = currentBitmap;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (bitmap == null || maxWidth == 0 || maxHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Draws the image with the brush strokes and the stickers, without selection handles, at the
     * size of the current bitmap.
     */
    public Bitmap renderBitmap() {
        Bitmap source = currentBitmap;
        int width = source != null ? source.getWidth() : Math.max(1, getWidth());
        int height = source != null ? source.getHeight() : Math.max(1, getHeight());
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (source != null) {
            canvas.drawBitmap(source, 0, 0, null);
        }
        // The strokes are in the brush layer's coordinates. Apply hides the layer before the
        // editor is laid out again at another size, so the layer keeps the size they were drawn at.
        canvas.save();
        if (brushDrawingView.getWidth() > 0 && brushDrawingView.getHeight() > 0) {
            canvas.scale(width / (float) brushDrawingView.getWidth(), height / (float) brushDrawingView.getHeight());
        }
        brushDrawingView.drawStrokes(canvas);
        canvas.restore();
        // Done queues this render and then lays the editor out again at another size, so the
        // stickers are scaled from the size they were placed at.
        if (placedWidth > 0 && placedHeight > 0) {
            canvas.scale(width / placedWidth, height / placedHeight);
        }
        drawStickers(canvas, false);
        return result;
    }
}
