package app.tiles;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * The layouts for eight pictures: sixteen groups of eight axis-aligned quads that cover the
 * width-by-height frame edge to edge. The first eight split the frame into rows, each row into
 * equal cells; the last eight are the same splits turned into columns.
 */
public final class QuadTileLayers extends ShapeFactory {
    // Cells per row (or per column); every split adds up to eight.
    private static final int[][] SPLITS = {
            {4, 4}, {2, 2, 2, 2}, {3, 2, 3}, {2, 3, 3}, {3, 3, 2}, {2, 4, 2}, {4, 2, 2}, {1, 3, 4}};

    public QuadTileLayers(int width, int height) {
        shapes = new ArrayList<>();
        for (int transposed = 0; transposed < 2; transposed++) {
            for (int[] split : SPLITS) {
                ArrayList<PointF[]> tiles = new ArrayList<>();
                for (int row = 0; row < split.length; row++) {
                    float top = row / (float) split.length;
                    float bottom = (row + 1) / (float) split.length;
                    for (int cell = 0; cell < split[row]; cell++) {
                        float left = cell / (float) split[row];
                        float right = (cell + 1) / (float) split[row];
                        if (transposed == 0) {
                            tiles.add(new PointF[]{
                                    new PointF(width * left, height * top),
                                    new PointF(width * left, height * bottom),
                                    new PointF(width * right, height * bottom),
                                    new PointF(width * right, height * top)});
                        } else {
                            tiles.add(new PointF[]{
                                    new PointF(width * top, height * left),
                                    new PointF(width * bottom, height * left),
                                    new PointF(width * bottom, height * right),
                                    new PointF(width * top, height * right)});
                        }
                    }
                }
                shapes.add(new TileGroup(tiles));
            }
        }
    }
}
