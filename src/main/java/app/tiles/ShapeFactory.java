/*
 * Builds tile layouts for a frame of a given width and height, chosen by a count n and a vector
 * flag. With vector set, create computes every quad layout from fractions of width and height and
 * collects them as TileGroups in one list. It then keeps only the group at the index picked for n
 * and writes a per-count value into the shared static scale. Without vector, n of 1 builds a run
 * of full-frame groups that each carry one GridCell layer, n from 2 to 9 hand construction to a
 * separate layout class, and any other n gives null. A quad is a four-element PointF array whose
 * corners are fractions of the frame, so one set of fractions serves any frame size.
 */
package app.tiles;

import android.graphics.PointF;

import com.google.android.gms.measurement.internal.SharedSteps;

import java.util.ArrayList;

/**
 * Instances carry only the shapes list, and create is the entry point. On the non-vector path the
 * returned object may be one of the layout classes returned as this type, built by its own
 * constructor.
 */
public class ShapeFactory {
    /**
     * One value is shared by every instance and caller. Each vector call with n from 1 to 10
     * overwrites it. The non-vector path leaves whatever the last vector call set, or 1.0f if none
     * has run.
     */
    public static float scale = 1.0f;
    /**
     * Raw list of TileGroup entries. On the vector path it ends with one group for n from 1 to 10
     * and none for other n; the non-vector n of 1 path fills it with the full-frame groups.
     */
    public ArrayList shapes;
    /**
     * Nine rows with lengths 12, 16, 22, 18, 21, 13, 10, 16 and 9, so an index into a row must be
     * bounded by that row's own length. Final fixes only the outer reference; the inner arrays can
     * still be written.
     */
    public static final int[][] resourceIds = {
            {2131230965, 2131230966, 2131230969, 2131230970, 2131230971, 2131230972, 2131230973, 2131230974, 2131230975, 2131230976, 2131230967, 2131230968},
            {2131230977, 2131230978, 2131230985, 2131230986, 2131230987, 2131230988, 2131230989, 2131230990, 2131230991, 2131230992, 2131230979, 2131230980, 2131230981, 2131230982, 2131230983, 2131230984},
            {2131230993, 2131230994, 2131231005, 2131231008, 2131231009, 2131231010, 2131231011, 2131231012, 2131231013, 2131231014, 2131230995, 2131230996, 2131230997, 2131230998, 2131230999, 2131231000, 2131231001, 2131231002, 2131231003, 2131231004, 2131231006, 2131231007},
            {2131231015, 2131231016, 2131231025, 2131231026, 2131231027, 2131231028, 2131231029, 2131231030, 2131231031, 2131231032, 2131231017, 2131231018, 2131231019, 2131231020, 2131231021, 2131231022, 2131231023, 2131231024},
            {2131231033, 2131231034, 2131231045, 2131231047, 2131231048, 2131231049, 2131231050, 2131231051, 2131231052, 2131231053, 2131231035, 2131231036, 2131231037, 2131231038, 2131231039, 2131231040, 2131231041, 2131231042, 2131231043, 2131231044, 2131231046},
            {2131231054, 2131231055, 2131231059, 2131231060, 2131231061, 2131231062, 2131231063, 2131231064, 2131231065, 2131231066, 2131231056, 2131231057, 2131231058},
            {2131231067, 2131231068, 2131231069, 2131231070, 2131231071, 2131231072, 2131231073, 2131231074, 2131231075, 2131231076},
            {2131231077, 2131231078, 2131231085, 2131231086, 2131231087, 2131231088, 2131231089, 2131231090, 2131231091, 2131231092, 2131231079, 2131231080, 2131231081, 2131231082, 2131231083, 2131231084},
            {2131231093, 2131231094, 2131231095, 2131231096, 2131231097, 2131231098, 2131231099, 2131231100, 2131231101}};

    /**
     * n picks the layout, width and height are multiplied into each corner fraction so corners
     * come out in frame units, and vector chooses the fraction-built path over the GridCell and
     * subclass path. Orientation matters only on the vector path, where a frame with height
     * greater than width takes a different group for n of 2, 6 and 7.
     */
    public static ShapeFactory create(int n, int width, int height, boolean vector) {
        if (vector) {
            // Build every layout as a group of quads, then keep the one for the requested type.
            ShapeFactory shape = new ShapeFactory();
            shape.shapes = new ArrayList();
            // The get indexes below assume each SharedSteps.addTileGroup call appends one group,
            // so index k is the k-th layout built here, from the single full-frame quad at 0 to
            // the 3 by 3 grid at 11.
            ArrayList tileGroups = new ArrayList();

            ArrayList points = new ArrayList();
            // Index 0. With width 300 and height 600 the corners are (0,0), (0,600), (300,600),
            // (300,0); the starting corner and winding differ from quad to quad in this method.
            points.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            // points is replaced by what SharedSteps.addTileGroup returns, and the next layout's quads are added to
            // that list, so each call must keep its reassignment.
            points = SharedSteps.addTileGroup(points, tileGroups);
            // Index 1: two halves split at x 0.5, one on each side of the split; with width 400
            // the split falls at x 200.
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0.5f, height * 1), new PointF(width * 0.5f, height * 0), new PointF(width * 0, height * 0)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 0), new PointF(width * 1, height * 0), new PointF(width * 1, height * 1), new PointF(width * 0.5f, height * 1)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // Index 2: two halves split at y 0.5, the half from 0.5 to 1 first, then the half from
            // 0 to 0.5.
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.5f), new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 1)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.5f), new PointF(width * 0, height * 0), new PointF(width * 1, height * 0), new PointF(width * 1, height * 0.5f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // Index 3: the first quad spans y 0 to 0.6 and the other two span y 0.4 to 1, so the
            // band from 0.4 to 0.6 is covered twice; with height 500 that band runs from 200 to
            // 300.
            points.add(new PointF[]{new PointF(width * 0.2f, height * 0.6f), new PointF(width * 0.8f, height * 0.6f), new PointF(width * 0.8f, height * 0), new PointF(width * 0.2f, height * 0)});
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0.5f, height * 1), new PointF(width * 0.5f, height * 0.4f), new PointF(width * 0, height * 0.4f)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0.4f), new PointF(width * 0.5f, height * 0.4f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // Index 4: a 2 by 2 grid of equal cells meeting at (0.5, 0.5).
            points.add(new PointF[]{new PointF(width * 0, height * 0.5f), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0.5f, height * 0), new PointF(width * 0, height * 0)});
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0.5f, height * 1), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 0.5f), new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 0), new PointF(width * 0.5f, height * 0)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 1), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 1)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // Index 5 repeats the 2 by 2 grid and then adds a centre square from 0.25 to 0.75 on
            // both axes, which overlaps all four cells.
            points.add(new PointF[]{new PointF(width * 0, height * 0.5f), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0.5f, height * 0), new PointF(width * 0, height * 0)});
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0.5f, height * 1), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 0.5f), new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 0), new PointF(width * 0.5f, height * 0)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 1), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.25f, height * 0.25f), new PointF(width * 0.25f, height * 0.75f), new PointF(width * 0.75f, height * 0.75f), new PointF(width * 0.75f, height * 0.25f)});
            // Wrapping this group here gives a reference on which setSelectedIndex can be called
            // before the group is stored.
            TileGroup tiles = new TileGroup(points);
            // Index 4 is the fifth quad added, the centre square, because the four grid cells take
            // indexes 0 to 3.
            tiles.setSelectedIndex(4);
            tileGroups.add(tiles);

            // A new list is started because this layout did not go through
            // SharedSteps.addTileGroup, so no returned list is at hand.
            points = new ArrayList();
            // Index 6: two columns split at x 0.5 and three rows split at thirds of the height,
            // filled one row at a time; with height 600 the row edges fall at about 200 and 400.
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.6666667f), new PointF(width * 0.5f, height * 0.6666667f), new PointF(width * 0.5f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0.6666667f), new PointF(width * 0.5f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.6666667f), new PointF(width * 0, height * 0.3333333f), new PointF(width * 0.5f, height * 0.3333333f), new PointF(width * 0.5f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 0.3333333f), new PointF(width * 1, height * 0.3333333f), new PointF(width * 1, height * 0.6666667f), new PointF(width * 0.5f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.3333333f), new PointF(width * 0, height * 0), new PointF(width * 0.5f, height * 0), new PointF(width * 0.5f, height * 0.3333333f)});
            points.add(new PointF[]{new PointF(width * 1, height * 0.3333333f), new PointF(width * 1, height * 0), new PointF(width * 0.5f, height * 0), new PointF(width * 0.5f, height * 0.3333333f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // Index 7: three columns split at thirds of the width and two rows split at y 0.5, the
            // transposed form of index 6.
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.5f), new PointF(width * 0.3333333f, height * 0.5f), new PointF(width * 0.3333333f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.5f), new PointF(width * 0, height * 0), new PointF(width * 0.3333333f, height * 0), new PointF(width * 0.3333333f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.3333333f, height * 0), new PointF(width * 0.6666667f, height * 0), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.3333333f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.3333333f, height * 1), new PointF(width * 0.6666667f, height * 1), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.3333333f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.6666667f, height * 0), new PointF(width * 1, height * 0), new PointF(width * 1, height * 0.5f), new PointF(width * 0.6666667f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 1), new PointF(width * 0.6666667f, height * 1), new PointF(width * 0.6666667f, height * 0.5f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // Index 8 repeats the index 6 grid and adds the centre square as its seventh quad.
            // This group goes through SharedSteps.addTileGroup, so no selected index is set on it
            // here.
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.6666667f), new PointF(width * 0.5f, height * 0.6666667f), new PointF(width * 0.5f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0.6666667f), new PointF(width * 0.5f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.6666667f), new PointF(width * 0, height * 0.3333333f), new PointF(width * 0.5f, height * 0.3333333f), new PointF(width * 0.5f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 0.3333333f), new PointF(width * 1, height * 0.3333333f), new PointF(width * 1, height * 0.6666667f), new PointF(width * 0.5f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.3333333f), new PointF(width * 0, height * 0), new PointF(width * 0.5f, height * 0), new PointF(width * 0.5f, height * 0.3333333f)});
            points.add(new PointF[]{new PointF(width * 1, height * 0.3333333f), new PointF(width * 1, height * 0), new PointF(width * 0.5f, height * 0), new PointF(width * 0.5f, height * 0.3333333f)});
            points.add(new PointF[]{new PointF(width * 0.25f, height * 0.25f), new PointF(width * 0.25f, height * 0.75f), new PointF(width * 0.75f, height * 0.75f), new PointF(width * 0.75f, height * 0.25f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // Index 9 does the same for the index 7 grid.
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.5f), new PointF(width * 0.3333333f, height * 0.5f), new PointF(width * 0.3333333f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.5f), new PointF(width * 0, height * 0), new PointF(width * 0.3333333f, height * 0), new PointF(width * 0.3333333f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.3333333f, height * 0), new PointF(width * 0.6666667f, height * 0), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.3333333f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.3333333f, height * 1), new PointF(width * 0.6666667f, height * 1), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.3333333f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.6666667f, height * 0), new PointF(width * 1, height * 0), new PointF(width * 1, height * 0.5f), new PointF(width * 0.6666667f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 1), new PointF(width * 0.6666667f, height * 1), new PointF(width * 0.6666667f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.25f, height * 0.25f), new PointF(width * 0.25f, height * 0.75f), new PointF(width * 0.75f, height * 0.75f), new PointF(width * 0.75f, height * 0.25f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // Index 10 has eight quads: three along the y 0 edge, one on the x 0 side, three along
            // the y 1 edge and one on the x 1 side. Neighbours overlap; the corner quads end at
            // 0.4 and the edge quads start at 0.3. The square from 0.45 to 0.55 on both axes stays
            // uncovered, because the side and edge quads stop at 0.45 and resume at 0.55.
            points.add(new PointF[]{new PointF(width * 0, height * 0.4f), new PointF(width * 0, height * 0), new PointF(width * 0.4f, height * 0), new PointF(width * 0.4f, height * 0.4f)});
            points.add(new PointF[]{new PointF(width * 0.3f, height * 0.45f), new PointF(width * 0.7f, height * 0.45f), new PointF(width * 0.7f, height * 0), new PointF(width * 0.3f, height * 0)});
            points.add(new PointF[]{new PointF(width * 0.6f, height * 0), new PointF(width * 1, height * 0), new PointF(width * 1, height * 0.4f), new PointF(width * 0.6f, height * 0.4f)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.7f), new PointF(width * 0, height * 0.3f), new PointF(width * 0.45f, height * 0.3f), new PointF(width * 0.45f, height * 0.7f)});
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.6f), new PointF(width * 0.4f, height * 0.6f), new PointF(width * 0.4f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.3f, height * 0.55f), new PointF(width * 0.7f, height * 0.55f), new PointF(width * 0.7f, height * 1), new PointF(width * 0.3f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.6f, height * 0.6f), new PointF(width * 1, height * 0.6f), new PointF(width * 1, height * 1), new PointF(width * 0.6f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.55f, height * 0.7f), new PointF(width * 0.55f, height * 0.3f), new PointF(width * 1, height * 0.3f), new PointF(width * 1, height * 0.7f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // Index 11: a 3 by 3 grid walked around the ring, with the centre cell last as the
            // ninth quad. With width 300 the column edges fall at about 100 and 200.
            points.add(new PointF[]{new PointF(width * 0, height * 0.3333333f), new PointF(width * 0, height * 0), new PointF(width * 0.3333333f, height * 0), new PointF(width * 0.3333333f, height * 0.3333333f)});
            // Shared edges use the same expression, such as width * 0.3333333f, so neighbouring
            // cells get the identical float and meet without a gap.
            points.add(new PointF[]{new PointF(width * 0.3333333f, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0), new PointF(width * 0.3333333f, height * 0)});
            points.add(new PointF[]{new PointF(width * 0.6666667f, height * 0), new PointF(width * 1, height * 0), new PointF(width * 1, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0.3333333f)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.6666667f), new PointF(width * 0, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.6666667f), new PointF(width * 0.3333333f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.3333333f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 1), new PointF(width * 0.3333333f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 1, height * 0.6666667f), new PointF(width * 1, height * 1), new PointF(width * 0.6666667f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 0.3333333f), new PointF(width * 1, height * 0.3333333f), new PointF(width * 1, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.6666667f)});
            // Stored directly as the last group, which gives twelve groups at indexes 0 to 11
            // under the one-group-per-call reading above.
            tileGroups.add(new TileGroup(points));

            // This test stands apart from the else-if chain that follows. n of 1 fails every test
            // in that chain, so only this one group is added, and 0.7f is the smallest scale
            // written here.
            if (n == 1) {
                shape.shapes.add(tileGroups.get(0));
                scale = 0.7f;
            }
            if (n == 2) {
                // Ties go to the else branch. A 400 by 400 frame takes index 1, the halves split
                // along the width, while width 400 with height 600 takes index 2, the halves split
                // along the height.
                if (height > width)
                    shape.shapes.add(tileGroups.get(2));
                else
                    shape.shapes.add(tileGroups.get(1));
                scale = 1f;
            } else if (n == 3) {
                shape.shapes.add(tileGroups.get(3));
                scale = 0.95f;
            } else if (n == 4) {
                shape.shapes.add(tileGroups.get(4));
                scale = 1f;
            } else if (n == 5) {
                shape.shapes.add(tileGroups.get(5));
                scale = 0.95f;
            } else if (n == 6) {
                // Tall frames take index 6 (three rows) and others take index 7 (three columns),
                // so the longer side gets three cells. With width 300 and height 600 each cell is
                // 150 by about 200.
                if (height > width)
                    shape.shapes.add(tileGroups.get(6));
                else
                    shape.shapes.add(tileGroups.get(7));
                scale = 1f;
            } else if (n == 7) {
                // Same rule with the centre square added: index 8 for tall frames, index 9
                // otherwise.
                if (height > width)
                    shape.shapes.add(tileGroups.get(8));
                else
                    shape.shapes.add(tileGroups.get(9));
                scale = 1f;
            } else if (n == 8) {
                // Index 10 is the overlapping eight-quad layout, which is the eleventh layout
                // built.
                shape.shapes.add(tileGroups.get(10));
                scale = 1f;
            } else if (n == 9) {
                shape.shapes.add(tileGroups.get(11));
                scale = 1f;
            } else if (n == 10) {
                shape.shapes.add(tileGroups.get(12));
                scale = 1f;
            }
            // For n below 1 or above 10 the returned factory has an empty shapes list and scale is
            // left unchanged, unlike the null the non-vector path returns.
            return shape;

        }

        // Nothing below writes scale.
        if (n == 1) {
            // One full-size quad per group, each drawn with its own image.
            ShapeFactory shape = new TilePatternBuilder();
            // Assigned after construction, so the groups added below go into this new list
            // whatever the constructor set.
            shape.shapes = new ArrayList();
            ArrayList points = new ArrayList();

            // The first full-frame quad goes through SharedSteps.addTileGroup into shape.shapes with no GridCell
            // attached; every later group gets exactly one.
            points.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            // shape.shapes is the target here and in every SharedSteps.addGroup call below, so all
            // groups land in the returned factory's list in build order.
            ArrayList tileGroups = SharedSteps.addTileGroup(points, shape.shapes);
            // tileGroups holds a quad list here, not groups. Each round adds the same full-frame
            // quad, wraps the list in a TileGroup with one image layer, then takes the list SharedSteps.addGroup
            // returns for the next round.
            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup1 = new TileGroup(tileGroups);
            // Every GridCell here takes 0 and a different resource id. The ids are not in sorted
            // order (the sixth is below the fifth), so group order follows this sequence alone.
            tileGroup1.layers.add(new GridCell(0, 2131231565));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup1);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup2 = new TileGroup(tileGroups);
            tileGroup2.layers.add(new GridCell(0, 2131231567));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup2);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup3 = new TileGroup(tileGroups);
            tileGroup3.layers.add(new GridCell(0, 2131231568));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup3);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup4 = new TileGroup(tileGroups);
            tileGroup4.layers.add(new GridCell(0, 2131231573));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup4);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup5 = new TileGroup(tileGroups);
            tileGroup5.layers.add(new GridCell(0, 2131231574));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup5);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup6 = new TileGroup(tileGroups);
            tileGroup6.layers.add(new GridCell(0, 2131231569));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup6);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup7 = new TileGroup(tileGroups);
            tileGroup7.layers.add(new GridCell(0, 2131231572));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup7);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup8 = new TileGroup(tileGroups);
            tileGroup8.layers.add(new GridCell(0, 2131231571));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup8);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup9 = new TileGroup(tileGroups);
            tileGroup9.layers.add(new GridCell(0, 2131231575));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup9);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup10 = new TileGroup(tileGroups);
            tileGroup10.layers.add(new GridCell(0, 2131231566));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup10);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup11 = new TileGroup(tileGroups);
            tileGroup11.layers.add(new GridCell(0, 2131231578));

            // The last group is added directly rather than through SharedSteps.addGroup, and no further list is
            // taken.
            shape.shapes.add(tileGroup11);

            // The returned object is a TilePatternBuilder made with the no-argument constructor,
            // not the width and height constructor used for n of 5.
            return shape;
        } else if (n == 2) {
            // Each n from 2 to 9 goes to a layout class that receives only the frame size; the
            // vector flag and scale play no part.
            return new DiagonalLayout(width, height);
        } else if (n == 3) {
            return new TriptychLayout(width, height);
        } else if (n == 4) {
            return new PolygonTileLayout(width, height);
        } else if (n == 5) {
            return new TilePatternBuilder(width, height);
        } else if (n == 6) {
            return new TileGridLayout(width, height);
        } else if (n == 7) {
            return new QuadTileSet(width, height);
        } else if (n == 8) {
            return new QuadTileLayers(width, height);
        } else if (n == 9) {
            return new TileGrid(width, height);
        }
        // Reached for n below 1 or above 9 on the non-vector path, so callers of that path must
        // check for null.
        return null;
    }
}
