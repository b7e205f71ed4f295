/*
 * Builds a fixed catalogue of 18 layouts that each fill a width by height rectangle with four
 * polygons, every vertex being a fixed fraction of width or height. All of the work happens in the
 * constructor. It first gives the inherited shapes field a new list, then builds one brace block
 * per layout. A single polygons variable carries the current layout's pieces. At the start of each
 * block after the first, that list and shapes are passed to SharedSteps.addTileGroup, and the
 * returned list receives the next four pieces; the last block wraps its list in a TileGroup and
 * appends it to shapes itself.
 */
package app.tiles;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Polygon-based tile patterns.
 */
public final class PolygonTileLayout extends ShapeFactory
{
    /**
     * Generate polygon based tile shapes.
     * @param width     Width of the area to tile.
     * @param height    Height of the area to tile.
     */
    public PolygonTileLayout (final int width, final int height)
    {
        // Replaces whatever shapes held with an empty list, so a new instance never carries groups
        // from elsewhere; this same list object is passed to every addTileGroup call below and
        // receives the final TileGroup directly.
        shapes = new ArrayList<> ();
        // Holds the pieces of the layout currently being built; it is reassigned to addTileGroup's
        // return value at the start of each block, so the pieces added in a block go to that
        // returned list, not to the variable's earlier value.
        ArrayList<PointF[]> polygons;

        {
            // First layout: four equal quadrants divided by the lines x = width/2 and y =
            // height/2. The y fraction 0.0f is the top edge, which matches the top-left label
            // below. With width 800 and height 600, the centre point used by all four pieces is
            // (400, 300).
            polygons = new ArrayList<> ();

            // Corners are listed around the outline, starting on the left end of the horizontal
            // centre line; in the 800 by 600 example this gives (0,300), (400,300), (400,0),
            // (0,0).
            polygons.add (new PointF[]
                    {
                            /* top-left */
                            new PointF (width * 0.0f, height * 0.5f),
                            new PointF (width * 0.5f, height * 0.5f),
                            new PointF (width * 0.5f, height * 0.0f),
                            new PointF (width * 0.0f, height * 0.0f)
                    });

            // Shares (0, height/2) and (width/2, height/2) with the piece above. Both are produced
            // by identical float expressions, so the common edge has bit-identical coordinates in
            // both arrays.
            polygons.add (new PointF[]
                    {
                            /* bottom-left */
                            new PointF (width * 0.0f, height * 1.0f),
                            new PointF (width * 0.5f, height * 1.0f),
                            new PointF (width * 0.5f, height * 0.5f),
                            new PointF (width * 0.0f, height * 0.5f)
                    });

            // The right-hand quadrants are the left ones shifted by width/2; together the four
            // pieces meet only along the two centre lines and cover the rectangle once.
            polygons.add (new PointF[]
                    {
                            /* top-right */
                            new PointF (width * 0.5f, height * 0.5f),
                            new PointF (width * 1.0f, height * 0.5f),
                            new PointF (width * 1.0f, height * 0.0f),
                            new PointF (width * 0.5f, height * 0.0f)
                    });

            // This piece starts at the bottom edge rather than on the centre line, so the four
            // arrays of one layout do not share a starting corner or a single winding direction.
            polygons.add (new PointF[]
                    {
                            /* bottom-right */
                            new PointF (width * 0.5f, height * 1.0f),
                            new PointF (width * 0.5f, height * 0.5f),
                            new PointF (width * 1.0f, height * 0.5f),
                            new PointF (width * 1.0f, height * 1.0f)
                    });
        }

        {
            // Each later block opens with this same call; it is the only point where the finished
            // list for one layout is passed on together with shapes. Any piece added after the
            // call goes to the list it returns.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // Second layout: four vertical strips, each a quarter of the width and the full
            // height. The explicit casts turn the int arguments into floats before multiplying,
            // which the first block got through implicit widening, so the products are the same.
            // With width 800 the strip edges fall at 0, 200, 400, 600 and 800.
            polygons.add (new PointF[]
                    {
                            /* left-left */
                            new PointF ((float) width * 0.00f, (float) height * 1.0f),
                            new PointF ((float) width * 0.25f, (float) height * 1.0f),
                            new PointF ((float) width * 0.25f, (float) height * 0.0f),
                            new PointF ((float) width * 0.00f, (float) height * 0.0f)
                    });

            // The left edge of each strip reuses the fraction of the previous strip's right edge,
            // here 0.25f, so neighbouring strips touch exactly with no gap or overlap.
            polygons.add (new PointF[]
                    {
                            /* left-right */
                            new PointF ((float) width * 0.25f, (float) height * 1.0f),
                            new PointF ((float) width * 0.50f, (float) height * 1.0f),
                            new PointF ((float) width * 0.50f, (float) height * 0.0f),
                            new PointF ((float) width * 0.25f, (float) height * 0.0f)
                    });

            polygons.add (new PointF[]
                    {
                            /* right-left */
                            new PointF ((float) width * 0.50f, (float) height * 1.0f),
                            new PointF ((float) width * 0.75f, (float) height * 1.0f),
                            new PointF ((float) width * 0.75f, (float) height * 0.0f),
                            new PointF ((float) width * 0.50f, (float) height * 0.0f)
                    });

            // Written with 1.00f and 0.00f instead of 1.0f and 0.0f, which are the same float
            // values, so this strip still ends exactly at width and at the top and bottom edges.
            polygons.add (new PointF[]
                    {
                            /* right-right */
                            new PointF ((float) width * 0.75f, (float) height * 1.00f),
                            new PointF ((float) width * 1.00f, (float) height * 1.00f),
                            new PointF ((float) width * 1.00f, (float) height * 0.00f),
                            new PointF ((float) width * 0.75f, (float) height * 0.00f)
                    });
        }

        {
            // Third layout: a pinwheel of four pieces that meet at the centre (width/2, height/2).
            // Each cut runs from the centre to a side, ending two thirds of the way along that
            // side when the sides are walked clockwise from the top-left corner. In a square area
            // this gives the layout quarter-turn symmetry.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // The first x is a literal 0.0f instead of width * 0.0f; for a non-negative width both
            // are zero. With width and height 900, the corners are about (0,900), (0,300),
            // (450,450), (300,900). A third of 900 comes out near 300 rather than exactly, because
            // 0.3333333f is not exactly one third.
            polygons.add (new PointF[]
                    {
                            new PointF (0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.5f, (float) height * 0.5f),
                            new PointF ((float) width * 0.3333333f, (float) height * 1.0f)
                    });

            // Shares (width/3, height) and the centre with the previous piece. Its cut to the
            // right side ends at two thirds of the height, the point where the right side is two
            // thirds along when walked from the top.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.3333333f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.5f, (float) height * 0.5f)
                    });

            // Top-left piece, bounded by the cut to (2/3 of the width, 0) on the top edge and the
            // cut to (0, height/3) on the left edge.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.5f, (float) height * 0.5f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.3333333f)
                    });

            // Closes the pinwheel between the top cut at x = 2/3 and the right cut at y = 2/3,
            // both reused from earlier pieces in this layout.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.6666667f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.5f, (float) height * 0.5f)
                    });
        }

        {
            // Fourth layout: a diagonal from (width/3, 0) to (2*width/3, height) divides the area.
            // Each half is then cut once more, by a line from an outer side to a point on that
            // diagonal.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // The inner point (0.5111083, 0.5333334) lies, within rounding, on the diagonal. For
            // that diagonal, x as a fraction of width is 1/3 + y/3, and at y = 0.5333334 this
            // gives about 0.5111. Because the point sits on the diagonal, the cut from (0, 2/3)
            // leaves the pair's boundary with the right half straight.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.5111083f, (float) height * 0.5333334f),
                            new PointF ((float) width * 0.6666667f, (float) height * 1.0f)
                    });

            // Upper-left piece. It reuses the same inner diagonal point and the left-edge point at
            // two thirds of the height, so it fits exactly against the piece before it.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.5111083f, (float) height * 0.5333334f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.6666667f)
                    });

            // The right pair meets the diagonal at a different point, (0.4888892, 0.4666667),
            // where 1/3 + 0.4666667/3 is about 0.4889. The cuts on the two sides therefore meet
            // the diagonal at different heights rather than forming one crossing line.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.6666667f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.4888892f, (float) height * 0.4666667f)
                    });

            // Upper-right piece: from the top-right corner to the diagonal's top end, down to the
            // right pair's inner point, and back to the right edge at one third of the height.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.0f),
                            new PointF ((float) width * 0.4888892f, (float) height * 0.4666667f),
                            new PointF ((float) width * 1.0f, (float) height * 0.3333333f)
                    });
        }

        {
            // Fifth layout: the same diagonal from (width/3, 0) to (2*width/3, height). The left
            // side stays whole, and the right side is cut into three bands by horizontal lines at
            // one and two thirds of the height.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // The uncut left trapezoid. Its slanted side is the full diagonal, from (width/3, 0)
            // at the top to (2*width/3, height) at the bottom.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.0f),
                            new PointF ((float) width * 0.6666667f, (float) height * 1.0f)
                    });

            // (0.5555558, 0.6666667) is the diagonal's point at two thirds of the height: 1/3 +
            // (2/3)/3 is about 0.5556. This bottom band spans from there to the right edge.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.6666667f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.5555558f, (float) height * 0.6666667f)
                    });

            // The middle band is bounded on the left by both inner diagonal points. The upper
            // point, (0.4444417, 1/3), comes from 1/3 + (1/3)/3, which is about 0.4444.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 1.0f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.4444417f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.5555558f, (float) height * 0.6666667f)
                    });

            // Top band: from the top edge down to one third of the height, bounded on the left by
            // the diagonal's top end and the upper inner point.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.0f),
                            new PointF ((float) width * 0.4444417f, (float) height * 0.3333333f),
                            new PointF ((float) width * 1.0f, (float) height * 0.3333333f)
                    });
        }

        {
            // Sixth layout has squares in the bottom-left and top-right corners, each 0.375 of the
            // width and height. A diagonal cut from (0.375, 0.625) to (0.625, 0.375) joins their
            // inner corners and splits the rest into two five-sided pieces.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // The trailing comma after the last point is legal in a Java array initializer and
            // adds no element, so this array still holds four points. With width and height 800,
            // its corners are (0,800), (0,500), (300,500) and (300,800).
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.625f),
                            new PointF ((float) width * 0.375f, (float) height * 0.625f),
                            new PointF ((float) width * 0.375f, (float) height * 1.0f),
                    });

            // Top-right square, spanning 0.625 to 1.0 of the width and 0 to 0.375 of the height;
            // the fractions are exact in float.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.625f, (float) height * 0.0f),
                            new PointF ((float) width * 0.625f, (float) height * 0.375f),
                            new PointF ((float) width * 1.0f, (float) height * 0.375f),
                    });

            // Runs from the top-left corner down to the bottom-left square, along the diagonal
            // cut, and up the left side of the top-right square. That takes five points, so arrays
            // within one layout can differ in length.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.625f),
                            new PointF ((float) width * 0.375f, (float) height * 0.625f),
                            new PointF ((float) width * 0.625f, (float) height * 0.375f),
                            new PointF ((float) width * 0.625f, (float) height * 0.0f),
                    });

            // Mirror of the previous pentagon: it uses the same two ends of the diagonal cut in
            // reverse order and closes through the bottom-right corner.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 1.0f, (float) height * 0.375f),
                            new PointF ((float) width * 0.625f, (float) height * 0.375f),
                            new PointF ((float) width * 0.375f, (float) height * 0.625f),
                            new PointF ((float) width * 0.375f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f)
                    });
        }

        {
            // Seventh layout mirrors the sixth top to bottom. The squares sit top-left and
            // bottom-right, and the diagonal cut runs from (0.375, 0.375) to (0.625, 0.625).
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // Top-left square, listed from the point on its lower side back up to the origin and
            // around.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.000f, (float) height * 0.375f),
                            new PointF ((float) width * 0.000f, (float) height * 0.000f),
                            new PointF ((float) width * 0.375f, (float) height * 0.000f),
                            new PointF ((float) width * 0.375f, (float) height * 0.375f),
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 1.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.625f, (float) height * 1.0f),
                            new PointF ((float) width * 0.625f, (float) height * 0.625f),
                            new PointF ((float) width * 1.0f, (float) height * 0.625f),
                    });

            // Lower-left pentagon. It goes from the bottom-left corner up to the square, along the
            // diagonal cut, and down the bottom-right square's left side.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.375f),
                            new PointF ((float) width * 0.375f, (float) height * 0.375f),
                            new PointF ((float) width * 0.625f, (float) height * 0.625f),
                            new PointF ((float) width * 0.625f, (float) height * 1.0f)
                    });

            // Upper-right pentagon, the half-turn counterpart of the previous piece, with five
            // points like it.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.625f),
                            new PointF ((float) width * 0.625f, (float) height * 0.625f),
                            new PointF ((float) width * 0.375f, (float) height * 0.375f),
                            new PointF ((float) width * 0.375f, (float) height * 0.0f)
                    });
        }

        {
            // Eighth layout: two columns, each half the width. The left column is split one third
            // from the top and the right column two thirds from the top, so the horizontal seams
            // do not line up.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // Short top-left piece, one third of the height; with height 900 its lower edge is
            // near y = 300.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.5f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.5f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.5f, (float) height * 1.0f),
                            new PointF ((float) width * 0.5f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.0f, (float) height * 0.3333333f)
                    });

            // Short bottom-right piece, from two thirds of the height down to the bottom edge. It
            // is the same size as the top-left piece but sits in the opposite corner.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.5f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.5f, (float) height * 0.6666667f)
                    });

            // Tall top-right piece. It shares the seam (0.5 to 1.0, 2/3) with the piece below it
            // and the column line x = width/2 with the left column.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.5f, (float) height * 0.0f),
                            new PointF ((float) width * 0.5f, (float) height * 0.6666667f)
                    });
        }

        {
            // Ninth layout has one horizontal seam at 0.4583333 of the height. The lower row
            // splits at 0.5416667 of the width and the upper row at 0.4166667, so the two vertical
            // seams are offset. With width and height 1200, the seams fall near x = 650 and x =
            // 500, and the horizontal seam near y = 550.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // Lower-left piece, from the bottom edge up to the horizontal seam and across to the
            // lower row's split.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.5416667f, (float) height * 1.0f),
                            new PointF ((float) width * 0.5416667f, (float) height * 0.4583333f),
                            new PointF ((float) width * 0.0f, (float) height * 0.4583333f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.5416667f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.4583333f),
                            new PointF ((float) width * 0.5416667f, (float) height * 0.4583333f)
                    });

            // Upper-left piece. It uses the upper row's split at 0.4166667, not the lower row's
            // 0.5416667.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 0.4583333f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.4166667f, (float) height * 0.0f),
                            new PointF ((float) width * 0.4166667f, (float) height * 0.4583333f)
                    });

            // Upper-right piece; it lists the same upper split and seam points as the piece before
            // it, starting from the right edge instead.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 1.0f, (float) height * 0.4583333f),
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.4166667f, (float) height * 0.0f),
                            new PointF ((float) width * 0.4166667f, (float) height * 0.4583333f)
                    });
        }

        {
            // Tenth layout: a full-width top band down to 0.5833333 of the height, above three
            // equal columns split at a third and two thirds of the width.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // The top band reaches both side edges, so the three lower pieces all share its bottom
            // edge at y = 0.5833333 of the height.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 0.5833333f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.5833333f)
                    });

            // First of the three lower columns; the middle and right ones repeat its seam
            // fractions, so adjacent columns meet exactly.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.5833333f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.5833333f),
                            new PointF ((float) width * 0.3333333f, (float) height * 1.0f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.3333333f, (float) height * 1.0f),
                            new PointF ((float) width * 0.6666667f, (float) height * 1.0f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.5833333f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.5833333f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.6666667f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.5833333f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.5833333f)
                    });
        }

        {
            // Eleventh layout reverses the tenth: three equal columns on top, down to 0.4166667 of
            // the height, with one full-width band below.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // Top-left column piece, one third of the width; with width 900 and height 1200, its
            // lower-right corner is about (300, 500).
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 0.4166667f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.4166667f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.3333333f, (float) height * 0.4166667f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.4166667f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.0f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.0f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.6666667f, (float) height * 0.4166667f),
                            new PointF ((float) width * 1.0f, (float) height * 0.4166667f),
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.0f)
                    });

            // The full-width bottom band. Its top edge is the line at 0.4166667 that the three
            // upper pieces end on.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.4166667f),
                            new PointF ((float) width * 1.0f, (float) height * 0.4166667f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f)
                    });
        }

        {
            // Twelfth layout: a full-height left column 0.5833333 of the width, next to a right
            // column split into three equal rows.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // The full-height left piece. With width 1200, its right edge is near x = 700.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.5833333f, (float) height * 1.0f),
                            new PointF ((float) width * 0.5833333f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f)
                    });

            // Top row of the right column, from the top edge down to one third of the height.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 1.0f, (float) height * 0.3333333f),
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.5833333f, (float) height * 0.0f),
                            new PointF ((float) width * 0.5833333f, (float) height * 0.3333333f)
                    });

            // Middle row of the right column, between one and two thirds of the height. It is
            // listed starting at the right edge.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 1.0f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.5833333f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.5833333f, (float) height * 0.6666667f),
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.5833333f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.5833333f, (float) height * 0.6666667f)
                    });
        }

        {
            // Thirteenth layout mirrors the twelfth left to right. The full-height piece starts at
            // 0.4166667 of the width, and the narrower left column holds the three rows.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // Listed from the seam's top end, down the seam, across the bottom and up the right
            // edge.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.4166667f, (float) height * 0.0f),
                            new PointF ((float) width * 0.4166667f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.0f)
                    });

            // Bottom row of the left column, from two thirds of the height to the bottom edge.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.4166667f, (float) height * 1.0f),
                            new PointF ((float) width * 0.4166667f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.0f, (float) height * 0.6666667f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.4166667f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.4166667f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.0f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.0f, (float) height * 0.6666667f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.4166667f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.4166667f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.3333333f)
                    });
        }

        {
            // Fourteenth layout is a plain two-by-two grid, with the vertical seam at two thirds
            // of the width and the horizontal seam at one third of the height. Width 900 and
            // height 600 put the seams near x = 600 and y = 200.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // Top-left cell, the widest of the short top row; each of the four pieces reuses the
            // single seam point (2/3, 1/3).
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.6666667f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.3333333f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.6666667f, (float) height * 1.0f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.0f, (float) height * 0.3333333f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.6666667f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.3333333f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.6666667f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.3333333f)
                    });
        }

        {
            // Fifteenth layout is the fourteenth turned a half turn: a grid with seams at one
            // third of the width and two thirds of the height.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // Tall left cell, from the top edge down to two thirds of the height.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.3333333f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.6666667f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.3333333f, (float) height * 1.0f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.0f, (float) height * 0.6666667f)
                    });

            // Bottom-right cell, the wide short strip under the large top-right cell.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.3333333f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.6666667f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.3333333f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.6666667f)
                    });
        }

        {
            // Sixteenth layout: a full-width top band down to one third of the height. Below it
            // are a left piece two thirds wide and a right column split at two thirds of the
            // height.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // The top band; every other piece in this layout starts at or below its lower edge, y
            // = height/3.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.3333333f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.6666667f, (float) height * 1.0f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.0f, (float) height * 0.3333333f)
                    });

            // Lower of the two right-column pieces, from two thirds of the height to the bottom
            // edge.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.6666667f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.6666667f)
                    });

            // Upper right-column piece, between one and two thirds of the height. It shares its
            // left edge with the large left piece.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.6666667f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.6666667f, (float) height * 0.3333333f),
                            new PointF ((float) width * 1.0f, (float) height * 0.3333333f),
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f)
                    });
        }

        {
            // Seventeenth layout is the sixteenth turned a half turn. A full-width bottom band
            // starts at two thirds of the height, with a right piece from x = width/3 above it and
            // a left column split at one third of the height.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // The bottom band: the bottom third of the height across the full width.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 1.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.0f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.6666667f)
                    });

            // Lower left-column piece, between one and two thirds of the height; the piece after
            // it fills the top third.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.6666667f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.0f, (float) height * 0.3333333f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 0.0f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.0f),
                            new PointF ((float) width * 0.3333333f, (float) height * 0.3333333f),
                            new PointF ((float) width * 0.0f, (float) height * 0.3333333f)
                    });
        }

        {
            // Last layout: bands at the top and bottom, each a quarter of the height. The middle
            // half is split into two equal pieces at x = width/2. With height 800, the band seams
            // fall at y = 200 and y = 600.
            polygons = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup (polygons, shapes);

            // Bottom band, from three quarters of the height down to the bottom edge; all its
            // fractions are exact in float.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 1.0f),
                            new PointF ((float) width * 0.0f, (float) height * 0.75f),
                            new PointF ((float) width * 1.0f, (float) height * 0.75f),
                            new PointF ((float) width * 1.0f, (float) height * 1.0f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 0.25f),
                            new PointF ((float) width * 0.0f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.0f),
                            new PointF ((float) width * 1.0f, (float) height * 0.25f)
                    });

            // Left half of the middle section, between the two bands.
            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.0f, (float) height * 0.75f),
                            new PointF ((float) width * 0.0f, (float) height * 0.25f),
                            new PointF ((float) width * 0.5f, (float) height * 0.25f),
                            new PointF ((float) width * 0.5f, (float) height * 0.75f)
                    });

            polygons.add (new PointF[]
                    {
                            new PointF ((float) width * 0.5f, (float) height * 0.75f),
                            new PointF ((float) width * 0.5f, (float) height * 0.25f),
                            new PointF ((float) width * 1.0f, (float) height * 0.25f),
                            new PointF ((float) width * 1.0f, (float) height * 0.75f)
                    });

            // No addTileGroup call follows this block, so the final list is wrapped in a TileGroup
            // and appended to shapes here. No other line in the constructor puts this last
            // layout's list into shapes.
            shapes.add (new TileGroup (polygons));
        }
    }
}
