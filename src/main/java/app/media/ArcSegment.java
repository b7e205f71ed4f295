/*
 * Draws a rounded corner as a quarter circle of the scaled radius, running from the left edge up
 * to the top edge.
 */
package app.media;

import com.google.android.material.shape.CornerTreatment;

public final class ArcSegment extends CornerTreatment {
    @Override
    public final void getCornerPath(float scale, float radius, com.google.android.material.shape.ShapePath path) {
        float scaledRadius = radius * scale;
        path.addArc(0, 0, 2 * scaledRadius, 2 * scaledRadius, 180, 90);
        // Works out to x = scaledRadius and y = 0, the point where the arc ends.
        double x = Math.sin(Math.toRadians(90.)) * radius * scale;
        double y = Math.sin(Math.toRadians(0.)) * radius * scale;
        path.lineTo((float) x, (float) y);
    }
}
