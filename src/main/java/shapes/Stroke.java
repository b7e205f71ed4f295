package shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * One finished brush stroke: a path drawn with its own copy of the paint, or for the magic brush
 * the icon bitmaps stamped along the path.
 */
public class Stroke {
    public final Path path;
    public final Paint paint;
    public final List<Bitmap> stampBitmaps = new ArrayList<>();
    public final List<RectF> stampRects = new ArrayList<>();

    public Stroke(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }

    public void draw(Canvas canvas) {
        if (stampBitmaps.isEmpty()) {
            canvas.drawPath(path, paint);
            return;
        }
        for (int i = 0; i < stampBitmaps.size(); i++) {
            canvas.drawBitmap(stampBitmaps.get(i), null, stampRects.get(i), paint);
        }
    }
}
