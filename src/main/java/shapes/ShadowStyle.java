package shapes;

/** A text shadow preset: blur radius, offset and colour. */
public class ShadowStyle {
    public final float radius;
    public final float dx;
    public final float dy;
    public final int color;

    public ShadowStyle(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }
}
