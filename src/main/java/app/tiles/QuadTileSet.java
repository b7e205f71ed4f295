/*
 * Builds ten fixed layouts, each of which splits a width-by-height area into exactly seven
 * axis-aligned four-corner polygons that together cover the whole area without overlapping. Every
 * coordinate is a float fraction times width or height, so the same layouts scale to any size
 * passed in. The constructor fills one tiles list a quad at a time. After each of the first nine
 * layouts, it passes that list and the inherited shapes list to SharedSteps.addTileGroup and keeps
 * building on the list it returns. The tenth layout is wrapped in a TileGroup and added to shapes
 * directly.
 */
package app.tiles;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Quad-based tiling pattern factory
 */

final public class QuadTileSet extends ShapeFactory {
    /**
     * Does no validation of width or height: zero collapses every corner onto the origin, and a
     * negative value mirrors the layout across that axis. Both ints are multiplied into floats, so
     * each corner is at most a float rounding step away from the exact fraction. For example,
     * 0.3333333f * 300 lands just under 100.
     */
    public QuadTileSet(int width, int height) {
        // Assigns the inherited shapes field a fresh list, so each construction replaces any
        // earlier contents rather than adding to them. This must happen before the first
        // addTileGroup call, which receives shapes as an argument.
        shapes = new ArrayList<>();
        // Working list of quads for the layout being built; each block below appends seven arrays
        // of four corners to it before handing it on.
        ArrayList<PointF[]> tiles = new ArrayList<>();

        {
            // First layout: the strip from x = 0 to 0.3333333f * width is cut into three equal
            // height bands, starting with the band touching y = height. Adjacent quads share edges
            // only because they repeat the identical literal, such as 0.3333333f and 0.6666667f
            // here. Changing a literal in one quad without its neighbour opens a gap or an
            // overlap.
            tiles.add(new PointF[] {
                new PointF(0f * width, 1 * height),
                new PointF(0f * width, 0.6666667f * height),
                new PointF(0.3333333f * width, 0.6666667f * height),
                new PointF(0.3333333f * width, 1 * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.3333333f * width, 0.6666667f * height),
                new PointF(0.3333333f * width, 0.3333333f * height),
                new PointF(0f * width, 0.3333333f * height),
                new PointF(0f * width, 0.6666667f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.3333333f * width, 0.3333333f * height),
                new PointF(0.3333333f * width, 0f * height),
                new PointF(0f * width, 0f * height),
                new PointF(0f * width, 0.3333333f * height)
            });

            // The rest of the area, from x = 0.3333333f * width to width, is cut at y = 0.4166667f
            // * height. The band touching y = 0 splits at x = 0.6f * width. With width 300 and
            // height 240, this quad spans x 100 to 180 and y 0 to about 100.
            tiles.add(new PointF[] {
                new PointF(0.6f * width, 0.4166667f * height),
                new PointF(0.6f * width, 0f * height),
                new PointF(0.3333333f * width, 0f * height),
                new PointF(0.3333333f * width, 0.4166667f * height)
            });

            // Completes the y = 0 band to the right of the 0.6f split; its corners are listed in a
            // different rotation from the quad above, so no consistent winding is kept between
            // quads.
            tiles.add(new PointF[] {
                new PointF(0.6f * width, 0.4166667f * height),
                new PointF(1 * width, 0.4166667f * height),
                new PointF(1 * width, 0f * height),
                new PointF(0.6f * width, 0f * height)
            });

            // The band below 0.4166667f * height splits at x = 0.7333333f * width instead of 0.6f,
            // so the two bands' vertical cuts are offset. With width 300, this quad runs from
            // about 100 to 220.
            tiles.add(new PointF[] {
                new PointF(0.3333333f * width, 1 * height),
                new PointF(0.7333333f * width, 1 * height),
                new PointF(0.7333333f * width, 0.4166667f * height),
                new PointF(0.3333333f * width, 0.4166667f * height)
            });

            // Last quad of the first layout closes the area at x = width and y = height; with the
            // six above, the seven quads tile the full rectangle.
            tiles.add(new PointF[] {
                new PointF(0.7333333f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.4166667f * height),
                new PointF(0.7333333f * width, 0.4166667f * height)
            });

            // hands the finished list over together with the shape list and goes on with the list it returns
            tiles = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(tiles, shapes);
        }

        {
            // Second layout: one full-height column from x = 0 to 0.25f * width. The remaining
            // three quarters form a grid of three equal columns and two rows split at 0.5f *
            // height.
            tiles.add(new PointF[] {
                new PointF(0f * width, 1 * height),
                new PointF(0.25f * width, 1 * height),
                new PointF(0.25f * width, 0f * height),
                new PointF(0f * width, 0f * height)
            });

            // First grid cell, x 0.25 to 0.5 of width and y 0 to 0.5 of height. With width 400 and
            // height 200, that is x 100 to 200 and y 0 to 100.
            tiles.add(new PointF[] {
                new PointF(0.5f * width, 0f * height),
                new PointF(0.25f * width, 0f * height),
                new PointF(0.25f * width, 0.5f * height),
                new PointF(0.5f * width, 0.5f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.75f * width, 0f * height),
                new PointF(0.5f * width, 0f * height),
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.75f * width, 0.5f * height),
            });

            tiles.add(new PointF[] {
                new PointF(0.75f * width, 0f * height),
                new PointF(1 * width, 0f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(0.75f * width, 0.5f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.25f * width, 0.5f * height),
                new PointF(0.25f * width, 1 * height),
                new PointF(0.5f * width, 1 * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.5f * width, 0.5f * height),
                new PointF(0.75f * width, 0.5f * height),
                new PointF(0.75f * width, 1 * height),
                new PointF(0.5f * width, 1 * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.75f * width, 0.5f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(1 * width, 1 * height),
                new PointF(0.75f * width, 1 * height)
            });

            // Second hand-off; tiles now refers to whatever list addTileGroup returned, and the
            // next layout appends to that list.
            tiles = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(tiles, shapes);
        }
        {
            // Third layout: a full-width band from y = 0 to 0.3333333f * height. Below it come two
            // rows, each split into three equal columns at 0.3333333f and 0.6666667f of width.
            tiles.add(new PointF[] {
                new PointF(0f * width, 0.3333333f * height),
                new PointF(0f * width, 0f * height),
                new PointF(1 * width, 0f * height),
                new PointF(1 * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0f * width, 0.6666667f * height),
                new PointF(0f * width, 0.3333333f * height),
                new PointF(0.3333333f * width, 0.3333333f * height),
                new PointF(0.3333333f * width, 0.6666667f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.3333333f * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0.6666667f * height),
                new PointF(0.3333333f * width, 0.6666667f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.6666667f * width, 0.6666667f * height),
                new PointF(1 * width, 0.6666667f * height),
                new PointF(1 * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0.3333333f * height)
            });

            // Row touching y = height, repeating the same three thirds as the middle row so that
            // vertical edges line up across the two rows.
            tiles.add(new PointF[] {
                new PointF(0f * width, 1 * height),
                new PointF(0f * width, 0.6666667f * height),
                new PointF(0.3333333f * width, 0.6666667f * height),
                new PointF(0.3333333f * width, 1 * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.3333333f * width, 0.6666667f * height),
                new PointF(0.6666667f * width, 0.6666667f * height),
                new PointF(0.6666667f * width, 1 * height),
                new PointF(0.3333333f * width, 1 * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.6666667f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.6666667f * height),
                new PointF(0.6666667f * width, 0.6666667f * height)
            });

            // Third hand-off of the completed seven quads.
            tiles = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(tiles, shapes);
        }
        {
            // Fourth layout mirrors the third: the bands touching y = height and y = 0 are each
            // cut into three thirds of width. The full-width band sits in the middle third of
            // height.
            tiles.add(new PointF[] {
                new PointF(0f * width, 1 * height),
                new PointF(0f * width, 0.6666667f * height),
                new PointF(0.3333333f * width, 0.6666667f * height),
                new PointF(0.3333333f * width, 1 * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.3333333f * width, 0.6666667f * height),
                new PointF(0.6666667f * width, 0.6666667f * height),
                new PointF(0.6666667f * width, 1 * height),
                new PointF(0.3333333f * width, 1 * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.6666667f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.6666667f * height),
                new PointF(0.6666667f * width, 0.6666667f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0f * width, 0.3333333f * height),
                new PointF(0f * width, 0f * height),
                new PointF(0.3333333f * width, 0f * height),
                new PointF(0.3333333f * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.6666667f * width, 0.3333333f * height),
                new PointF(0.6666667f * width,  0f * height),
                new PointF(0.3333333f * width, 0f * height),
                new PointF(0.3333333f * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.6666667f * width, 0f * height),
                new PointF(1 * width, 0f * height),
                new PointF(1 * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0.3333333f * height)
            });

            // Full-width middle band between 0.3333333f and 0.6666667f of height. With height 300,
            // it spans y about 100 to 200.
            tiles.add(new PointF[] {
                new PointF(0f * width, 0.6666667f * height),
                new PointF(0f * width, 0.3333333f * height),
                new PointF(1 * width, 0.3333333f * height),
                new PointF(1 * width, 0.6666667f * height)
            });

            // Fourth hand-off.
            tiles = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(tiles, shapes);
        }
        {
            // Fifth layout: the left two thirds of width form two wide quads across the middle and
            // y = height bands. The band touching y = 0 is cut into three thirds of width, and the
            // right third is cut into two quads below it.
            tiles.add(new PointF[] {
                new PointF(0f * width, 1 * height),
                new PointF(0f * width, 0.6666667f * height),
                new PointF(0.6666667f * width, 0.6666667f * height),
                new PointF(0.6666667f * width, 1 * height)
            });

            tiles.add(new PointF[] {
                new PointF(0f * width, 0.6666667f * height),
                new PointF(0f * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0.6666667f * height)
            });

            // Start of the three-way split of the y = 0 band, which reaches the full width because
            // the wide quads above stop at 0.3333333f * height.
            tiles.add(new PointF[] {
                new PointF(0.3333333f * width, 0f * height),
                new PointF(0f * width, 0f * height),
                new PointF(0f * width, 0.3333333f * height),
                new PointF(0.3333333f * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.3333333f * width, 0f * height),
                new PointF(0.6666667f * width, 0f * height),
                new PointF(0.6666667f * width, 0.3333333f * height),
                new PointF(0.3333333f * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.6666667f * width, 0f * height),
                new PointF(1 * width, 0f * height),
                new PointF(1 * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0.3333333f * height)
            });

            // Right-hand third of the middle band; together with the next quad, it fills the space
            // the wide quads leave between 0.6666667f * width and width.
            tiles.add(new PointF[] {
                new PointF(0.6666667f * width, 0.6666667f * height),
                new PointF(1 * width, 0.6666667f * height),
                new PointF(1 * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.6666667f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.6666667f * height),
                new PointF(0.6666667f * width, 0.6666667f * height)
            });

            tiles = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(tiles, shapes);
        }
        {
            // Sixth layout: the middle band from 0.3333333f to 0.6666667f of height is halved at
            // 0.5f * width. The y = 0 band is cut into thirds, and the y = height band is halved
            // again.
            tiles.add(new PointF[] {
                new PointF(0f * width, 0.6666667f * height),
                new PointF(0f * width, 0.3333333f * height),
                new PointF(0.5f * width, 0.3333333f * height),
                new PointF(0.5f * width, 0.6666667f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.3333333f * width, 0f * height),
                new PointF(0f * width, 0f * height),
                new PointF(0f * width, 0.3333333f * height),
                new PointF(0.3333333f * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.3333333f * width, 0.3333333f * height),
                new PointF(0.3333333f * width, 0f * height),
                new PointF(0.6666667f * width, 0f * height),
                new PointF(0.6666667f * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.6666667f * width, 0.3333333f * height),
                new PointF(1 * width, 0.3333333f * height),
                new PointF(1 * width, 0f * height),
                new PointF(0.6666667f * width, 0f * height)
            });

            // Right half of the middle band. With width 200, it runs from x 100 to 200, matching
            // the left half's cut at 0.5f.
            tiles.add(new PointF[] {
                new PointF(0.5f * width, 0.6666667f * height),
                new PointF(1 * width, 0.6666667f * height),
                new PointF(1 * width, 0.3333333f * height),
                new PointF(0.5f * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0f * width, 1 * height),
                new PointF(0f * width, 0.6666667f * height),
                new PointF(0.5f * width, 0.6666667f * height),
                new PointF(0.5f * width, 1 * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.5f * width, 1 * height),
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.6666667f * height),
                new PointF(0.5f * width, 0.6666667f * height)
            });

            // Sixth hand-off.
            tiles = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(tiles, shapes);
        }
        {
            // Seventh layout: three full bands of height in the left two thirds of width. The
            // right third is cut into four equal quarters of height at 0.25f, 0.5f and 0.75f.
            tiles.add(new PointF[] {
                new PointF(0f * width, 0.3333333f * height),
                new PointF(0f * width, 0f * height),
                new PointF(0.6666667f * width, 0f * height),
                new PointF(0.6666667f * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0f * width, 0.6666667f * height),
                new PointF(0f * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0.6666667f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0f * width, 1 * height),
                new PointF(0f * width, 0.6666667f * height),
                new PointF(0.6666667f * width, 0.6666667f * height),
                new PointF(0.6666667f * width, 1 * height)
            });

            // First quarter of the right column. With height 400, the four quads span y 0 to 100,
            // 100 to 200, 200 to 300 and 300 to 400.
            tiles.add(new PointF[] {
                new PointF(1 * width, 0f * height),
                new PointF(0.6666667f * width, 0f * height),
                new PointF(0.6666667f * width, 0.25f * height),
                new PointF(1 * width, 0.25f * height)
            });

            tiles.add(new PointF[] {
                new PointF(1 * width, 0.25f * height),
                new PointF(1 * width, 0.5f * height),
                new PointF(0.6666667f * width, 0.5f * height),
                new PointF(0.6666667f * width, 0.25f * height)
            });

            tiles.add(new PointF[] {
                new PointF(1 * width, 0.5f * height),
                new PointF(0.6666667f * width, 0.5f * height),
                new PointF(0.6666667f * width, 0.75f * height),
                new PointF(1 * width, 0.75f * height)
            });

            tiles.add(new PointF[] {
                new PointF(1 * width, 0.75f * height),
                new PointF(0.6666667f * width, 0.75f * height),
                new PointF(0.6666667f * width, 1 * height),
                new PointF(1 * width, 1 * height)
            });

            // Seventh hand-off.
            tiles = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(tiles, shapes);
        }
        {
            // Eighth layout: the y = 0 band splits at 0.6666667f * width, the middle band into
            // three thirds, and the y = height band at 0.3333333f * width. This makes the wide and
            // narrow cells swap sides between the two outer bands.
            tiles.add(new PointF[] {
                new PointF(0f * width, 0.3333333f * height),
                new PointF(0f * width, 0f * height),
                new PointF(0.6666667f * width, 0f * height),
                new PointF(0.6666667f * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.6666667f * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0f * height),
                new PointF(1 * width, 0f * height),
                new PointF(1 * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0f * width, 0.6666667f * height),
                new PointF(0f * width, 0.3333333f * height),
                new PointF(0.3333333f * width, 0.3333333f * height),
                new PointF(0.3333333f * width, 0.6666667f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.3333333f * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0.3333333f * height),
                new PointF(0.6666667f * width, 0.6666667f * height),
                new PointF(0.3333333f * width, 0.6666667f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.6666667f * width, 0.6666667f * height),
                new PointF(0.6666667f * width, 0.3333333f * height),
                new PointF(1 * width, 0.3333333f * height),
                new PointF(1 * width, 0.6666667f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0f * width, 1 * height),
                new PointF(0.3333333f * width, 1 * height),
                new PointF(0.3333333f * width, 0.6666667f * height),
                new PointF(0f * width, 0.6666667f * height)
            });

            // Wide cell of the y = height band, from 0.3333333f * width to width. With width 300,
            // it spans x 100 to 300.
            tiles.add(new PointF[] {
                new PointF(1 * width, 1 * height),
                new PointF(1 * width, 0.6666667f * height),
                new PointF(0.3333333f * width, 0.6666667f * height),
                new PointF(0.3333333f * width, 1 * height)
            });

            // Eighth hand-off.
            tiles = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(tiles, shapes);
        }
        {
            // Ninth layout: the left part up to 0.5833333f * width is two equal columns split at
            // 0.2916667f, which is half of 0.5833333f. Each column is cut at 0.75f * height. The
            // right part is cut into three thirds of height.
            tiles.add(new PointF[] {
                new PointF(0f * width, 0.75f * height),
                new PointF(0f * width, 0f * height),
                new PointF(0.2916667f * width, 0f * height),
                new PointF(0.2916667f * width, 0.75f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.2916667f * width, 0.75f * height),
                new PointF(0.2916667f * width, 0f * height),
                new PointF(0.5833333f * width, 0f * height),
                new PointF(0.5833333f * width, 0.75f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0f * width, 1 * height),
                new PointF(0f * width, 0.75f * height),
                new PointF(0.2916667f * width, 0.75f * height),
                new PointF(0.2916667f * width, 1 * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.2916667f * width, 1 * height),
                new PointF(0.2916667f * width, 0.75f * height),
                new PointF(0.5833333f * width, 0.75f * height),
                new PointF(0.5833333f * width, 1 * height)
            });

            // Right part begins at the same 0.5833333f literal that ends the left columns, so the
            // two sides meet on one shared edge. With width 240, that edge is at x of about 140.
            tiles.add(new PointF[] {
                new PointF(0.5833333f * width, 0f * height),
                new PointF(1 * width, 0f * height),
                new PointF(1 * width, 0.3333333f * height),
                new PointF(0.5833333f * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(1 * width, 0.3333333f * height),
                new PointF(0.5833333f * width, 0.3333333f * height),
                new PointF(0.5833333f * width, 0.6666667f * height),
                new PointF(1 * width, 0.6666667f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.5833333f * width, 1 * height),
                new PointF(0.5833333f * width, 0.6666667f * height),
                new PointF(1 * width, 0.6666667f * height),
                new PointF(1 * width, 1 * height)
            });

            // Ninth and last hand-off through addTileGroup.
            tiles = com.google.android.gms.measurement.internal.SharedSteps.addTileGroup(tiles, shapes);
        }
        {
            // Tenth layout matches the ninth except that the left columns are cut at 0.25f *
            // height instead of 0.75f. This puts the short cells against the y = 0 edge.
            tiles.add(new PointF[] {
                new PointF(0f * width, 0.25f * height),
                new PointF(0f * width, 0f * height),
                new PointF(0.2916667f * width, 0f * height),
                new PointF(0.2916667f * width, 0.25f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.2916667f * width, 0.25f * height),
                new PointF(0.2916667f * width, 0f * height),
                new PointF(0.5833333f * width, 0f * height),
                new PointF(0.5833333f * width, 0.25f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0f * width, 1 * height),
                new PointF(0f * width, 0.25f * height),
                new PointF(0.2916667f * width, 0.25f * height),
                new PointF(0.2916667f * width, 1 * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.2916667f * width, 1 * height),
                new PointF(0.2916667f * width, 0.25f * height),
                new PointF(0.5833333f * width, 0.25f * height),
                new PointF(0.5833333f * width, 1 * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.5833333f * width, 0f * height),
                new PointF(1 * width, 0f * height),
                new PointF(1 * width, 0.3333333f * height),
                new PointF(0.5833333f * width, 0.3333333f * height)
            });

            tiles.add(new PointF[] {
                new PointF(1 * width, 0.3333333f * height),
                new PointF(0.5833333f * width, 0.3333333f * height),
                new PointF(0.5833333f * width, 0.6666667f * height),
                new PointF(1 * width, 0.6666667f * height)
            });

            tiles.add(new PointF[] {
                new PointF(0.5833333f * width, 1 * height),
                new PointF(0.5833333f * width, 0.6666667f * height),
                new PointF(1 * width, 0.6666667f * height),
                new PointF(1 * width, 1 * height)
            });

            // The final seven quads are wrapped in a TileGroup and added to shapes here rather
            // than through addTileGroup. Since nothing is built afterwards, tiles is not
            // reassigned.
            shapes.add(new TileGroup(tiles));
        }
    }
}
