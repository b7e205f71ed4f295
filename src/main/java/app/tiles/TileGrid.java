/*
 * Builds, once in the constructor, nine layouts that each split a w by h rectangle into nine
 * axis-aligned rectangles. Each rectangle is four PointF corners whose coordinates are fixed
 * fractions of w and h. The layouts are filled one after another in a scratch list. Before each
 * new layout starts, the finished list and the inherited shapes list are passed to
 * SharedSteps.addTileGroup, and the next nine rectangles go into the list it returns. The ninth
 * layout skips that call and is wrapped directly in a TileGroup added to shapes. No other method
 * is shown, so nothing here rebuilds the layouts for a different size.
 */
package app.tiles;

import android.graphics.PointF;

import com.google.android.gms.measurement.internal.SharedSteps;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of ShapeFactory that adds only a constructor; the shapes list it fills is the inherited
 * field that the constructor assigns through this.shapes.
 */
public final class TileGrid extends ShapeFactory {

    /**
     * w and h are the full width and height. Every corner is w or h times a fraction between 0 and
     * 1, so all points lie within (0,0) to (w,h), with y growing downward as on an Android canvas.
     * The int arguments are widened to float before each multiplication. With w or h at zero,
     * every rectangle in the matching direction collapses to a line. Example: w=400, h=800 makes
     * the layer-1 upper left rectangle span x 0..100 and y 0..200.
     */
    public TileGrid(int w, int h) {
        // initial shapes in the pool to filter for the next layer
        this.shapes = new ArrayList<>();

        // Temporary list holding the shapes of the layer being built
        List<PointF[]> offering = new ArrayList<>();

        // layer 1, quarter grid
        offering.add(new PointF[]{
                // upper left
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.25f)});
        // Spans x 0.25w..0.75w, so the middle column is twice as wide as each outer column; with
        // w=400 and h=800 it covers x 100..300, y 0..200. Its corners run bottom-left,
        // bottom-right, top-right, top-left, while the upper left rectangle runs bottom-left,
        // top-left, top-right, bottom-right, so corner order is not the same from shape to shape.
        offering.add(new PointF[]{
                // upper middle
                new PointF(w * 0.25f, h * 0.25f),
                new PointF(w * 0.75f, h * 0.25f),
                new PointF(w * 0.75f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.0f)});
        // Together with the two shapes above, this closes the top band at y 0..0.25h. Each layer's
        // nine rectangles share edges exactly because neighbours compute a border from the same
        // fraction.
        offering.add(new PointF[]{
                // upper right
                new PointF(w * 0.75f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 0.75f, h * 0.25f)});
        // The middle band runs from 0.25h to 0.75h, twice the height of the top and bottom bands.
        // That mirrors the column widths, so the center cell is half the width and half the height
        // of the whole.
        offering.add(new PointF[]{
                // middle left
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.25f, h * 0.25f),
                new PointF(w * 0.25f, h * 0.75f)});
        offering.add(new PointF[]{
                // lower left
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.25f, h * 0.75f),
                new PointF(w * 0.25f, h * 1.0f)});
        offering.add(new PointF[]{
                // lower middle
                new PointF(w * 0.25f, h * 0.75f),
                new PointF(w * 0.75f, h * 0.75f),
                new PointF(w * 0.75f, h * 1.0f),
                new PointF(w * 0.25f, h * 1.0f)});
        offering.add(new PointF[]{
                // lower right
                new PointF(w * 0.75f, h * 0.75f),
                new PointF(w * 1.0f, h * 0.75f),
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 0.75f, h * 1.0f)});
        // This shape and the center below share the edge at x 0.75w between y 0.25h and 0.75h.
        // Both list the point (0.75w, 0.75h) first.
        offering.add(new PointF[]{
                // middle right
                new PointF(w * 0.75f, h * 0.75f),
                new PointF(w * 0.75f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.75f)});
        // Last of the nine layer-1 rectangles. The center cell is x 0.25w..0.75w by y
        // 0.25h..0.75h, a quarter of the total area.
        offering.add(new PointF[]{
                // center
                new PointF(w * 0.75f, h * 0.75f),
                new PointF(w * 0.75f, h * 0.25f),
                new PointF(w * 0.25f, h * 0.25f),
                new PointF(w * 0.25f, h * 0.75f)});

        // layer 2, 3 cols x 3 rows
        offering = SharedSteps.addTileGroup(offering, shapes);
        // From here on, shapes are appended to the list SharedSteps.addTileGroup returned. shapes must already be
        // created before that first call, because the call receives it.
        offering.add(new PointF[] {
                // upper left
                new PointF(w * 0.0f, h * 0.3333333f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.3333333f, h * 0.0f),
                new PointF(w * 0.3333333f, h * 0.3333333f)});
        // Layer 2 is an even three-by-three grid. The third-fractions are float literals, not
        // exact thirds. With w=300, w * 0.3333333f comes out slightly under 100, but adjacent
        // cells still meet exactly because both use the same product.
        offering.add(new PointF[] {
                // upper middle
                new PointF(w * 0.3333333f, h * 0.3333333f),
                new PointF(w * 0.6666667f, h * 0.3333333f),
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 0.3333333f, h * 0.0f)});
        offering.add(new PointF[] {
                // upper right
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.3333333f),
                new PointF(w * 0.6666667f, h * 0.3333333f)});
        offering.add(new PointF[] {
                // middle left
                new PointF(w * 0.0f, h * 0.6666667f),
                new PointF(w * 0.0f, h * 0.3333333f),
                new PointF(w * 0.3333333f, h * 0.3333333f),
                new PointF(w * 0.3333333f, h * 0.6666667f)});
        // h * 1f is the same value as h * 1.0f elsewhere, which gives the full height, so the
        // bottom edge matches the other layers.
        offering.add(new PointF[] {
            // lower left
            new PointF(w * 0.0f, h * 1f),
            new PointF(w * 0.0f, h * 0.6666667f),
            new PointF(w * 0.3333333f, h * 0.6666667f),
            new PointF(w * 0.3333333f, h * 1f)});
        offering.add(new PointF[] {
                // lower middle
                new PointF(w * 0.3333333f, h * 0.6666667f),
                new PointF(w * 0.6666667f, h * 0.6666667f),
                new PointF(w * 0.6666667f, h * 1f),
                new PointF(w * 0.3333333f, h * 1f)});
        offering.add(new PointF[] {
            // lower right
            new PointF(w * 0.6666667f, h * 0.6666667f),
            new PointF(w * 1f, h * 0.6666667f),
            new PointF(w * 1f, h * 1f),
            new PointF(w * 0.6666667f, h * 1f)});
        // Its corners are the middle-right cell of the thirds grid, x 0.6666667w..w by y
        // 0.3333333h..0.6666667h, listed starting from the lower-left corner.
        offering.add(new PointF[] {
            // middle right
            new PointF(w * 0.6666667f, h * 0.6666667f),
            new PointF(w * 0.6666667f, h * 0.3333333f),
            new PointF(w * 1f, h * 0.3333333f),
            new PointF(w * 1f, h * 0.6666667f)});
        offering.add(new PointF[] {
            // center
            new PointF(w * 0.6666667f, h * 0.6666667f),
            new PointF(w * 0.6666667f, h * 0.3333333f),
            new PointF(w * 0.3333333f, h * 0.3333333f),
            new PointF(w * 0.3333333f, h * 0.6666667f)});

        // layer 3
        offering = SharedSteps.addTileGroup(offering, shapes);
        // Layer 3 has four rows, each a quarter of the height. The top three rows are split into
        // two halves at x 0.5w, which gives six rectangles. The bottom row is split into thirds,
        // which gives three more, nine in total.
        offering.add(new PointF[] {
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.25f)});
        offering.add(new PointF[] {
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 1f, h * 0.0f),
                new PointF(w * 1f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.25f)});
        offering.add(new PointF[] {
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.5f)});
        // Right half of the second row, x 0.5w..w by y 0.25h..0.5h. It shares the point (0.5w,
        // 0.5h) with the left half above and with both rectangles in the third row.
        offering.add(new PointF[] {
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.25f),
                new PointF(w * 1f, h * 0.25f),
                new PointF(w * 1f, h * 0.5f)});
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 0.75f),
            new PointF(w * 0.0f, h * 0.5f),
            new PointF(w * 0.5f, h * 0.5f),
            new PointF(w * 0.5f, h * 0.75f)});
        offering.add(new PointF[] {
            new PointF(w * 0.5f, h * 0.75f),
            new PointF(w * 0.5f, h * 0.5f),
            new PointF(w * 1f, h * 0.5f),
            new PointF(w * 1f, h * 0.75f)});
        // The bottom row switches from halves to thirds. With w=300, h=400 its cells start at x 0,
        // about 100 and about 200, and all span y 300..400.
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 1f),
            new PointF(w * 0.0f, h * 0.75f),
            new PointF(w * 0.3333333f, h * 0.75f),
            new PointF(w * 0.3333333f, h * 1f)});
        offering.add(new PointF[] {
            new PointF(w * 0.3333333f, h * 1f),
            new PointF(w * 0.6666667f, h * 1f),
            new PointF(w * 0.6666667f, h * 0.75f),
            new PointF(w * 0.3333333f, h * 0.75f)});
        offering.add(new PointF[] {
            new PointF(w * 0.6666667f, h * 1f),
            new PointF(w * 0.6666667f, h * 0.75f),
            new PointF(w * 1f, h * 0.75f),
            new PointF(w * 1f, h * 1f)});

        // layer 4
        offering = SharedSteps.addTileGroup(offering, shapes);
        // Layer 4 is a pinwheel around a central square. The left column x 0..0.25w covers y
        // 0..0.75h in two pieces split at 0.375h. The top row y 0..0.25h covers x 0.25w..w split
        // at 0.625w. The right column covers y 0.25h..h split at 0.625h. The bottom row covers x
        // 0..0.75w split at 0.375w. The center is 0.25..0.75 on both axes.
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 0.375f),
            new PointF(w * 0.0f, h * 0.0f),
            new PointF(w * 0.25f, h * 0.0f),
            new PointF(w * 0.25f, h * 0.375f)});
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 0.75f),
            new PointF(w * 0.0f, h * 0.375f),
            new PointF(w * 0.25f, h * 0.375f),
            new PointF(w * 0.25f, h * 0.75f)});
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 1f),
            new PointF(w * 0.0f, h * 0.75f),
            new PointF(w * 0.375f, h * 0.75f),
            new PointF(w * 0.375f, h * 1f)});
        // First of the two top-row pieces; it starts at x 0.25w because the left column already
        // owns the corner x 0..0.25w, y 0..0.25h.
        offering.add(new PointF[] {
            new PointF(w * 0.25f, h * 0.25f),
            new PointF(w * 0.625f, h * 0.25f),
            new PointF(w * 0.625f, h * 0.0f),
            new PointF(w * 0.25f, h * 0.0f)});
        offering.add(new PointF[] {
            new PointF(w * 0.625f, h * 0.25f),
            new PointF(w * 1f, h * 0.25f),
            new PointF(w * 1f, h * 0.0f),
            new PointF(w * 0.625f, h * 0.0f)});
        offering.add(new PointF[] {
            new PointF(w * 0.375f, h * 0.75f),
            new PointF(w * 0.75f, h * 0.75f),
            new PointF(w * 0.75f, h * 1f),
            new PointF(w * 0.375f, h * 1f)});
        // Center square of the pinwheel. It covers the same area as the layer-1 center but begins
        // at its lower-left corner, not its lower-right.
        offering.add(new PointF[] {
            new PointF(w * 0.25f, h * 0.75f),
            new PointF(w * 0.25f, h * 0.25f),
            new PointF(w * 0.75f, h * 0.25f),
            new PointF(w * 0.75f, h * 0.75f)});
        // The right column starts at y 0.25h because the top row reaches all the way to x w. It is
        // split at 0.625h, so with h=800 its pieces span y 200..500 and 500..800.
        offering.add(new PointF[] {
            new PointF(w * 1f, h * 0.25f),
            new PointF(w * 0.75f, h * 0.25f),
            new PointF(w * 0.75f, h * 0.625f),
            new PointF(w * 1f, h * 0.625f)});
        offering.add(new PointF[] {
            new PointF(w * 0.75f, h * 1f),
            new PointF(w * 1f, h * 1f),
            new PointF(w * 1f, h * 0.625f),
            new PointF(w * 0.75f, h * 0.625f)});

        // layer 5
        offering = SharedSteps.addTileGroup(offering, shapes);
        // Layer 5 starts with a tall left strip, x 0..0.25w and y 0.3333333h..h. Above it, the top
        // band at y 0..0.3333333h is split at x 0.3333333w into a small left cell and a wide right
        // cell.
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 1f),
            new PointF(w * 0.0f, h * 0.3333333f),
            new PointF(w * 0.25f, h * 0.3333333f),
            new PointF(w * 0.25f, h * 1f)});
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 0.3333333f),
            new PointF(w * 0.0f, h * 0.0f),
            new PointF(w * 0.3333333f, h * 0.0f),
            new PointF(w * 0.3333333f, h * 0.3333333f)});
        offering.add(new PointF[] {
            new PointF(w * 0.3333333f, h * 0.3333333f),
            new PointF(w * 1f, h * 0.3333333f),
            new PointF(w * 1f, h * 0.0f),
            new PointF(w * 0.3333333f, h * 0.0f)});
        // The area right of the strip, x 0.25w..w, is split into three equal columns at 0.5w and
        // 0.75w. Each column is cut at 0.6666667h, so this rectangle and the next two form the
        // middle row.
        offering.add(new PointF[] {
            new PointF(w * 0.25f, h * 0.3333333f),
            new PointF(w * 0.5f, h * 0.3333333f),
            new PointF(w * 0.5f, h * 0.6666667f),
            new PointF(w * 0.25f, h * 0.6666667f)});
        offering.add(new PointF[] {
            new PointF(w * 0.5f, h * 0.6666667f),
            new PointF(w * 0.5f, h * 0.3333333f),
            new PointF(w * 0.75f, h * 0.3333333f),
            new PointF(w * 0.75f, h * 0.6666667f)});
        offering.add(new PointF[] {
            new PointF(w * 0.75f, h * 0.6666667f),
            new PointF(w * 0.75f, h * 0.3333333f),
            new PointF(w * 1f, h * 0.3333333f),
            new PointF(w * 1f, h * 0.6666667f)});
        // Bottom row of the three columns, y 0.6666667h..h. With h=900 that is about y 600..900.
        offering.add(new PointF[] {
            new PointF(w * 0.25f, h * 1f),
            new PointF(w * 0.5f, h * 1f),
            new PointF(w * 0.5f, h * 0.6666667f),
            new PointF(w * 0.25f, h * 0.6666667f)});
        offering.add(new PointF[] {
            new PointF(w * 0.5f, h * 1f),
            new PointF(w * 0.75f, h * 1f),
            new PointF(w * 0.75f, h * 0.6666667f),
            new PointF(w * 0.5f, h * 0.6666667f)});
        offering.add(new PointF[] {
            new PointF(w * 0.75f, h * 1f),
            new PointF(w * 1f, h * 1f),
            new PointF(w * 1f, h * 0.6666667f),
            new PointF(w * 0.75f, h * 0.6666667f)});

        // layer 6
        offering = SharedSteps.addTileGroup(offering, shapes);
        // Layer 6 has two rows of thirds, y 0..0.25h and 0.25h..0.5h, which gives six rectangles.
        // The lower half is shared by one large block and two stacked cells on the right.
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 0.25f),
            new PointF(w * 0.0f, h * 0.0f),
            new PointF(w * 0.3333333f, h * 0.0f),
            new PointF(w * 0.3333333f, h * 0.25f)});
        offering.add(new PointF[] {
            new PointF(w * 0.3333333f, h * 0.0f),
            new PointF(w * 0.6666667f, h * 0.0f),
            new PointF(w * 0.6666667f, h * 0.25f),
            new PointF(w * 0.3333333f, h * 0.25f)});
        offering.add(new PointF[] {
            new PointF(w * 0.6666667f, h * 0.25f),
            new PointF(w * 0.6666667f, h * 0.0f),
            new PointF(w * 1f, h * 0.0f),
            new PointF(w * 1f, h * 0.25f)});
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 0.5f),
            new PointF(w * 0.0f, h * 0.25f),
            new PointF(w * 0.3333333f, h * 0.25f),
            new PointF(w * 0.3333333f, h * 0.5f)});
        offering.add(new PointF[] {
            new PointF(w * 0.3333333f, h * 0.5f),
            new PointF(w * 0.6666667f, h * 0.5f),
            new PointF(w * 0.6666667f, h * 0.25f),
            new PointF(w * 0.3333333f, h * 0.25f)});
        offering.add(new PointF[] {
            new PointF(w * 0.6666667f, h * 0.5f),
            new PointF(w * 1f, h * 0.5f),
            new PointF(w * 1f, h * 0.25f),
            new PointF(w * 0.6666667f, h * 0.25f)});
        // The largest rectangle in any layer, two thirds of the width and half the height, so one
        // third of the total area. With w=300, h=400 it spans about x 0..200, y 200..400.
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 1f),
            new PointF(w * 0.0f, h * 0.5f),
            new PointF(w * 0.6666667f, h * 0.5f),
            new PointF(w * 0.6666667f, h * 1f)});
        // Right of the large block, the lower half is split at 0.75h into this cell and the one
        // below, both x 0.6666667w..w.
        offering.add(new PointF[] {
            new PointF(w * 1f, h * 0.5f),
            new PointF(w * 0.6666667f, h * 0.5f),
            new PointF(w * 0.6666667f, h * 0.75f),
            new PointF(w * 1f, h * 0.75f)});
        offering.add(new PointF[] {
            new PointF(w * 0.6666667f, h * 1f),
            new PointF(w * 0.6666667f, h * 0.75f),
            new PointF(w * 1f, h * 0.75f),
            new PointF(w * 1f, h * 1f)});

        // layer 7, five columns
        offering = SharedSteps.addTileGroup(offering, shapes);
        // Layer 7 divides the width into fifths. With w=500 the column borders fall at 100, 200,
        // 300 and 400. This left column takes the full height. The other four columns are each cut
        // at 0.5h, which gives eight more cells for nine in all.
        offering.add ( new PointF[]{
            // full height left column
            new PointF( w * 0.0f , h*0.0f),
            new PointF( w * 0.0f, h*1f),
            new PointF( w * 0.2f  , h*1f),
            new PointF( w * 0.2f  , h*0.0f)});
        // Top cells of columns two to five run left to right. Each lists its top-right corner
        // first, except the last, which starts top-left.
        offering.add ( new PointF[]{
            new PointF( w * 0.4f, h*0.0f),
            new PointF( w * 0.2f  , h*0.0f),
            new PointF( w * 0.2f  , h * 0.5f),
            new PointF( w * 0.4f , h*0.5f)
        });
        offering.add ( new PointF[]{
            new PointF( w * 0.6f , h* 0.0f),
            new PointF( w * 0.4f, h*0.0f),
            new PointF( w * 0.4f , h * 0.5f),
            new PointF( w * 0.6f  , h*0.5f)
        });
        offering.add ( new PointF[]{
            new PointF( w * 0.8f, h*0.0f),
            new PointF( w * 0.6f, h*0.0f),
            new PointF( w * 0.6f, h * 0.5f),
            new PointF( w * 0.8f,h*0.5f)
        });
        offering.add ( new PointF[]{
            new PointF( w * 0.8f  ,h*0.0f),
            new PointF( w * 1f , h*0.0f),
            new PointF( w * 1f ,h * 0.5f),
            new PointF( w * 0.8f, h*0.5f )});
        // Bottom cells of columns two to five, y 0.5h..h, in the same left-to-right order as the
        // top cells.
        offering.add ( new PointF[]{
            new PointF( w * 0.2f , h*1f),
            new PointF( w * 0.4f, h*1f),
            new PointF( w * 0.4f  , h*0.5f),
            new PointF( w * 0.2f  , h*0.5f)});
        offering.add ( new PointF[]{
            new PointF( w * 0.4f, h*1f),
            new PointF( w * 0.6f  , h*1f),
            new PointF( w * 0.6f  , h * 0.5f),
            new PointF( w * 0.4f , h*0.5f)
        });
        offering.add ( new PointF[]{
            new PointF( w * 0.6f , h* 1f),
            new PointF( w * 0.8f, h*1f),
            new PointF( w * 0.8f , h * 0.5f),
            new PointF( w * 0.6f  , h*0.5f)
        });
        offering.add ( new PointF[]{
            new PointF( w * 0.8f, h*1f),
            new PointF( w * 1f, h*1f),
            new PointF( w * 1f, h * 0.5f),
            new PointF( w * 0.8f,h*0.5f)
        });

        // layer 8
        offering = SharedSteps.addTileGroup(offering, shapes);
        // Layer 8 stacks three bands of a third of the height each. The top band is in quarters,
        // the middle in halves and the bottom in thirds, so 4 + 2 + 3 gives nine rectangles.
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 0.3333333f),
            new PointF(w * 0.0f, h * 0.0f),
            new PointF(w * 0.25f, h * 0.0f),
            new PointF(w * 0.25f, h * 0.3333333f)});
        offering.add(new PointF[] {
            new PointF(w * 0.25f, h * 0.3333333f),
            new PointF(w * 0.5f, h * 0.3333333f),
            new PointF(w * 0.5f, h * 0.0f),
            new PointF(w * 0.25f, h * 0.0f)});
        offering.add(new PointF[] {
            new PointF(w * 0.5f, h * 0.3333333f),
            new PointF(w * 0.75f, h * 0.3333333f),
            new PointF(w * 0.75f, h * 0.0f),
            new PointF(w * 0.5f, h * 0.0f)});
        offering.add(new PointF[] {
            new PointF(w * 0.75f, h * 0.3333333f),
            new PointF(w * 1f, h * 0.3333333f),
            new PointF(w * 1f, h * 0.0f),
            new PointF(w * 0.75f, h * 0.0f)});
        // Middle band halves, split at x 0.5w over y 0.3333333h..0.6666667h.
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 0.6666667f),
            new PointF(w * 0.0f, h * 0.3333333f),
            new PointF(w * 0.5f, h * 0.3333333f),
            new PointF(w * 0.5f, h * 0.6666667f)});
        offering.add(new PointF[] {
            new PointF(w * 0.5f, h * 0.6666667f),
            new PointF(w * 1f, h * 0.6666667f),
            new PointF(w * 1f, h * 0.3333333f),
            new PointF(w * 0.5f, h * 0.3333333f)});
        // Bottom band thirds, x borders at 0.3333333w and 0.6666667w over y 0.6666667h..h.
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 1f),
            new PointF(w * 0.0f, h * 0.6666667f),
            new PointF(w * 0.3333333f, h * 0.6666667f),
            new PointF(w * 0.3333333f, h * 1f)});
        offering.add(new PointF[] {
            new PointF(w * 0.3333333f, h * 1f),
            new PointF(w * 0.6666667f, h * 1f),
            new PointF(w * 0.6666667f, h * 0.6666667f),
            new PointF(w * 0.3333333f, h * 0.6666667f)});
        offering.add(new PointF[] {
            new PointF(w * 0.6666667f, h * 1f),
            new PointF(w * 1f, h * 1f),
            new PointF(w * 1f, h * 0.6666667f),
            new PointF(w * 0.6666667f, h * 0.6666667f)});

        // layer 9
        offering = SharedSteps.addTileGroup(offering, shapes);
        // This is the last layer: four, three, then two cells per row. Unlike the earlier layers,
        // it is not passed to SharedSteps.addTileGroup. Instead, the list as built is wrapped in a TileGroup and
        // added to shapes, so any shape appended after this point ends up inside that group.
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 0.3333333f),
            new PointF(w * 0.0f, h * 0.0f),
            new PointF(w * 0.25f, h * 0.0f),
            new PointF(w * 0.25f, h * 0.3333333f)});
        // The first four layer-9 rectangles repeat layer 8's top row exactly, corner order
        // included. Only the lower two bands differ: here the middle band uses thirds and the
        // bottom band uses halves.
        offering.add(new PointF[] {
            new PointF(w * 0.25f, h * 0.3333333f),
            new PointF(w * 0.5f, h * 0.3333333f),
            new PointF(w * 0.5f, h * 0.0f),
            new PointF(w * 0.25f, h * 0.0f)});
        offering.add(new PointF[] {
            new PointF(w * 0.5f, h * 0.3333333f),
            new PointF(w * 0.75f, h * 0.3333333f),
            new PointF(w * 0.75f, h * 0.0f),
            new PointF(w * 0.5f, h * 0.0f)});
        offering.add(new PointF[] {
            new PointF(w * 0.75f, h * 0.3333333f),
            new PointF(w * 1f, h * 0.3333333f),
            new PointF(w * 1f, h * 0.0f),
            new PointF(w * 0.75f, h * 0.0f)});
        // Middle band in thirds, y 0.3333333h..0.6666667h, the split layer 8 used for its bottom
        // band.
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 0.6666667f),
            new PointF(w * 0.0f, h * 0.3333333f),
            new PointF(w * 0.3333333f, h * 0.3333333f),
            new PointF(w * 0.3333333f, h * 0.6666667f)});
        offering.add(new PointF[] {
            new PointF(w * 0.3333333f, h * 0.6666667f),
            new PointF(w * 0.6666667f, h * 0.6666667f),
            new PointF(w * 0.6666667f, h * 0.3333333f),
            new PointF(w * 0.3333333f, h * 0.3333333f)});
        offering.add(new PointF[] {
            new PointF(w * 0.6666667f, h * 0.6666667f),
            new PointF(w * 1f, h * 0.6666667f),
            new PointF(w * 1f, h * 0.3333333f),
            new PointF(w * 0.6666667f, h * 0.3333333f)});
        // Bottom band halves. With w=400, h=900 this one spans x 0..200 and y from about 600 to
        // 900.
        offering.add(new PointF[] {
            new PointF(w * 0.0f, h * 1f),
            new PointF(w * 0.0f, h * 0.6666667f),
            new PointF(w * 0.5f, h * 0.6666667f),
            new PointF(w * 0.5f, h * 1f)});
        // The ninth rectangle of the last layer. Every layer in this constructor holds nine
        // rectangles, which makes eighty-one across the nine layers.
        offering.add(new PointF[] {
            new PointF(w * 0.5f, h * 1f),
            new PointF(w * 1f, h * 1f),
            new PointF(w * 1f, h * 0.6666667f),
            new PointF(w * 0.5f, h * 0.6666667f)});

        // the last layer is added as a tile group
        shapes.add(new TileGroup(offering));
    }
}
