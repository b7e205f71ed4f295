/*
 * Defines twenty-two fixed tile groups of three polygons each, with every corner a fraction of the
 * given width or height in pixels. For each group the polygons are added to a point list, and the
 * order they are added in is their index within that group, which GridCell first arguments and
 * selected indices refer to by number. Plain groups then go with the inherited shapes list to
 * SharedSteps.addTileGroup. Layered or selected groups are wrapped in a TileGroup and passed to
 * SharedSteps.addGroup. Each call returns the list the next group is built in, so the sequence is
 * strictly ordered; the last group is added to shapes directly.
 */
package app.tiles;

import android.graphics.PointF;

import java.util.ArrayList;

import com.google.android.gms.measurement.internal.SharedSteps;

/**
 * Defines the shapes of view groups to be arranged
 */
public final class TriptychLayout extends ShapeFactory {

    /**
     * Every coordinate below is a fraction times width or height, kept as an unrounded float.
     * Where two polygons use the same fraction, their shared edge is identical.
     */
    public TriptychLayout(int width, int height) {
        float w = width;
        float h = height;

        // shapes has to exist before the first SharedSteps.addTileGroup call, because that call is passed this list.
        shapes = new ArrayList<>();
        // Reassigned after each SharedSteps call to the list that call returns, so at any moment
        // it holds only the current group's polygons.
        ArrayList<PointF[]> shapePoints;

        // Corner points are given as fractions of the width and height
        shapePoints = new ArrayList<>();
        // The centre column is added first, making it index 0, with the left column at 1 and the
        // right column at 2. For a width of 900 they span about 300 to 600, 0 to 300 and 600 to
        // 900.
        shapePoints.add(new PointF[]{
                new PointF(.3333333f * w, 1 * h),
                new PointF(.3333333f * w, 0 * h),
                new PointF(.6666667f * w, 0 * h),
                new PointF(.6666667f * w, 1 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(.3333333f * w, 1 * h),
                new PointF(.3333333f * w, 0 * h),
                new PointF(0 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.6666667f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, 0 * h),
                new PointF(.6666667f * w, 0 * h)
        });
        // This is a plain group with no layers or selection, and the returned list receives the
        // next group.
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // Top half, bottom half, then a rectangle inset by a fifth on every side that straddles
        // their seam. For 1000 by 1000 it covers 200 to 800 both ways.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 0 * h),
                new PointF(0 * w, .5f * h),
                new PointF(1 * w, .5f * h),
                new PointF(1 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .5f * h),
                new PointF(0 * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, .5f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.2f * w, .2f * h),
                new PointF(.2f * w, .8f * h),
                new PointF(.8f * w, .8f * h),
                new PointF(.8f * w, .2f * h)
        });
        // Groups that need layers or a selection are wrapped in a TileGroup. Plain groups go
        // through SharedSteps.addTileGroup with the point list instead.
        TileGroup layersGroup = new TileGroup(shapePoints);
        // The GridCell's first argument and the selected index are both 2, the position of the
        // inset rectangle added last.
        layersGroup.layers.add(new GridCell(2, 2131231566));
        layersGroup.setSelectedIndex(2);
        // addGroup takes shapes first and the group second, the reverse of addTileGroup's argument
        // order.
        shapePoints = SharedSteps.addGroup(shapes, layersGroup);
        // The left column is stacked in two halves reaching .58w. A band then runs from .42w to
        // the right edge across the middle half of the height, so for a width of 1000 the band
        // overlaps the column from 420 to 580.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 0 * h),
                new PointF(0 * w, .5f * h),
                new PointF(.58f * w, .5f * h),
                new PointF(.58f * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .5f * h),
                new PointF(0 * w, 1 * h),
                new PointF(.58f * w, 1 * h),
                new PointF(.58f * w, .5f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.42f * w, .25f * h),
                new PointF(.42f * w, .75f * h),
                new PointF(1 * w, .75f * h),
                new PointF(1 * w, .25f * h)
        });
        // All three polygons get a GridCell, with first arguments 0, 1 and 2 and the same second
        // argument. Unlike the neighbouring groups, no selected index is set.
        layersGroup = new TileGroup(shapePoints);
        layersGroup.layers.add(new GridCell(0, 2131231572));
        layersGroup.layers.add(new GridCell(1, 2131231572));
        layersGroup.layers.add(new GridCell(2, 2131231572));
        shapePoints = SharedSteps.addGroup(shapes, layersGroup);
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 0 * h),
                new PointF(0 * w, 1 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(.5f * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, 0 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, 0 * h)
        });
        // A diamond whose corners are the edge midpoints of a centred half-size box. For 800 by
        // 800 they are (200,400), (400,600), (600,400) and (400,200).
        shapePoints.add(new PointF[]{
                new PointF(.25f * w, .5f * h),
                new PointF(.5f * w, .75f * h),
                new PointF(.75f * w, .5f * h),
                new PointF(.5f * w, .25f * h)
        });
        layersGroup = new TileGroup(shapePoints);
        // No GridCell is added here; only the diamond at index 2 is selected.
        layersGroup.setSelectedIndex(2);
        shapePoints = SharedSteps.addGroup(shapes, layersGroup);
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 0 * h),
                new PointF(0 * w, .5f * h),
                new PointF(1 * w, .5f * h),
                new PointF(1 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .5f * h),
                new PointF(0 * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, .5f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.2f * w, .2f * h),
                new PointF(.2f * w, .8f * h),
                new PointF(.8f * w, .8f * h),
                new PointF(.8f * w, .2f * h)
        });
        layersGroup = new TileGroup(shapePoints);
        // Same halves and inset as the second group; only the GridCell's second argument differs
        // from it.
        layersGroup.layers.add(new GridCell(2, 2131231571));
        layersGroup.setSelectedIndex(2);
        shapePoints = SharedSteps.addGroup(shapes, layersGroup);
        // The right half comes first, then the left half cut at mid-height into a lower and an
        // upper quarter. For 1000 by 1000 these quarters span y 500 to 1000 and 0 to 500.
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, 0 * h),
                new PointF(.5f * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(.5f * w, .5f * h),
                new PointF(0 * w, .5f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .5f * h),
                new PointF(0 * w, 0 * h),
                new PointF(.5f * w, 0 * h),
                new PointF(.5f * w, .5f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // Left and right halves this time, with the same centred inset at index 2.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 0 * h),
                new PointF(0 * w, 1 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(.5f * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, 0 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.2f * w, .2f * h),
                new PointF(.2f * w, .8f * h),
                new PointF(.8f * w, .8f * h),
                new PointF(.8f * w, .2f * h)
        });
        layersGroup = new TileGroup(shapePoints);
        layersGroup.layers.add(new GridCell(2, 2131231572));
        layersGroup.setSelectedIndex(2);
        shapePoints = SharedSteps.addGroup(shapes, layersGroup);
        // The right two thirds come first, then the left third cut at half height. For a width of
        // 900 the right part starts at about 300.
        shapePoints.add(new PointF[]{
                new PointF(.3333333f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, 0 * h),
                new PointF(.3333333f * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(.3333333f * w, 1 * h),
                new PointF(.3333333f * w, .5f * h),
                new PointF(0 * w, .5f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .5f * h),
                new PointF(0 * w, 0 * h),
                new PointF(.3333333f * w, 0 * h),
                new PointF(.3333333f * w, .5f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 0 * h),
                new PointF(0 * w, 1 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(.5f * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, 0 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.2f * w, .2f * h),
                new PointF(.2f * w, .8f * h),
                new PointF(.8f * w, .8f * h),
                new PointF(.8f * w, .2f * h)
        });
        layersGroup = new TileGroup(shapePoints);
        // Uses the same GridCell second argument as the second group, so the two differ only in
        // splitting vertically rather than horizontally.
        layersGroup.layers.add(new GridCell(2, 2131231566));
        layersGroup.setSelectedIndex(2);
        shapePoints = SharedSteps.addGroup(shapes, layersGroup);
        // The right half, then the left half cut at two thirds of the height. For a height of 1200
        // the lower-left piece spans y of about 800 to 1200.
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, 0 * h),
                new PointF(.5f * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(.5f * w, .6666667f * h),
                new PointF(0 * w, .6666667f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .6666667f * h),
                new PointF(0 * w, 0 * h),
                new PointF(.5f * w, 0 * h),
                new PointF(.5f * w, .6666667f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 0 * h),
                new PointF(0 * w, .5f * h),
                new PointF(1 * w, .5f * h),
                new PointF(1 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .5f * h),
                new PointF(0 * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, .5f * h)
        });
        // This inset is a fifth in from the sides but a quarter in from the top and bottom. For
        // 1000 by 800 it spans x 200 to 800 and y 200 to 600.
        shapePoints.add(new PointF[]{
                new PointF(.2f * w, .25f * h),
                new PointF(.2f * w, .75f * h),
                new PointF(.8f * w, .75f * h),
                new PointF(.8f * w, .25f * h)
        });
        layersGroup = new TileGroup(shapePoints);
        // No GridCell is added here; only the inset at index 2 is selected.
        layersGroup.setSelectedIndex(2);
        shapePoints = SharedSteps.addGroup(shapes, layersGroup);
        // The right third comes first, then the left two thirds cut at mid-height.
        shapePoints.add(new PointF[]{
                new PointF(.6666667f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, 0 * h),
                new PointF(.6666667f * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(.6666667f * w, 1 * h),
                new PointF(.6666667f * w, .5f * h),
                new PointF(0 * w, .5f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .5f * h),
                new PointF(0 * w, 0 * h),
                new PointF(.6666667f * w, 0 * h),
                new PointF(.6666667f * w, .5f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // Mirrors the earlier right-half group: the left half comes first, then the right half is
        // cut at mid-height into an upper and a lower quarter.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(.5f * w, 0 * h),
                new PointF(0 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, 0 * h),
                new PointF(.5f * w, .5f * h),
                new PointF(1 * w, .5f * h),
                new PointF(1 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, .5f * h),
                new PointF(.5f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, .5f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 0 * h),
                new PointF(0 * w, 1 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(.5f * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, 0 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, 0 * h)
        });
        // The same quarter-height inset as the top/bottom group above, now over left and right
        // halves. Like that group, it adds no GridCell and only selects index 2.
        shapePoints.add(new PointF[]{
                new PointF(.2f * w, .25f * h),
                new PointF(.2f * w, .75f * h),
                new PointF(.8f * w, .75f * h),
                new PointF(.8f * w, .25f * h)
        });
        layersGroup = new TileGroup(shapePoints);
        layersGroup.setSelectedIndex(2);
        shapePoints = SharedSteps.addGroup(shapes, layersGroup);
        // The left third comes first, then the right two thirds are cut at mid-height into upper
        // and lower pieces.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(.3333333f * w, 1 * h),
                new PointF(.3333333f * w, 0 * h),
                new PointF(0 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.3333333f * w, 0 * h),
                new PointF(.3333333f * w, .5f * h),
                new PointF(1 * w, .5f * h),
                new PointF(1 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.3333333f * w, .5f * h),
                new PointF(.3333333f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, .5f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // The left two thirds come first, then the right third is cut at mid-height.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(.6666667f * w, 1 * h),
                new PointF(.6666667f * w, 0 * h),
                new PointF(0 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.6666667f * w, 0 * h),
                new PointF(.6666667f * w, .5f * h),
                new PointF(1 * w, .5f * h),
                new PointF(1 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.6666667f * w, .5f * h),
                new PointF(.6666667f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, .5f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // Three equal horizontal bands listed top to bottom. For a height of 1500 they span about
        // 0 to 500, 500 to 1000 and 1000 to 1500.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .3333333f * h),
                new PointF(1 * w, .3333333f * h),
                new PointF(1 * w, 0 * h),
                new PointF(0 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .6666667f * h),
                new PointF(0 * w, .3333333f * h),
                new PointF(1 * w, .3333333f * h),
                new PointF(1 * w, .6666667f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, .6666667f * h),
                new PointF(1 * w, .6666667f * h),
                new PointF(1 * w, 1 * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // The top third band comes first, then the lower two thirds are split into left and right
        // halves at .5w.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .3333333f * h),
                new PointF(1 * w, .3333333f * h),
                new PointF(1 * w, 0 * h),
                new PointF(0 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(.5f * w, 1 * h),
                new PointF(.5f * w, .3333333f * h),
                new PointF(0 * w, .3333333f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, .3333333f * h),
                new PointF(.5f * w, .3333333f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // The bottom half comes first, then the top half is split into left and right quarters.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, .5f * h),
                new PointF(0 * w, .5f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .5f * h),
                new PointF(0 * w, 0 * h),
                new PointF(.5f * w, 0 * h),
                new PointF(.5f * w, .5f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, .5f * h),
                new PointF(.5f * w, .5f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // Bands of a quarter, a half and a quarter of the height. For a height of 800 they sit at
        // 0 to 200, 200 to 600 and 600 to 800.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .25f * h),
                new PointF(1 * w, .25f * h),
                new PointF(1 * w, 0 * h),
                new PointF(0 * w, 0 * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .75f * h),
                new PointF(0 * w, .25f * h),
                new PointF(1 * w, .25f * h),
                new PointF(1 * w, .75f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(0 * w, .75f * h),
                new PointF(1 * w, .75f * h),
                new PointF(1 * w, 1 * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // The bottom third comes first, then the top two thirds are split into left and right
        // halves.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, .6666667f * h),
                new PointF(0 * w, .6666667f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .6666667f * h),
                new PointF(0 * w, 0 * h),
                new PointF(.5f * w, 0 * h),
                new PointF(.5f * w, .6666667f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, .6666667f * h),
                new PointF(.5f * w, .6666667f * h)
        });
        shapePoints = SharedSteps.addTileGroup(shapePoints, shapes);
        // The bottom two thirds come first, then the top third is split into left and right
        // halves.
        shapePoints.add(new PointF[]{
                new PointF(0 * w, 1 * h),
                new PointF(1 * w, 1 * h),
                new PointF(1 * w, .3333333f * h),
                new PointF(0 * w, .3333333f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(0 * w, .3333333f * h),
                new PointF(0 * w, 0 * h),
                new PointF(.5f * w, 0 * h),
                new PointF(.5f * w, .3333333f * h)
        });
        shapePoints.add(new PointF[]{
                new PointF(.5f * w, 0 * h),
                new PointF(1 * w, 0 * h),
                new PointF(1 * w, .3333333f * h),
                new PointF(.5f * w, .3333333f * h)
        });

        // The last group is appended to shapes directly rather than passed to addTileGroup, so no
        // further point list is requested and it ends up as the final element of shapes.
        shapes.add(new TileGroup(shapePoints));
    }
}
