/*
 * Builds a fixed catalogue of 20 tile patterns, each made of five polygons of PointF vertices
 * inside a w by h box. The sized constructor first turns a set of fractions into x and y
 * coordinates. It then fills one polygon list per pattern and passes it, with the inherited shapes
 * list, to a SharedSteps helper, and the list that helper returns collects the next pattern. Three
 * patterns are first wrapped in a TileGroup so they carry a selected polygon, and two of those
 * also get a GridCell layer. The last pattern is wrapped and added to shapes directly.
 */
package app.tiles;

import android.graphics.PointF;

import com.google.android.gms.measurement.internal.SharedSteps;

import java.util.ArrayList;

public final class TilePatternBuilder extends ShapeFactory {

    // Builds every tile pattern as a group of polygons scaled to w x h.
    public TilePatternBuilder(int w, int h) {
        // A new list replaces whatever shapes held before, so earlier contents are not kept in
        // this object; every group built below is passed along with this fresh list.
        shapes = new ArrayList<TileGroup>();
        // left and top always come out as 0, and right and bottom as w and h, so every polygon
        // below stays inside the box from (0, 0) to (w, h).
        float left = w * 0.0f;
        float top = 0.0f * h;
        float right = 1.0f * w;
        float bottom = h * 1.0f;
        float midX = w * 0.5f;
        float midY = h * 0.5f;
        // Each split point is a fraction of the width; for w = 600 they give x20 = 120, x25 = 150,
        // x29 ≈ 175, x33 ≈ 200, x42 ≈ 250, x58 ≈ 350, x67 ≈ 400, x71 ≈ 425, x75 = 450 and x80 =
        // 480, with fractions like 0.3333333 landing just below the round value (x33 = 199.99998).
        float x20 = w * 0.2f;
        float x25 = w * 0.25f;
        float x29 = w * 0.2916667f;
        float x33 = 0.3333333f * w;
        float x39 = w * 0.3888917f;
        float x42 = w * 0.4166667f;
        float x58 = 0.5833333f * w;
        float x61 = w * 0.6111109f;
        // x61 and x61b are separate values, about 366.667 and 366.665 for w = 600. x61 is used
        // only at the upper right octagon corner and x61b only at the lower right one, so each can
        // be moved alone.
        float x61b = w * 0.6111084f;
        float x67 = 0.6666667f * w;
        float x71 = 0.7083333f * w;
        float x75 = w * 0.75f;
        float x80 = w * 0.8f;
        // The y values reuse the x fractions against the height, so in a square box each yNN
        // equals the matching xNN, except y61, whose fraction differs from x61's.
        float y20 = h * 0.2f;
        float y25 = 0.25f * h;
        float y29 = 0.2916667f * h;
        float y33 = h * 0.3333333f;
        float y39 = h * 0.3888917f;
        float y42 = 0.4166667f * h;
        // y61 and y61b differ slightly, about 366.650 and 366.665 for h = 600. y61 appears only
        // with x39 at the lower left octagon corner and y61b only with x61b at the lower right
        // one, so editing one leaves the other corner in place.
        float y61 = h * 0.6110833f;
        float y61b = 0.6111084f * h;
        float y67 = h * 0.6666667f;
        float y71 = h * 0.7083333f;
        float y75 = h * 0.75f;
        float y80 = h * 0.8f;

        // Each entry is one polygon, given as a PointF array whose order is the order its corners
        // are listed; the raw list type means the element type is not checked when compiling.
        ArrayList polygons = new ArrayList<>();
        // First pattern: four rectangles wind around a centre square spanning x29 to x71 and y29
        // to y71. For w = h = 120 the centre runs from 35 to 85, and this first rectangle covers x
        // 0 to 85 and y 85 to 120.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, y71), new PointF(x71, y71), new PointF(x71, bottom)});
        polygons.add(new PointF[]{new PointF(left, top), new PointF(x29, top), new PointF(x29, y71), new PointF(left, y71)});
        polygons.add(new PointF[]{new PointF(right, top), new PointF(right, y29), new PointF(x29, y29), new PointF(x29, top)});
        polygons.add(new PointF[]{new PointF(x71, bottom), new PointF(right, bottom), new PointF(right, y29), new PointF(x71, y29)});
        polygons.add(new PointF[]{new PointF(x29, y71), new PointF(x29, y29), new PointF(x71, y29), new PointF(x71, y71)});
        // The helper gets this pattern's list together with shapes, and the list it returns
        // collects the next pattern. Without the reassignment, the next polygons would go into the
        // list already handed over.
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // Second pattern: four corner hexagons around a centre octagon. Each inner corner a
        // hexagon shares with the octagon is built from the same variables, for example (x39, y39)
        // in this hexagon and in the octagon, so shared edges meet exactly and such a coordinate
        // must be changed in both places.
        polygons.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(x20, midY),
                new PointF(x39, y39), new PointF(midX, y20), new PointF(midX, top)});
        polygons.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, midY),
                new PointF(x80, midY), new PointF(x61, y39), new PointF(midX, y20)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, midY), new PointF(x20, midY),
                new PointF(x39, y61), new PointF(midX, y80), new PointF(midX, bottom)});
        polygons.add(new PointF[]{new PointF(midX, bottom), new PointF(midX, y80), new PointF(x61b, y61b),
                new PointF(x80, midY), new PointF(right, midY), new PointF(right, bottom)});
        // The octagon is the only eight-cornered polygon in this builder. Its tips (x20, midY) and
        // (x80, midY) are also where the left pair and the right pair of hexagons meet, and (midX,
        // y20) and (midX, y80) are where the top pair and the bottom pair meet.
        polygons.add(new PointF[]{new PointF(midX, y80), new PointF(x39, y61), new PointF(x20, midY),
                new PointF(x39, y39), new PointF(midX, y20), new PointF(x61, y39), new PointF(x80, midY),
                new PointF(x61b, y61b)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // The left half is split at midY into two quarters, and the right half into three bands at
        // y33 and y67, so for h = 300 the right cells are 100 tall and the left ones 150.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, midY), new PointF(left, midY)});
        polygons.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(midX, midY), new PointF(midX, top)});
        polygons.add(new PointF[]{new PointF(midX, bottom), new PointF(right, bottom), new PointF(right, y67), new PointF(midX, y67)});
        polygons.add(new PointF[]{new PointF(right, top), new PointF(midX, top), new PointF(midX, y33), new PointF(right, y33)});
        polygons.add(new PointF[]{new PointF(right, y67), new PointF(right, y33), new PointF(midX, y33), new PointF(midX, y67)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // The four quadrants already cover the whole box, so the fifth square, from x25 to x75,
        // lies on top of them rather than filling a gap.
        polygons.add(new PointF[]{new PointF(left, midY), new PointF(midX, midY), new PointF(midX, top), new PointF(left, top)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, midY), new PointF(left, midY)});
        polygons.add(new PointF[]{new PointF(midX, midY), new PointF(right, midY), new PointF(right, top), new PointF(midX, top)});
        polygons.add(new PointF[]{new PointF(midX, bottom), new PointF(midX, midY), new PointF(right, midY), new PointF(right, bottom)});
        polygons.add(new PointF[]{new PointF(x25, y25), new PointF(x25, y75), new PointF(x75, y75), new PointF(x75, y25)});
        // The TileGroup keeps this list object itself, not a copy, so it holds exactly the
        // polygons added above.
        TileGroup group = new TileGroup(polygons);
        // Index 4 is the fifth polygon, the centre square. If this list ever held fewer than five
        // entries, the call would change nothing and selectedIndex would stay -1 with no error.
        group.setSelectedIndex(4);
        // Unlike the plain patterns, this group gets its selection before it is passed with shapes
        // to SharedSteps.addGroup.
        polygons = SharedSteps.addGroup(shapes, group);

        // The bottom half is split at midX into two cells, and the top half into three columns at
        // x33 and x67; for w = 600 the top columns are about 200 wide and the bottom cells 300.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, midY), new PointF(midX, midY), new PointF(midX, bottom)});
        polygons.add(new PointF[]{new PointF(right, bottom), new PointF(right, midY), new PointF(midX, midY), new PointF(midX, bottom)});
        polygons.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(x33, midY), new PointF(x33, top)});
        polygons.add(new PointF[]{new PointF(x67, top), new PointF(x33, top), new PointF(x33, midY), new PointF(x67, midY)});
        polygons.add(new PointF[]{new PointF(right, top), new PointF(x67, top), new PointF(x67, midY), new PointF(right, midY)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        polygons.add(new PointF[]{new PointF(left, midY), new PointF(midX, midY), new PointF(midX, top), new PointF(left, top)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, midY), new PointF(left, midY)});
        polygons.add(new PointF[]{new PointF(midX, midY), new PointF(right, midY), new PointF(right, top), new PointF(midX, top)});
        polygons.add(new PointF[]{new PointF(midX, bottom), new PointF(midX, midY), new PointF(right, midY), new PointF(right, bottom)});
        // This centre square runs from x20 to x80 and from y20 to y80, wider than the x25 to x75
        // square of the earlier quadrant pattern; for w = 600 that is 120 to 480 instead of 150 to
        // 450.
        polygons.add(new PointF[]{new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80), new PointF(x80, y20)});
        group = new TileGroup(polygons);
        // The layer is attached before the selection is set. In TileGroup these two steps touch
        // separate fields, so their order does not change the result. The first argument matches
        // the index selected on the next line.
        group.layers.add(new GridCell(4, 2131231571));
        group.setSelectedIndex(4);
        polygons = SharedSteps.addGroup(shapes, group);

        // Five diamonds: one centred in the box and one per quadrant. Each corner diamond shares
        // an edge with the centre one, for instance (x25, midY) to (midX, y25) for the top left.
        // Areas such as the triangle (0, 0), (x25, 0), (0, y25) lie outside every diamond.
        polygons.add(new PointF[]{new PointF(midX, y25), new PointF(x25, midY), new PointF(midX, y75), new PointF(x75, midY)});
        polygons.add(new PointF[]{new PointF(x25, top), new PointF(left, y25), new PointF(x25, midY), new PointF(midX, y25)});
        polygons.add(new PointF[]{new PointF(x75, top), new PointF(midX, y25), new PointF(x75, midY), new PointF(right, y25)});
        polygons.add(new PointF[]{new PointF(x25, midY), new PointF(left, y75), new PointF(x25, bottom), new PointF(midX, y75)});
        polygons.add(new PointF[]{new PointF(x75, midY), new PointF(midX, y75), new PointF(x75, bottom), new PointF(right, y75)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        polygons.add(new PointF[]{new PointF(left, midY), new PointF(midX, midY), new PointF(midX, top), new PointF(left, top)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, midY), new PointF(left, midY)});
        polygons.add(new PointF[]{new PointF(midX, midY), new PointF(right, midY), new PointF(right, top), new PointF(midX, top)});
        polygons.add(new PointF[]{new PointF(midX, bottom), new PointF(midX, midY), new PointF(right, midY), new PointF(right, bottom)});
        // These are the same five polygons as the earlier x25 to x75 quadrant pattern; this group
        // differs from it only by the GridCell layer added next.
        polygons.add(new PointF[]{new PointF(x25, y25), new PointF(x25, y75), new PointF(x75, y75), new PointF(x75, y25)});
        group = new TileGroup(polygons);
        group.layers.add(new GridCell(4, 2131231566));
        group.setSelectedIndex(4);
        polygons = SharedSteps.addGroup(shapes, group);

        // Three bands are split at y33 and y67. The bottom band is cut at x33, the middle band is
        // whole, and the top band is cut at x67; for w = h = 300 the cuts fall at 100 and 200.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, y67), new PointF(x33, y67), new PointF(x33, bottom)});
        polygons.add(new PointF[]{new PointF(right, bottom), new PointF(right, y67), new PointF(x33, y67), new PointF(x33, bottom)});
        polygons.add(new PointF[]{new PointF(left, y33), new PointF(right, y33), new PointF(right, y67), new PointF(left, y67)});
        polygons.add(new PointF[]{new PointF(left, y33), new PointF(left, top), new PointF(x67, top), new PointF(x67, y33)});
        polygons.add(new PointF[]{new PointF(x67, top), new PointF(right, top), new PointF(right, y33), new PointF(x67, y33)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // This mirrors the previous layout: the bottom band is now cut at x67 and the top band at
        // x33.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, y67), new PointF(x67, y67), new PointF(x67, bottom)});
        polygons.add(new PointF[]{new PointF(right, bottom), new PointF(right, y67), new PointF(x67, y67), new PointF(x67, bottom)});
        polygons.add(new PointF[]{new PointF(left, y33), new PointF(right, y33), new PointF(right, y67), new PointF(left, y67)});
        polygons.add(new PointF[]{new PointF(left, y33), new PointF(left, top), new PointF(x33, top), new PointF(x33, y33)});
        polygons.add(new PointF[]{new PointF(x33, top), new PointF(right, top), new PointF(right, y33), new PointF(x33, y33)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // A left column up to x33 is split at midY. The right two thirds hold a tall block from
        // the top down to y67, with two cells below it cut at x67.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(x33, bottom), new PointF(x33, midY), new PointF(left, midY)});
        polygons.add(new PointF[]{new PointF(left, top), new PointF(left, midY), new PointF(x33, midY), new PointF(x33, top)});
        polygons.add(new PointF[]{new PointF(right, y67), new PointF(right, top), new PointF(x33, top), new PointF(x33, y67)});
        polygons.add(new PointF[]{new PointF(x33, bottom), new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, bottom)});
        polygons.add(new PointF[]{new PointF(right, bottom), new PointF(right, y67), new PointF(x67, y67), new PointF(x67, bottom)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // Same as the previous layout, except the left column is split at y33 instead of midY,
        // giving a short top cell and a tall bottom one.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(x33, bottom), new PointF(x33, y33), new PointF(left, y33)});
        polygons.add(new PointF[]{new PointF(left, top), new PointF(left, y33), new PointF(x33, y33), new PointF(x33, top)});
        polygons.add(new PointF[]{new PointF(right, y67), new PointF(right, top), new PointF(x33, top), new PointF(x33, y67)});
        polygons.add(new PointF[]{new PointF(x33, bottom), new PointF(x33, y67), new PointF(x67, y67), new PointF(x67, bottom)});
        polygons.add(new PointF[]{new PointF(right, bottom), new PointF(right, y67), new PointF(x67, y67), new PointF(x67, bottom)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // Off-centre cuts at x42 and x58, about 250 and 350 for w = 600. The lower left block runs
        // to x58 from y33 down, the strip beside it is split at y67, and the top band is cut at
        // x42.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(x58, bottom), new PointF(x58, y33), new PointF(left, y33)});
        polygons.add(new PointF[]{new PointF(x58, bottom), new PointF(right, bottom), new PointF(right, y67), new PointF(x58, y67)});
        polygons.add(new PointF[]{new PointF(right, y33), new PointF(x58, y33), new PointF(x58, y67), new PointF(right, y67)});
        polygons.add(new PointF[]{new PointF(right, top), new PointF(x42, top), new PointF(x42, y33), new PointF(right, y33)});
        polygons.add(new PointF[]{new PointF(left, top), new PointF(x42, top), new PointF(x42, y33), new PointF(left, y33)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // A full-height left column runs to x33, and the remaining two thirds are split at midY
        // and at x67 into four cells.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(x33, bottom), new PointF(x33, top), new PointF(left, top)});
        polygons.add(new PointF[]{new PointF(x67, top), new PointF(x33, top), new PointF(x33, midY), new PointF(x67, midY)});
        polygons.add(new PointF[]{new PointF(right, top), new PointF(x67, top), new PointF(x67, midY), new PointF(right, midY)});
        polygons.add(new PointF[]{new PointF(x67, bottom), new PointF(x67, midY), new PointF(x33, midY), new PointF(x33, bottom)});
        polygons.add(new PointF[]{new PointF(right, bottom), new PointF(right, midY), new PointF(x67, midY), new PointF(x67, bottom)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // The top band, down to y42, holds three cells cut at x33 and x67. Below it the bottom is
        // cut once at x67, so the lower left cell is two thirds wide.
        polygons.add(new PointF[]{new PointF(left, top), new PointF(left, y42), new PointF(x33, y42), new PointF(x33, top)});
        polygons.add(new PointF[]{new PointF(x67, top), new PointF(x67, y42), new PointF(x33, y42), new PointF(x33, top)});
        polygons.add(new PointF[]{new PointF(right, top), new PointF(x67, top), new PointF(x67, y42), new PointF(right, y42)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(x67, bottom), new PointF(x67, y42), new PointF(left, y42)});
        polygons.add(new PointF[]{new PointF(right, bottom), new PointF(right, y42), new PointF(x67, y42), new PointF(x67, bottom)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // A left block up to x58 spans the full height. The strip to its right is cut into four
        // equal bands at y25, midY and y75, so for h = 400 each band is 100 tall.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, top), new PointF(x58, top), new PointF(x58, bottom)});
        polygons.add(new PointF[]{new PointF(right, top), new PointF(x58, top), new PointF(x58, y25), new PointF(right, y25)});
        polygons.add(new PointF[]{new PointF(x58, y25), new PointF(x58, midY), new PointF(right, midY), new PointF(right, y25)});
        polygons.add(new PointF[]{new PointF(x58, midY), new PointF(x58, y75), new PointF(right, y75), new PointF(right, midY)});
        polygons.add(new PointF[]{new PointF(right, bottom), new PointF(right, y75), new PointF(x58, y75), new PointF(x58, bottom)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // A full-width top band runs down to y33, then the middle and bottom bands are each halved
        // at midX.
        polygons.add(new PointF[]{new PointF(left, y33), new PointF(left, top), new PointF(right, top), new PointF(right, y33)});
        polygons.add(new PointF[]{new PointF(left, y33), new PointF(left, y67), new PointF(midX, y67), new PointF(midX, y33)});
        polygons.add(new PointF[]{new PointF(midX, y67), new PointF(right, y67), new PointF(right, y33), new PointF(midX, y33)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(midX, bottom), new PointF(midX, y67), new PointF(left, y67)});
        polygons.add(new PointF[]{new PointF(midX, bottom), new PointF(right, bottom), new PointF(right, y67), new PointF(midX, y67)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // The stacking is reversed: the top and middle bands are halved at midX, and the
        // full-width band sits at the bottom from y67.
        polygons.add(new PointF[]{new PointF(left, top), new PointF(left, y33), new PointF(midX, y33), new PointF(midX, top)});
        polygons.add(new PointF[]{new PointF(midX, y33), new PointF(right, y33), new PointF(right, top), new PointF(midX, top)});
        polygons.add(new PointF[]{new PointF(left, y67), new PointF(midX, y67), new PointF(midX, y33), new PointF(left, y33)});
        polygons.add(new PointF[]{new PointF(midX, y67), new PointF(right, y67), new PointF(right, y33), new PointF(midX, y33)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, y67), new PointF(right, y67), new PointF(right, bottom)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // The middle band is cut at x42, the bottom band is whole, and the top band is cut at x58,
        // so the two vertical cuts do not line up.
        polygons.add(new PointF[]{new PointF(left, y67), new PointF(x42, y67), new PointF(x42, y33), new PointF(left, y33)});
        polygons.add(new PointF[]{new PointF(x42, y67), new PointF(right, y67), new PointF(right, y33), new PointF(x42, y33)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, y67), new PointF(right, y67), new PointF(right, bottom)});
        polygons.add(new PointF[]{new PointF(left, y33), new PointF(left, top), new PointF(x58, top), new PointF(x58, y33)});
        polygons.add(new PointF[]{new PointF(right, y33), new PointF(right, top), new PointF(x58, top), new PointF(x58, y33)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // The same three bands with the cuts moved: the top band is cut at x58, the bottom band at
        // x42, and the middle band is left whole.
        polygons.add(new PointF[]{new PointF(left, y33), new PointF(left, top), new PointF(x58, top), new PointF(x58, y33)});
        polygons.add(new PointF[]{new PointF(right, y33), new PointF(right, top), new PointF(x58, top), new PointF(x58, y33)});
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, y67), new PointF(x42, y67), new PointF(x42, bottom)});
        polygons.add(new PointF[]{new PointF(x42, y67), new PointF(right, y67), new PointF(right, bottom), new PointF(x42, bottom)});
        polygons.add(new PointF[]{new PointF(left, y67), new PointF(left, y33), new PointF(right, y33), new PointF(right, y67)});
        polygons = SharedSteps.addTileGroup(polygons, shapes);

        // The same bands as the earlier x33 and x67 layout, but both the bottom and the top bands
        // are cut at midX.
        polygons.add(new PointF[]{new PointF(left, bottom), new PointF(left, y67), new PointF(midX, y67), new PointF(midX, bottom)});
        polygons.add(new PointF[]{new PointF(right, bottom), new PointF(right, y67), new PointF(midX, y67), new PointF(midX, bottom)});
        polygons.add(new PointF[]{new PointF(left, y33), new PointF(right, y33), new PointF(right, y67), new PointF(left, y67)});
        polygons.add(new PointF[]{new PointF(left, y33), new PointF(left, top), new PointF(midX, top), new PointF(midX, y33)});
        polygons.add(new PointF[]{new PointF(midX, top), new PointF(right, top), new PointF(right, y33), new PointF(midX, y33)});
        // The last pattern is wrapped and added to shapes here without a SharedSteps helper. No
        // selection is set, so its selectedIndex stays -1 and its layers list stays empty, and no
        // new list is fetched since no further pattern follows.
        shapes.add(new TileGroup(polygons));
    }

    /**
     * Does not assign shapes or build any pattern; only the sized constructor fills the catalogue.
     */
    public TilePatternBuilder() {}
}
