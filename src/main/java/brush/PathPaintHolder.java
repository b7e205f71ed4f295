package brush;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Set;

/**
 * A small holder whose kind says what it holds. Kind 7 is the splash brush preview: a circle path
 * with a fill paint and an outline paint. Kind 11 builds one scheduling value (flags, delay and
 * the maximum delay). Other holders keep a paint and an overlay object for their owner.
 */
public class PathPaintHolder {
    public final int kind;
    public Object path;
    public Object paint;
    public Object hollowPaint;
    public Object overlay;
    public Set flags;
    public long delayMillis;
    public long maxDelayMillis;

    public PathPaintHolder(int kind) {
        this.kind = kind;
        if (kind == 7) {
            path = new Path();
            Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
            fill.setColor(Color.WHITE);
            fill.setStyle(Paint.Style.FILL);
            paint = fill;
            Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
            outline.setColor(Color.BLACK);
            outline.setStyle(Paint.Style.STROKE);
            outline.setStrokeWidth(3f);
            hollowPaint = outline;
        }
    }

    // Returns the finished value; a value without flags is refused.
    public Object build() {
        if (flags == null) {
            throw new IllegalStateException("Missing required properties: flags");
        }
        PathPaintHolder value = new PathPaintHolder(kind);
        value.flags = flags;
        value.delayMillis = delayMillis;
        value.maxDelayMillis = maxDelayMillis;
        return value;
    }
}
