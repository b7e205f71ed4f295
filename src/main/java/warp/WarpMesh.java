package warp;

import android.graphics.Bitmap;

/** The grid over bitmap that the body warp tool moves; vertices holds x,y pairs row by row. */
public class WarpMesh {
    public Bitmap bitmap;
    public int columns;
    public int rows;
    public int brushRadius;
    public int maxRadius;
    public float cellWidth;
    public float cellHeight;
    public float[] vertices;
}
