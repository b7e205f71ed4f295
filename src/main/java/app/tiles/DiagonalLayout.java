/*
 * Defines sixteen fixed tile groups of two polygons each, with every corner a fraction of the
 * given width or height scaled to pixel coordinates. Each group's polygons are collected in a
 * point list. Plain groups go with the inherited shapes list to SharedSteps.addTileGroup. Groups
 * that need GridCell layers or a selected polygon are wrapped in a TileGroup and go to
 * SharedSteps.addGroup. Each call returns the list the next group is written into, so the calls
 * run strictly in order and the returned list must be used; the last group is added to shapes
 * directly.
 */
package app.tiles;

import android.graphics.PointF;

import java.util.ArrayList;

import com.google.android.gms.measurement.internal.SharedSteps;

/**
 * Defines the shapes of view groups to be arranged
 */
public final class DiagonalLayout extends ShapeFactory {

    /**
     * Width and height are pixel sizes that every corner is multiplied by, with no rounding, so a
     * width of 0 puts every point at x = 0.
     */
    public DiagonalLayout(int width, int height) {
        float w = width;
        float h = height;

        // shapes must exist before the first SharedSteps call receives it, and this assignment
        // replaces whatever list the field held before.
        shapes = new ArrayList<>();
        // Holds only the polygons of the group being built, because after each SharedSteps call it
        // is reassigned to the list that call returns.
        ArrayList<PointF[]> shapePoints;

        // Corner points are given as fractions of the width and height
        shapePoints = new ArrayList<>();
        // Left and right halves meet at x = .5w, which is 540 for a width of 1080. The edge
        // matches exactly because both polygons compute it with the same .5f * w.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(.5f * w, 0 * h),
                new PointF(0 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, 1 * h),
                new PointF(.5f * w, 1 * h)
        });
        // The list returned here, not the one just passed, is the one the next group's polygons
        // are added to.
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // Lower half first, then upper half, meeting at y = .5h. For a height of 1920 that edge is
        // at 960.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, .5f * h),
                new PointF(1 * w, .5f * h),
                new PointF(1 * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .5f * h),
                new PointF(0 * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, .5f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // Unlike the earlier halves, these overlap. The left shape ends at .6w and the right one
        // starts at .4w, so for a width of 1000 they cover 0 to 600 and 400 to 1000 and share the
        // strip from 400 to 600.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(.6f * w, 1 * h),
                new PointF(.6f * w, 0 * h),
                new PointF(0 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.4f * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, 1 * h),
                new PointF(.4f * w, 1 * h)
        });
        // The two GridCells have first arguments 0 and 1, the same values as the indices of the
        // two polygons above. The selection is index 1, the right-hand shape.
        TileGroup groupShapes = new TileGroup(shapePoints);
        groupShapes.layers.add(new GridCell(0, 2131231571));
        groupShapes.layers.add(new GridCell(1, 2131231571));
        groupShapes.setSelectedIndex(1);
        // addGroup takes shapes first and the group second, the reverse of addTileGroup's argument
        // order.
        shapePoints = SharedSteps.addGroup(shapes, groupShapes);
        // A full frame plus an inset rectangle 13% in from each edge. For 1000 by 1000 its corners
        // sit at 130 and 870, so it is 740 across.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.13f * w, .13f * h),
                new PointF(.13f * w, .87f * h),
                new PointF(.87f * w, .87f * h),
                new PointF(.87f * w, .13f * h)
        });
        // Only the inset polygon at index 1 gets a GridCell here, and it is also the selected one.
        groupShapes = new TileGroup(shapePoints);
        groupShapes.layers.add(new GridCell(1, 2131231571));
        groupShapes.setSelectedIndex(1);
        shapePoints = SharedSteps.addGroup(shapes, groupShapes);

        // The seam sits at .3333333f * h. That constant is a float approximation, so a height of
        // 1920 puts the seam just under 640 rather than exactly on it. Both polygons use the same
        // constant, so their shared edge still lines up.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, .3333333f * h),
                new PointF(1 * w, .3333333f * h),
                new PointF(1 * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .3333333f * h),
                new PointF(0 * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, .3333333f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.13f * w, .13f * h),
                new PointF(.13f * w, .87f * h),
                new PointF(.87f * w, .87f * h),
                new PointF(.87f * w, .13f * h)
        });
        groupShapes = new TileGroup(shapePoints);
        // Same frame and inset as the earlier layered pair; only the GridCell's second argument
        // differs.
        groupShapes.layers.add(new GridCell(1, 2131231567));
        groupShapes.setSelectedIndex(1);
        shapePoints = SharedSteps.addGroup(shapes, groupShapes);
        // Wavy horizontal split
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, .5833f * h),
                new PointF(.1667f * w, .41667f * h),
                new PointF(.333f * w, .5833f * h),
                new PointF(.5f * w, .41667f * h),
                new PointF(.6667f * w, .5833f * h),
                new PointF(.8333f * w, .41667f * h),
                new PointF(1 * w, .5833f * h),
                new PointF(1 * w, 1 * h)
        });
        // The upper polygon walks the same zigzag back from right to left, so the two shapes share
        // every seam vertex. The seam alternates between .5833h and .41667h every sixth of the
        // width, about 700 and 500 for a height of 1200.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .5833f * h),
                new PointF(0 * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, .5833f * h),
                new PointF(.8333f * w, .41667f * h),
                new PointF(.6667f * w, .5833f * h),
                new PointF(.5f * w, .41667f * h),
                new PointF(.333f * w, .5833f * h),
                new PointF(.1667f * w, .41667f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.13f * w, .13f * h),
                new PointF(.13f * w, .87f * h),
                new PointF(.87f * w, .87f * h),
                new PointF(.87f * w, .13f * h)
        });
        groupShapes = new TileGroup(shapePoints);
        groupShapes.layers.add(new GridCell(1, 2131231572));
        groupShapes.setSelectedIndex(1);
        shapePoints = SharedSteps.addGroup(shapes, groupShapes);
        // Slanted seam from .5h on the left edge to .3333333h on the right; for a height of 1200
        // that is 600 down to about 400.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, .5f * h),
                new PointF(1 * w, .3333333f * h),
                new PointF(1 * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .5f * h),
                new PointF(0 * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, .3333333f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, .6666667f * h),
                new PointF(1 * w, .6666667f * h),
                new PointF(1 * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .6666667f * h),
                new PointF(0 * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, .6666667f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, .3333333f * h),
                new PointF(1 * w, .6666667f * h),
                new PointF(1 * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .3333333f * h),
                new PointF(0 * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, .6666667f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, 1 * h)
        });
        // A small square in the lower right, from .6 to .9333333 of each side. For 900 by 900 it
        // spans 540 to 840, a side of 300, one third of the size.
        shapePoints.add(new PointF[]{
                new PointF(.6f * w, .6f * h),
                new PointF(.6f * w, .9333333f * h),
                new PointF(.9333333f * w, .9333333f * h),
                new PointF(.9333333f * w, .6f * h)
        });
        // No GridCell is added to this group; only the inner shape at index 1 is selected.
        groupShapes = new TileGroup(shapePoints);
        groupShapes.setSelectedIndex(1);
        shapePoints = SharedSteps.addGroup(shapes, groupShapes);
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, 0 * h),
                new PointF(.3333333f * w, 0 * h),
                new PointF(.3333333f * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.3333333f * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, 1 * h),
                new PointF(.3333333f * w, 1 * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // The vertical seam slants from a third of the width along the top edge to two thirds
        // along the bottom.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, 0 * h),
                new PointF(.3333333f * w, 0 * h),
                new PointF(.6666667f * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.3333333f * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, 1 * h),
                new PointF(.6666667f * w, 1 * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, 0 * h),
                new PointF(.6666667f * w, 0 * h),
                new PointF(.6666667f * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.6666667f * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, 1 * h),
                new PointF(.6666667f * w, 1 * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // The reverse slant: two thirds of the width at the top and one third at the bottom.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, 0 * h),
                new PointF(.6666667f * w, 0 * h),
                new PointF(.3333333f * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.6666667f * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, 1 * h),
                new PointF(.3333333f * w, 1 * h)
        });

        // The final group goes into shapes directly instead of through SharedSteps.addTileGroup.
        groupShapes = new TileGroup(shapePoints);
        // Nothing follows, so no further point list is requested, and this group becomes the final
        // element appended to shapes.
        shapes.add(groupShapes);
    }
}
