package effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.caldano.pixzlab.allfunctions.utils.ScaleImage;

/**
 * The state of the body reshape tool: workingBitmap is drawn to canvas with a circle of the
 * current radius over it, which follows the finger on touchView.
 */
public class ApplyMosaicTask implements View.OnTouchListener {
    public ScaleImage touchView;
    public View surface;
    public View actionView;
    public Canvas canvas;
    public Paint paint;
    public Bitmap workingBitmap;
    public Bitmap originalBitmap;
    public int radius;
    public float baseRadius;
    public boolean applied;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        canvas.drawBitmap(workingBitmap, 0.0f, 0.0f, null);
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            canvas.drawCircle(event.getX(), event.getY(), radius, paint);
        }
        touchView.invalidate();
        return true;
    }
}
