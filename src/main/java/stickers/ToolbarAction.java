package stickers;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import app.image.TouchListener;

/**
 * An icon drawn at one corner of the selected sticker. gravity picks the corner: 0 top left,
 * 1 top right, 2 bottom left, 3 bottom right. handler gets the touches that start on the icon.
 */
public class ToolbarAction {
    public final Drawable drawable;
    public final int gravity;
    public final String name;
    public TouchListener handler;
    public float radius = 30f;
    public float x;
    public float y;

    public ToolbarAction(Drawable drawable, int gravity, String name) {
        this.drawable = drawable;
        this.gravity = gravity;
        this.name = name;
    }

    public void draw(Canvas canvas, float x, float y) {
        this.x = x;
        this.y = y;
        if (drawable != null) {
            drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
            drawable.draw(canvas);
        }
    }

    public boolean contains(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        return dx * dx + dy * dy <= radius * radius;
    }
}
