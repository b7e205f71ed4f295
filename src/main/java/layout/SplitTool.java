package layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.caldano.pixzlab.allfunctions.utils.ScaleImage;
import effects.ProgressSlider;

/**
 * The state of the body stretch tool: sourceBitmap is split into a top, a middle (the section to
 * stretch) and a bottom strip. Dragging selectionView vertically moves the section while nothing
 * is stretched.
 */
public class SplitTool implements View.OnTouchListener {
    public ScaleImage zoomView;
    public View selectionView;
    public View sectionFrame;
    public View previewLayout;
    public ImageView topView;
    public ImageView middleView;
    public ImageView bottomView;
    public ProgressSlider slider;
    public Canvas canvas;
    public Bitmap sourceBitmap;
    public Bitmap baseBitmap;
    public Bitmap topBitmap;
    public Bitmap middleBitmap;
    public Bitmap bottomBitmap;
    public Bitmap scaledBitmap;
    public int sectionTop;
    public int sectionHeight;
    public int edgeOffset;
    public int savedSectionTop;
    public int savedSectionHeight;
    public int savedEdgeOffset;
    public int stepSize;
    public int minHeight;
    public int progress;
    public float baseTranslation;
    public float viewOffset;
    public boolean stretching;
    public float lastY;

    // The section stays inside the bitmap; its top moves by the finger's movement in bitmap pixels.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (stretching) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float scale = zoomView.getCalculatedMinScale();
            int top = sectionTop + Math.round((event.getY() - lastY) / scale);
            sectionTop = Math.max(0, Math.min(sourceBitmap.getHeight() - sectionHeight, top));
            selectionView.setTranslationY(scale * sectionTop + baseTranslation - viewOffset);
        }
        lastY = event.getY();
        return true;
    }
}
