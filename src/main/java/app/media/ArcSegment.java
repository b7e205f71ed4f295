package app.media;

import app.shapes.Segment;

public final class ArcSegment extends Segment {
    @Override
    public final void addSegment(float scale, float radius, FileViewHolder path) {
        float scaledRadius = radius * scale;
        path.arcTo(scaledRadius, 180, 90);
        // sin 90° is 1 and sin 0° is 0, so the line ends at (radius * scale, 0).
        double x = Math.sin(Math.toRadians(90.)) * radius * scale;
        double y = Math.sin(Math.toRadians(0.)) * radius * scale;
        path.lineTo((float) x, (float) y);
    }
}
