package app.tiles;

import android.graphics.PointF;

import com.google.android.gms.measurement.internal.SharedSteps;

import java.util.ArrayList;
import com.caldano.pixzlab.R;

public class ShapeFactory {
    /**
     * Shared by every instance: each vector create call with n from 1 to 10 overwrites it, while
     * other n values and the non-vector path leave whatever an earlier call set.
     */
    public static float scale = 1.0f;
    public ArrayList shapes;
    /**
     * Rows are ragged, from 9 to 22 entries, so a column index must be checked against its own
     * row's length. final fixes only the outer reference; the inner arrays can still be written.
     */
    public static final int[][] resourceIds = {
            {R.drawable.item_0x7f0800f5, R.drawable.item_0x7f0800f6, R.drawable.item_0x7f0800f9, R.drawable.item_0x7f0800fa, R.drawable.item_0x7f0800fb, R.drawable.item_0x7f0800fc, R.drawable.item_0x7f0800fd, R.drawable.item_0x7f0800fe, R.drawable.item_0x7f0800ff, R.drawable.item_0x7f080100, R.drawable.item_0x7f0800f7, R.drawable.item_0x7f0800f8},
            {R.drawable.item_0x7f080101, R.drawable.item_0x7f080102, R.drawable.item_0x7f080109, R.drawable.item_0x7f08010a, R.drawable.item_0x7f08010b, R.drawable.item_0x7f08010c, R.drawable.item_0x7f08010d, R.drawable.item_0x7f08010e, R.drawable.item_0x7f08010f, R.drawable.item_0x7f080110, R.drawable.item_0x7f080103, R.drawable.item_0x7f080104, R.drawable.item_0x7f080105, R.drawable.item_0x7f080106, R.drawable.item_0x7f080107, R.drawable.item_0x7f080108},
            {R.drawable.item_0x7f080111, R.drawable.item_0x7f080112, R.drawable.item_0x7f08011d, R.drawable.item_0x7f080120, R.drawable.item_0x7f080121, R.drawable.item_0x7f080122, R.drawable.item_0x7f080123, R.drawable.item_0x7f080124, R.drawable.item_0x7f080125, R.drawable.item_0x7f080126, R.drawable.item_0x7f080113, R.drawable.item_0x7f080114, R.drawable.item_0x7f080115, R.drawable.item_0x7f080116, R.drawable.item_0x7f080117, R.drawable.item_0x7f080118, R.drawable.item_0x7f080119, R.drawable.item_0x7f08011a, R.drawable.item_0x7f08011b, R.drawable.item_0x7f08011c, R.drawable.item_0x7f08011e, R.drawable.item_0x7f08011f},
            {R.drawable.item_0x7f080127, R.drawable.item_0x7f080128, R.drawable.item_0x7f080131, R.drawable.item_0x7f080132, R.drawable.item_0x7f080133, R.drawable.item_0x7f080134, R.drawable.item_0x7f080135, R.drawable.item_0x7f080136, R.drawable.item_0x7f080137, R.drawable.item_0x7f080138, R.drawable.item_0x7f080129, R.drawable.item_0x7f08012a, R.drawable.item_0x7f08012b, R.drawable.item_0x7f08012c, R.drawable.item_0x7f08012d, R.drawable.item_0x7f08012e, R.drawable.item_0x7f08012f, R.drawable.item_0x7f080130},
            {R.drawable.item_0x7f080139, R.drawable.item_0x7f08013a, R.drawable.item_0x7f080145, R.drawable.item_0x7f080147, R.drawable.item_0x7f080148, R.drawable.item_0x7f080149, R.drawable.item_0x7f08014a, R.drawable.item_0x7f08014b, R.drawable.item_0x7f08014c, R.drawable.item_0x7f08014d, R.drawable.item_0x7f08013b, R.drawable.item_0x7f08013c, R.drawable.item_0x7f08013d, R.drawable.item_0x7f08013e, R.drawable.item_0x7f08013f, R.drawable.item_0x7f080140, R.drawable.item_0x7f080141, R.drawable.item_0x7f080142, R.drawable.item_0x7f080143, R.drawable.item_0x7f080144, R.drawable.item_0x7f080146},
            {R.drawable.item_0x7f08014e, R.drawable.item_0x7f08014f, R.drawable.item_0x7f080153, R.drawable.item_0x7f080154, R.drawable.item_0x7f080155, R.drawable.item_0x7f080156, R.drawable.item_0x7f080157, R.drawable.item_0x7f080158, R.drawable.item_0x7f080159, R.drawable.item_0x7f08015a, R.drawable.item_0x7f080150, R.drawable.item_0x7f080151, R.drawable.item_0x7f080152},
            {R.drawable.item_0x7f08015b, R.drawable.item_0x7f08015c, R.drawable.item_0x7f08015d, R.drawable.item_0x7f08015e, R.drawable.item_0x7f08015f, R.drawable.item_0x7f080160, R.drawable.item_0x7f080161, R.drawable.item_0x7f080162, R.drawable.item_0x7f080163, R.drawable.item_0x7f080164},
            {R.drawable.item_0x7f080165, R.drawable.item_0x7f080166, R.drawable.item_0x7f08016d, R.drawable.item_0x7f08016e, R.drawable.item_0x7f08016f, R.drawable.item_0x7f080170, R.drawable.item_0x7f080171, R.drawable.item_0x7f080172, R.drawable.item_0x7f080173, R.drawable.item_0x7f080174, R.drawable.item_0x7f080167, R.drawable.item_0x7f080168, R.drawable.item_0x7f080169, R.drawable.item_0x7f08016a, R.drawable.item_0x7f08016b, R.drawable.item_0x7f08016c},
            {R.drawable.item_0x7f080175, R.drawable.item_0x7f080176, R.drawable.item_0x7f080177, R.drawable.item_0x7f080178, R.drawable.item_0x7f080179, R.drawable.item_0x7f08017a, R.drawable.item_0x7f08017b, R.drawable.item_0x7f08017c, R.drawable.item_0x7f08017d}};

    /**
     * Builds the layout for type n over a width by height frame. With vector set, all layouts are
     * built as quad groups and one of them is kept in shapes; otherwise n selects a dedicated
     * subclass.
     */
    public static ShapeFactory create(int n, int width, int height, boolean vector) {
        if (vector) {
            // Build every layout as a group of quads, then keep the one for the requested type.
            ShapeFactory shape = new ShapeFactory();
            shape.shapes = new ArrayList();
            ArrayList tileGroups = new ArrayList();

            ArrayList points = new ArrayList();
            // Each quad is four corners scaled from fractions of the frame. With width 1000 and
            // height 600 this one spans (0,0) to (1000,600).
            points.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            // points is replaced by what SharedSteps.addTileGroup returns, and the next layout's quads are added to
            // that list, so each call must keep its reassignment.
            points = SharedSteps.addTileGroup(points, tileGroups);
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0.5f, height * 1), new PointF(width * 0.5f, height * 0), new PointF(width * 0, height * 0)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 0), new PointF(width * 1, height * 0), new PointF(width * 1, height * 1), new PointF(width * 0.5f, height * 1)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.5f), new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 1)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.5f), new PointF(width * 0, height * 0), new PointF(width * 1, height * 0), new PointF(width * 1, height * 0.5f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // The top quad covers y from 0 to 0.6 and the two bottom ones cover 0.4 to 1, so they
            // overlap in a band from 0.4 to 0.6 of the height.
            points.add(new PointF[]{new PointF(width * 0.2f, height * 0.6f), new PointF(width * 0.8f, height * 0.6f), new PointF(width * 0.8f, height * 0), new PointF(width * 0.2f, height * 0)});
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0.5f, height * 1), new PointF(width * 0.5f, height * 0.4f), new PointF(width * 0, height * 0.4f)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0.4f), new PointF(width * 0.5f, height * 0.4f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // Four quarters. With width 800 and height 600 the top-left one spans 0 to 400 by 0 to
            // 300.
            points.add(new PointF[]{new PointF(width * 0, height * 0.5f), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0.5f, height * 0), new PointF(width * 0, height * 0)});
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0.5f, height * 1), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 0.5f), new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 0), new PointF(width * 0.5f, height * 0)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 1), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 1)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            points.add(new PointF[]{new PointF(width * 0, height * 0.5f), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0.5f, height * 0), new PointF(width * 0, height * 0)});
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0.5f, height * 1), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 0, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 0.5f), new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 0), new PointF(width * 0.5f, height * 0)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 1), new PointF(width * 0.5f, height * 0.5f), new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 1)});
            // This centre quad, from a quarter to three quarters of each side, overlaps all four
            // quarters above it.
            points.add(new PointF[]{new PointF(width * 0.25f, height * 0.25f), new PointF(width * 0.25f, height * 0.75f), new PointF(width * 0.75f, height * 0.75f), new PointF(width * 0.75f, height * 0.25f)});
            TileGroup tiles = new TileGroup(points);
            // The index counts quads in this group's list, so inserting a quad ahead of the centre
            // one shifts which quad it points at.
            tiles.setSelectedIndex(4);
            tileGroups.add(tiles);

            // A fresh list, so quads already wrapped into the previous TileGroup are not reused
            // here.
            points = new ArrayList();
            // Shared edges use the same float product, such as height * 0.6666667f, so
            // neighbouring cells agree exactly even though the value is rounded. With height 900
            // this edge falls at about 600.
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.6666667f), new PointF(width * 0.5f, height * 0.6666667f), new PointF(width * 0.5f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0.6666667f), new PointF(width * 0.5f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.6666667f), new PointF(width * 0, height * 0.3333333f), new PointF(width * 0.5f, height * 0.3333333f), new PointF(width * 0.5f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 0.3333333f), new PointF(width * 1, height * 0.3333333f), new PointF(width * 1, height * 0.6666667f), new PointF(width * 0.5f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.3333333f), new PointF(width * 0, height * 0), new PointF(width * 0.5f, height * 0), new PointF(width * 0.5f, height * 0.3333333f)});
            points.add(new PointF[]{new PointF(width * 1, height * 0.3333333f), new PointF(width * 1, height * 0), new PointF(width * 0.5f, height * 0), new PointF(width * 0.5f, height * 0.3333333f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // Three columns of thirds by two rows of halves. With width 900 and height 600 each
            // cell is about 300 by 300.
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.5f), new PointF(width * 0.3333333f, height * 0.5f), new PointF(width * 0.3333333f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.5f), new PointF(width * 0, height * 0), new PointF(width * 0.3333333f, height * 0), new PointF(width * 0.3333333f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.3333333f, height * 0), new PointF(width * 0.6666667f, height * 0), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.3333333f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.3333333f, height * 1), new PointF(width * 0.6666667f, height * 1), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.3333333f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.6666667f, height * 0), new PointF(width * 1, height * 0), new PointF(width * 1, height * 0.5f), new PointF(width * 0.6666667f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 1), new PointF(width * 0.6666667f, height * 1), new PointF(width * 0.6666667f, height * 0.5f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.6666667f), new PointF(width * 0.5f, height * 0.6666667f), new PointF(width * 0.5f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0.6666667f), new PointF(width * 0.5f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.6666667f), new PointF(width * 0, height * 0.3333333f), new PointF(width * 0.5f, height * 0.3333333f), new PointF(width * 0.5f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0.5f, height * 0.3333333f), new PointF(width * 1, height * 0.3333333f), new PointF(width * 1, height * 0.6666667f), new PointF(width * 0.5f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.3333333f), new PointF(width * 0, height * 0), new PointF(width * 0.5f, height * 0), new PointF(width * 0.5f, height * 0.3333333f)});
            points.add(new PointF[]{new PointF(width * 1, height * 0.3333333f), new PointF(width * 1, height * 0), new PointF(width * 0.5f, height * 0), new PointF(width * 0.5f, height * 0.3333333f)});
            // The same two-by-three grid as the previous block plus a centre quad that overlaps
            // the middle cells.
            points.add(new PointF[]{new PointF(width * 0.25f, height * 0.25f), new PointF(width * 0.25f, height * 0.75f), new PointF(width * 0.75f, height * 0.75f), new PointF(width * 0.75f, height * 0.25f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.5f), new PointF(width * 0.3333333f, height * 0.5f), new PointF(width * 0.3333333f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.5f), new PointF(width * 0, height * 0), new PointF(width * 0.3333333f, height * 0), new PointF(width * 0.3333333f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.3333333f, height * 0), new PointF(width * 0.6666667f, height * 0), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.3333333f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.3333333f, height * 1), new PointF(width * 0.6666667f, height * 1), new PointF(width * 0.6666667f, height * 0.5f), new PointF(width * 0.3333333f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.6666667f, height * 0), new PointF(width * 1, height * 0), new PointF(width * 1, height * 0.5f), new PointF(width * 0.6666667f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 1, height * 0.5f), new PointF(width * 1, height * 1), new PointF(width * 0.6666667f, height * 1), new PointF(width * 0.6666667f, height * 0.5f)});
            points.add(new PointF[]{new PointF(width * 0.25f, height * 0.25f), new PointF(width * 0.25f, height * 0.75f), new PointF(width * 0.75f, height * 0.75f), new PointF(width * 0.75f, height * 0.25f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // These eight quads overlap one another. The corner squares take 0.4 of each side
            // while the edge quads reach 0.3 to 0.7, or inwards to 0.45 and 0.55, so together they
            // do not partition the frame.
            points.add(new PointF[]{new PointF(width * 0, height * 0.4f), new PointF(width * 0, height * 0), new PointF(width * 0.4f, height * 0), new PointF(width * 0.4f, height * 0.4f)});
            points.add(new PointF[]{new PointF(width * 0.3f, height * 0.45f), new PointF(width * 0.7f, height * 0.45f), new PointF(width * 0.7f, height * 0), new PointF(width * 0.3f, height * 0)});
            points.add(new PointF[]{new PointF(width * 0.6f, height * 0), new PointF(width * 1, height * 0), new PointF(width * 1, height * 0.4f), new PointF(width * 0.6f, height * 0.4f)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.7f), new PointF(width * 0, height * 0.3f), new PointF(width * 0.45f, height * 0.3f), new PointF(width * 0.45f, height * 0.7f)});
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.6f), new PointF(width * 0.4f, height * 0.6f), new PointF(width * 0.4f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.3f, height * 0.55f), new PointF(width * 0.7f, height * 0.55f), new PointF(width * 0.7f, height * 1), new PointF(width * 0.3f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.6f, height * 0.6f), new PointF(width * 1, height * 0.6f), new PointF(width * 1, height * 1), new PointF(width * 0.6f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.55f, height * 0.7f), new PointF(width * 0.55f, height * 0.3f), new PointF(width * 1, height * 0.3f), new PointF(width * 1, height * 0.7f)});
            points = SharedSteps.addTileGroup(points, tileGroups);
            // A three-by-three grid of thirds whose last quad is the centre cell. With width 900
            // each cell is about 300 wide.
            points.add(new PointF[]{new PointF(width * 0, height * 0.3333333f), new PointF(width * 0, height * 0), new PointF(width * 0.3333333f, height * 0), new PointF(width * 0.3333333f, height * 0.3333333f)});
            points.add(new PointF[]{new PointF(width * 0.3333333f, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0), new PointF(width * 0.3333333f, height * 0)});
            points.add(new PointF[]{new PointF(width * 0.6666667f, height * 0), new PointF(width * 1, height * 0), new PointF(width * 1, height * 0.3333333f), new PointF(width * 0.6666667f, height * 0.3333333f)});
            points.add(new PointF[]{new PointF(width * 0, height * 0.6666667f), new PointF(width * 0, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0, height * 1), new PointF(width * 0, height * 0.6666667f), new PointF(width * 0.3333333f, height * 0.6666667f), new PointF(width * 0.3333333f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.3333333f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 1), new PointF(width * 0.3333333f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 1, height * 0.6666667f), new PointF(width * 1, height * 1), new PointF(width * 0.6666667f, height * 1)});
            points.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 0.3333333f), new PointF(width * 1, height * 0.3333333f), new PointF(width * 1, height * 0.6666667f)});
            points.add(new PointF[]{new PointF(width * 0.6666667f, height * 0.6666667f), new PointF(width * 0.6666667f, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.3333333f), new PointF(width * 0.3333333f, height * 0.6666667f)});
            tileGroups.add(new TileGroup(points));

            // This test stands apart from the else-if chain below; n == 1 still ends up with only
            // this group because no later branch matches 1.
            if (n == 1) {
                shape.shapes.add(tileGroups.get(0));
                scale = 0.7f;
            }
            // Portrait picks one group and landscape the other, and a square frame counts as
            // landscape. With width 1080 and height 1920 the group at index 2 is taken; with 1920
            // by 1080 it is the one at index 1.
            if (n == 2) {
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
                if (height > width)
                    shape.shapes.add(tileGroups.get(6));
                else
                    shape.shapes.add(tileGroups.get(7));
                scale = 1f;
            } else if (n == 7) {
                if (height > width)
                    shape.shapes.add(tileGroups.get(8));
                else
                    shape.shapes.add(tileGroups.get(9));
                scale = 1f;
            } else if (n == 8) {
                shape.shapes.add(tileGroups.get(10));
                scale = 1f;
            } else if (n == 9) {
                shape.shapes.add(tileGroups.get(11));
                scale = 1f;
            } else if (n == 10) {
                shape.shapes.add(tileGroups.get(12));
                scale = 1f;
            }
            // For n outside 1 to 10 this returns an instance whose shapes list is empty, not null.
            return shape;

        }

        if (n == 1) {
            // One full-size quad per group, each drawn with its own image.
            ShapeFactory shape = new TilePatternBuilder();
            shape.shapes = new ArrayList();
            ArrayList points = new ArrayList();

            // The first full-frame quad goes through SharedSteps.addTileGroup into shape.shapes with no GridCell
            // attached; every later group gets exactly one.
            points.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            ArrayList tileGroups = SharedSteps.addTileGroup(points, shape.shapes);
            // tileGroups holds a quad list here, not groups. Each round adds the same full-frame
            // quad, wraps the list in a TileGroup with one image layer, then takes the list SharedSteps.addGroup
            // returns for the next round.
            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup1 = new TileGroup(tileGroups);
            // Groups differ only by this layer's resource id. Their order in shape.shapes follows
            // the order of these blocks, not the id values.
            tileGroup1.layers.add(new GridCell(0, R.drawable.item_0x7f08034d));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup1);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup2 = new TileGroup(tileGroups);
            tileGroup2.layers.add(new GridCell(0, R.drawable.item_0x7f08034f));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup2);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup3 = new TileGroup(tileGroups);
            tileGroup3.layers.add(new GridCell(0, R.drawable.item_0x7f080350));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup3);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup4 = new TileGroup(tileGroups);
            tileGroup4.layers.add(new GridCell(0, R.drawable.item_0x7f080355));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup4);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup5 = new TileGroup(tileGroups);
            tileGroup5.layers.add(new GridCell(0, R.drawable.item_0x7f080356));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup5);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup6 = new TileGroup(tileGroups);
            tileGroup6.layers.add(new GridCell(0, R.drawable.item_0x7f080351));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup6);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup7 = new TileGroup(tileGroups);
            tileGroup7.layers.add(new GridCell(0, R.drawable.item_0x7f080354));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup7);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup8 = new TileGroup(tileGroups);
            tileGroup8.layers.add(new GridCell(0, R.drawable.item_0x7f080353));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup8);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup9 = new TileGroup(tileGroups);
            tileGroup9.layers.add(new GridCell(0, R.drawable.item_0x7f080357));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup9);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup10 = new TileGroup(tileGroups);
            tileGroup10.layers.add(new GridCell(0, R.drawable.item_0x7f08034e));
            tileGroups = SharedSteps.addGroup(shape.shapes, tileGroup10);

            tileGroups.add(new PointF[]{new PointF(width * 0, height * 0), new PointF(width * 0, height * 1), new PointF(width * 1, height * 1), new PointF(width * 1, height * 0)});
            TileGroup tileGroup11 = new TileGroup(tileGroups);
            tileGroup11.layers.add(new GridCell(0, R.drawable.item_0x7f08035a));

            // The last group is added directly rather than through SharedSteps.addGroup, and no further list is
            // taken.
            shape.shapes.add(tileGroup11);

            return shape;
        } else if (n == 2) {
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
        // Only the non-vector path returns null, for n outside 1 to 9, so callers must check for
        // it.
        return null;
    }
}
