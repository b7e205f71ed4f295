/*
 * Builds sixteen fixed layouts for a frame of the given width and height. Each layout is eight
 * axis-aligned rectangles that together cover the whole frame with no overlap. The constructor is
 * the only code. It first replaces the inherited shapes list, then fills a scratch list p with
 * corner arrays eight at a time, scaling fractional coordinates by width and height. After each of
 * the first fifteen sets of eight, p and shapes go to SharedSteps.addTileGroup, and p is rebound
 * to what that call returns. The sixteenth set is wrapped in a TileGroup and appended to shapes
 * directly.
 */
package app.tiles;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Has no fields or methods of its own: all work happens in the constructor, which writes into the
 * shapes field inherited from ShapeFactory. Because the class is final, a new layout is added by
 * editing the constructor, not by subclassing.
 */
public final class ApplyMosaicTask extends ShapeFactory {

    /**
     * shape configurations to consider
     *
     */
    public ApplyMosaicTask(int width, int height) {
        // Runs ShapeFactory's no-argument constructor before any layout is built; whatever that
        // leaves in shapes is replaced on the next line.
        super();
        // A fresh list must be in place before the first addTileGroup call, because that call
        // receives shapes as its second argument, and the final add at the end of the constructor
        // writes into the same list. Each instance therefore gets its own list.
        this.shapes = new ArrayList<>();
        // Scratch list for the layout being built. Each entry is a PointF[4] holding the corners
        // of one rectangle, given as fractions of the frame and scaled by width and height. An int
        // times a float is computed in float, so with width 1080, width * 0.25f gives x = 270.0.
        // Below, ranges are given as fractions, and top means smaller y.
        ArrayList<PointF[]> p = new ArrayList<PointF[]>();

        // Layout 1 is split at y = 0.5. The upper half has two quarter-width columns, [0,0.25] and
        // [0.25,0.5], then the right half cut into two strips at y = 0.25. The lower half has two
        // strips on the left cut at y = 0.75, then two quarter-width columns on the right. Every
        // tile is one eighth of the frame, so with 1080 by 1920 this first one spans x 0 to 270
        // and y 0 to 960.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.25f, height * 0.5f), new PointF(width * 0.25f, height * 0.0f), new PointF(width * 0.0f, height * 0.0f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 0.0f), new PointF(width * 0.25f, height * 0.0f), new PointF(width * 0.25f, height * 0.5f), new PointF(width * 0.5f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 1.0f, height * 0.0f), new PointF(width * 0.5f, height * 0.0f), new PointF(width * 0.5f, height * 0.25f), new PointF(width * 1.0f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 0.5f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 0.5f, height * 0.25f)});
        // Unlike the four entries above, this one goes round its rectangle the other way: bottom
        // left, top left, top right, bottom right. Start corner and winding are not fixed across
        // entries.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.75f), new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0.5f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.75f), new PointF(width * 0.5f, height * 0.75f), new PointF(width * 0.5f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 1.0f), new PointF(width * 0.75f, height * 1.0f), new PointF(width * 0.75f, height * 0.5f), new PointF(width * 0.5f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.75f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 0.75f, height * 0.5f)});
        // The eight corner arrays go with shapes to SharedSteps.addTileGroup, and p is rebound to
        // the list that call returns. The next layout's adds go into that returned list, not
        // necessarily the one just passed in. The same step closes each of the first fifteen
        // layouts.
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 2 has three bands of height one third. The top and bottom bands are cut into
        // thirds at x = 0.3333333 and 0.6666667. The middle band is cut in half at x = 0.5, giving
        // 3 + 2 + 3 tiles.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.3333333f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.3333333f)});
        // Neighbouring tiles use the same literal for their shared edge, so those edge coordinates
        // are equal even though the products are not whole numbers. With width 1080, width *
        // 0.3333333f comes out slightly under 360 for both this tile's left edge and the previous
        // tile's right edge, leaving no gap or overlap.
        p.add(new PointF[]{new PointF(width * 0.3333333f, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.0f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.3333333f), new PointF(width * 1.0f, height * 0.3333333f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.0f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.6666667f), new PointF(width * 0.0f, height * 0.3333333f), new PointF(width * 0.5f, height * 0.3333333f), new PointF(width * 0.5f, height * 0.6666667f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 0.6666667f), new PointF(width * 1.0f, height * 0.6666667f), new PointF(width * 1.0f, height * 0.3333333f), new PointF(width * 0.5f, height * 0.3333333f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 1.0f), new PointF(width * 0.6666667f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 1.0f, height * 0.6666667f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 0.6666667f, height * 1.0f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 3 is layout 2 turned on its side: three columns of width one third. The left and
        // right columns each hold three stacked tiles of height one third, and the middle column
        // is cut in half at y = 0.5.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.3333333f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.3333333f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.6666667f), new PointF(width * 0.0f, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.6666667f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.3333333f, height * 1.0f), new PointF(width * 0.3333333f, height * 0.5f), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.6666667f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 0.6666667f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 0.3333333f), new PointF(width * 1.0f, height * 0.3333333f), new PointF(width * 1.0f, height * 0.6666667f)});
        p.add(new PointF[]{new PointF(width * 1.0f, height * 0.3333333f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.3333333f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 4 uses bands bounded at y = 0.2916667 and y = 0.7083333, which sum to 1, so the
        // top and bottom bands have equal height and the middle band takes the rest. The top band
        // is cut into [0,0.25], [0.25,0.5] and [0.5,1], and the middle band into two halves. The
        // bottom band is cut into [0,0.5], [0.5,0.75] and [0.75,1], the top cuts reversed left to
        // right.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.2916667f), new PointF(width * 0.25f, height * 0.2916667f), new PointF(width * 0.25f, height * 0.0f), new PointF(width * 0.0f, height * 0.0f)});
        p.add(new PointF[]{new PointF(width * 0.25f, height * 0.2916667f), new PointF(width * 0.5f, height * 0.2916667f), new PointF(width * 0.5f, height * 0.0f), new PointF(width * 0.25f, height * 0.0f)});
        p.add(new PointF[]{new PointF(width * 1.0f, height * 0.0f), new PointF(width * 0.5f, height * 0.0f), new PointF(width * 0.5f, height * 0.2916667f), new PointF(width * 1.0f, height * 0.2916667f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.7083333f), new PointF(width * 0.5f, height * 0.7083333f), new PointF(width * 0.5f, height * 0.2916667f), new PointF(width * 0.0f, height * 0.2916667f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 0.7083333f), new PointF(width * 0.5f, height * 0.2916667f), new PointF(width * 1.0f, height * 0.2916667f), new PointF(width * 1.0f, height * 0.7083333f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.7083333f), new PointF(width * 0.5f, height * 0.7083333f), new PointF(width * 0.5f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 1.0f), new PointF(width * 0.75f, height * 1.0f), new PointF(width * 0.75f, height * 0.7083333f), new PointF(width * 0.5f, height * 0.7083333f)});
        p.add(new PointF[]{new PointF(width * 0.75f, height * 1.0f), new PointF(width * 0.75f, height * 0.7083333f), new PointF(width * 1.0f, height * 0.7083333f), new PointF(width * 1.0f, height * 1.0f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 5 has four columns of width one quarter, each cut once at a staggered height.
        // From left to right the cuts sit at y = 0.25, 0.75, 0.25 and 0.75, so the tall tile
        // alternates between bottom and top across the frame.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.25f, height * 0.0f), new PointF(width * 0.25f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.25f, height * 1.0f), new PointF(width * 0.25f, height * 0.25f), new PointF(width * 0.0f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.25f, height * 0.75f), new PointF(width * 0.5f, height * 0.75f), new PointF(width * 0.5f, height * 0.0f), new PointF(width * 0.25f, height * 0.0f)});
        p.add(new PointF[]{new PointF(width * 0.25f, height * 1.0f), new PointF(width * 0.25f, height * 0.75f), new PointF(width * 0.5f, height * 0.75f), new PointF(width * 0.5f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 1.0f), new PointF(width * 0.75f, height * 1.0f), new PointF(width * 0.75f, height * 0.25f), new PointF(width * 0.5f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 0.25f), new PointF(width * 0.5f, height * 0.0f), new PointF(width * 0.75f, height * 0.0f), new PointF(width * 0.75f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.75f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.75f), new PointF(width * 0.75f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 1.0f, height * 0.75f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 0.75f, height * 0.0f), new PointF(width * 0.75f, height * 0.75f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 6 is the regular grid of the same four columns, each cut at y = 0.5, giving eight
        // equal tiles of one quarter by one half.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.25f, height * 0.0f), new PointF(width * 0.25f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.25f, height * 1.0f), new PointF(width * 0.25f, height * 0.5f), new PointF(width * 0.0f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.25f, height * 0.5f), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0.5f, height * 0.0f), new PointF(width * 0.25f, height * 0.0f)});
        p.add(new PointF[]{new PointF(width * 0.25f, height * 1.0f), new PointF(width * 0.25f, height * 0.5f), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0.5f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 1.0f), new PointF(width * 0.75f, height * 1.0f), new PointF(width * 0.75f, height * 0.5f), new PointF(width * 0.5f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0.5f, height * 0.0f), new PointF(width * 0.75f, height * 0.0f), new PointF(width * 0.75f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.75f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 0.75f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 1.0f, height * 0.5f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 0.75f, height * 0.0f), new PointF(width * 0.75f, height * 0.5f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 7 splits the frame at x = 0.5833333. On the left, one wide tile covers y [0,0.5],
        // with a two-by-two block below it cut at x = 0.2916667 and y = 0.75. The right part is
        // three stacked tiles of height one third. Since 0.2916667 is about half of 0.5833333, the
        // small tiles have nearly equal widths. The count is 1 + 4 + 3 = 8.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.5833333f, height * 0.0f), new PointF(width * 0.5833333f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.75f), new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.2916667f, height * 0.5f), new PointF(width * 0.2916667f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 0.2916667f, height * 0.75f), new PointF(width * 0.2916667f, height * 0.5f), new PointF(width * 0.5833333f, height * 0.5f), new PointF(width * 0.5833333f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.75f), new PointF(width * 0.2916667f, height * 0.75f), new PointF(width * 0.2916667f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.2916667f, height * 1.0f), new PointF(width * 0.2916667f, height * 0.75f), new PointF(width * 0.5833333f, height * 0.75f), new PointF(width * 0.5833333f, height * 1.0f)});
        // The three arrays of this right column are identical to the right column of layout 8, so
        // those two layouts differ only in how the left part is cut.
        p.add(new PointF[]{new PointF(width * 0.5833333f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.3333333f), new PointF(width * 0.5833333f, height * 0.3333333f)});
        p.add(new PointF[]{new PointF(width * 1.0f, height * 0.3333333f), new PointF(width * 0.5833333f, height * 0.3333333f), new PointF(width * 0.5833333f, height * 0.6666667f), new PointF(width * 1.0f, height * 0.6666667f)});
        p.add(new PointF[]{new PointF(width * 0.5833333f, height * 1.0f), new PointF(width * 0.5833333f, height * 0.6666667f), new PointF(width * 1.0f, height * 0.6666667f), new PointF(width * 1.0f, height * 1.0f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 8 keeps that right column and re-cuts the left part. A top strip, y [0,0.25], is
        // split at x = 0.2916667. A middle block, y [0.25,0.5833333], is split at the same x. One
        // wide tile fills the bottom, y [0.5833333,1]. The count is 2 + 2 + 1 on the left plus 3
        // on the right.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.2916667f, height * 0.0f), new PointF(width * 0.2916667f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.2916667f, height * 0.25f), new PointF(width * 0.2916667f, height * 0.0f), new PointF(width * 0.5833333f, height * 0.0f), new PointF(width * 0.5833333f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.5833333f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.3333333f), new PointF(width * 0.5833333f, height * 0.3333333f)});
        p.add(new PointF[]{new PointF(width * 1.0f, height * 0.3333333f), new PointF(width * 0.5833333f, height * 0.3333333f), new PointF(width * 0.5833333f, height * 0.6666667f), new PointF(width * 1.0f, height * 0.6666667f)});
        p.add(new PointF[]{new PointF(width * 0.5833333f, height * 1.0f), new PointF(width * 0.5833333f, height * 0.6666667f), new PointF(width * 1.0f, height * 0.6666667f), new PointF(width * 1.0f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.5833333f), new PointF(width * 0.5833333f, height * 0.5833333f), new PointF(width * 0.5833333f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.2916667f, height * 0.25f), new PointF(width * 0.2916667f, height * 0.5833333f), new PointF(width * 0.0f, height * 0.5833333f), new PointF(width * 0.0f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.2916667f, height * 0.5833333f), new PointF(width * 0.2916667f, height * 0.25f), new PointF(width * 0.5833333f, height * 0.25f), new PointF(width * 0.5833333f, height * 0.5833333f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 9 works around x = 0.6666667. The right column holds four tiles of height one
        // quarter. The left two thirds have a top strip, y [0,0.25], cut at x = 0.3333333, and two
        // wide tiles below it split at y = 0.6666667. The count is 4 + 2 + 2 = 8.
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 0.6666667f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 1.0f, height * 0.25f), new PointF(width * 0.6666667f, height * 0.25f), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 1.0f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.75f), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 1.0f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.75f), new PointF(width * 0.6666667f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.25f), new PointF(width * 0.3333333f, height * 0.25f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.0f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.6666667f), new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.6666667f, height * 0.25f), new PointF(width * 0.6666667f, height * 0.6666667f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 10 has two quarter-height strips, each cut into thirds, above a bottom half cut
        // at x = 0.6666667 into a wide tile and a narrow one. The first three arrays are identical
        // to the first, fifth and sixth arrays of layout 9, so those tiles sit in the same place
        // in both layouts.
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 0.6666667f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.25f), new PointF(width * 0.3333333f, height * 0.25f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.0f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.3333333f, height * 0.25f), new PointF(width * 0.3333333f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.6666667f, height * 0.25f), new PointF(width * 0.3333333f, height * 0.25f), new PointF(width * 0.3333333f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 1.0f, height * 0.5f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 0.6666667f, height * 0.25f), new PointF(width * 0.6666667f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.6666667f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 0.6666667f, height * 0.5f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 11 is a regular grid of two columns, split at x = 0.5, and four rows of height
        // one quarter. The left column is listed top to bottom first, then the right column,
        // giving eight tiles of one half by one quarter.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.5f, height * 0.0f), new PointF(width * 0.5f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.5f, height * 0.25f), new PointF(width * 0.5f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.75f), new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0.5f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.75f), new PointF(width * 0.5f, height * 0.75f), new PointF(width * 0.5f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 0.5f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0.5f, height * 0.25f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 1.0f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 0.75f), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 1.0f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 1.0f), new PointF(width * 0.5f, height * 0.75f), new PointF(width * 1.0f, height * 0.75f), new PointF(width * 1.0f, height * 1.0f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 12 has four quarter-height rows. The top two are cut at x = 0.5 as in layout 11,
        // the third at x = 0.6666667 and the bottom one at x = 0.3333333, so the lower two rows
        // move the cut off centre in opposite directions. Entries are not listed in row order.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.5f, height * 0.0f), new PointF(width * 0.5f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.5f, height * 0.25f), new PointF(width * 0.5f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.75f), new PointF(width * 0.3333333f, height * 0.75f), new PointF(width * 0.3333333f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 0.5f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0.5f, height * 0.25f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 1.0f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.3333333f, height * 1.0f), new PointF(width * 0.3333333f, height * 0.75f), new PointF(width * 1.0f, height * 0.75f), new PointF(width * 1.0f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.75f), new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.6666667f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.75f), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 1.0f, height * 0.75f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 13 has the same four quarter-height rows, each cut once. The cut alternates
        // between x = 0.6666667 in rows one and three and x = 0.3333333 in rows two and four. The
        // last two arrays in this block fill the top row, so the listing order does not follow the
        // rows.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.3333333f, height * 0.25f), new PointF(width * 0.3333333f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.75f), new PointF(width * 0.3333333f, height * 0.75f), new PointF(width * 0.3333333f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.3333333f, height * 0.5f), new PointF(width * 0.3333333f, height * 0.25f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 1.0f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.3333333f, height * 1.0f), new PointF(width * 0.3333333f, height * 0.75f), new PointF(width * 1.0f, height * 0.75f), new PointF(width * 1.0f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.75f), new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.6666667f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.75f), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 1.0f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 1.0f, height * 0.25f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.25f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 14 cuts the top and bottom quarter-height rows into thirds. The two rows between
        // them stay whole, each a full-width band of height one quarter. The count is 3 + 1 + 1 +
        // 3 = 8.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.25f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.3333333f, height * 0.25f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 0.6666667f, height * 0.25f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.5f), new PointF(width * 0.0f, height * 0.25f), new PointF(width * 1.0f, height * 0.25f), new PointF(width * 1.0f, height * 0.5f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.75f), new PointF(width * 0.0f, height * 0.5f), new PointF(width * 1.0f, height * 0.5f), new PointF(width * 1.0f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.75f), new PointF(width * 0.3333333f, height * 0.75f), new PointF(width * 0.3333333f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.3333333f, height * 1.0f), new PointF(width * 0.6666667f, height * 1.0f), new PointF(width * 0.6666667f, height * 0.75f), new PointF(width * 0.3333333f, height * 0.75f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 1.0f), new PointF(width * 0.6666667f, height * 0.75f), new PointF(width * 1.0f, height * 0.75f), new PointF(width * 1.0f, height * 1.0f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 15 uses three bands of height one third. The top and bottom bands are cut into
        // thirds. The middle band, given by the last two arrays, holds a one-third tile on the
        // left and a two-thirds tile on the right.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.3333333f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.3333333f)});
        p.add(new PointF[]{new PointF(width * 0.3333333f, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.3333333f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0.3333333f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.3333333f, height * 1.0f), new PointF(width * 0.6666667f, height * 1.0f), new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 0.6666667f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 1.0f), new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 1.0f, height * 0.6666667f), new PointF(width * 1.0f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.3333333f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 0.3333333f), new PointF(width * 1.0f, height * 0.3333333f), new PointF(width * 1.0f, height * 0.6666667f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.6666667f), new PointF(width * 0.0f, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.6666667f)});
        p = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(p, shapes);
        // Layout 16 repeats the first six arrays of layout 15 exactly. Only the middle band
        // changes: it is cut at x = 0.6666667 instead of 0.3333333, so the wide tile moves to the
        // left.
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.3333333f), new PointF(width * 0.0f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.3333333f, height * 0.3333333f)});
        p.add(new PointF[]{new PointF(width * 0.3333333f, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 0.6666667f, height * 0.3333333f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.0f), new PointF(width * 1.0f, height * 0.0f), new PointF(width * 1.0f, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0.3333333f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.0f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.3333333f, height * 1.0f), new PointF(width * 0.6666667f, height * 1.0f), new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 0.6666667f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 1.0f), new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 1.0f, height * 0.6666667f), new PointF(width * 1.0f, height * 1.0f)});
        p.add(new PointF[]{new PointF(width * 0.0f, height * 0.6666667f), new PointF(width * 0.0f, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0.6666667f)});
        p.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 1.0f, height * 0.6666667f), new PointF(width * 1.0f, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0.3333333f)});

        // This last layout does not go through SharedSteps.addTileGroup: its list goes straight
        // into a new TileGroup, appended to shapes as the constructor's final step. Adding eight
        // more arrays just above this line, with no addTileGroup call in between, would merge them
        // into this layout instead of making a new one.
        this.shapes.add(new TileGroup(p));
    }

}
