/*
 * Builds thirteen layouts, each cutting a w by h rectangle into six axis-aligned rectangular tiles
 * whose corners are constant fractions of w or h. The constructor fills level0 directly. It then
 * hands each finished list, together with shapes, to SharedSteps.addTileGroup and fills the list
 * that call returns. The last list is wrapped in a TileGroup and appended to shapes by the
 * constructor itself. All work happens in the constructor with no branching, so the layouts are
 * always built in the same order and w and h only scale the coordinates.
 */
package app.tiles;

import android.graphics.PointF;

import com.google.android.gms.measurement.internal.SharedSteps;

import java.util.ArrayList;

/*
 * Builds a fixed series of six-tile layouts scaled to the given width and height.
 * Each layout is a list of four-corner tiles; the last one is wrapped in a TileGroup
 * and added to the shapes.
 */

public final class TileGridLayout extends ShapeFactory {
	
	/**
	 * Neither w nor h is checked: each coordinate is the int times a float constant, so a w of 0
	 * puts every x at 0.0 and a negative h flips every y below 0. In each of the thirteen layouts
	 * the six rectangles meet edge to edge, do not overlap and cover the whole w by h area. Moving
	 * one tile's corner therefore needs the matching corner of every neighbouring tile moved too.
	 */
	public TileGridLayout(int w, int h)
	{
		// Assigned before anything else because every SharedSteps.addTileGroup call below is passed shapes. Setting
		// it later would hand those calls whatever the field held before.
		shapes = new ArrayList<TileGroup>();
		// Thirteen layouts, level0 through level12. Only level0 is created with new here; every
		// later one is the list SharedSteps.addTileGroup returns for the layout before it.
		ArrayList<PointF[]> level0, level1, level2, level3, level4, level5, level6, level7, level8, level9, level10, level11, level12;
		
		level0 = new ArrayList<PointF[]>();
		
		// With w = 300 and h = 600 this tile runs from x 0 to about 100 and from y 0 to about 400;
		// it is the only level0 tile two bands tall. Each shared edge recomputes the same product,
		// such as w*0.3333333F, so neighbouring tiles get the same float. Changing a constant in
		// only one place would open a gap or an overlap.
		PointF[] tile0 = new PointF[4];
		tile0[0] = new PointF(w*0.0F, h*0.6666667F);
		tile0[1] = new PointF(w*0.3333333F, h*0.6666667F);
		tile0[2] = new PointF(w*0.3333333F, h*0.0F);
		tile0[3] = new PointF(w*0.0F, h*0.0F);
		level0.add(tile0);
				
		// The corners run around the rectangle's edge in order, but the start corner and direction
		// vary. tile0 starts at (0, 2/3 h) and moves along x first, while this one starts at (0,
		// h) and moves along y first, so the two wind in opposite directions. Code reading these
		// arrays cannot assume one winding.
		PointF[] tile1 = new PointF[4];
		tile1[0] = new PointF(w*0.0F, h*1.0F);
		tile1[1] = new PointF(w*0.0F, h*0.6666667F);
		tile1[2] = new PointF(w*0.3333333F, h*0.6666667F);
		tile1[3] = new PointF(w*0.3333333F, h*1.0F);
		level0.add(tile1);
		
		// Together with tile1 and tile3, this fills the band from 0.6666667 h to h with three
		// equal widths.
		PointF[] tile2 = new PointF[4];
		tile2[0] = new PointF(w*0.3333333F, h*1.0F);
		tile2[1] = new PointF(w*0.6666667F, h*1.0F);
		tile2[2] = new PointF(w*0.6666667F, h*0.6666667F);
		tile2[3] = new PointF(w*0.3333333F, h*0.6666667F);
		level0.add(tile2);
		
		PointF[] tile3 = new PointF[4];
		tile3[0] = new PointF(w*0.6666667F, h*1.0F);
		tile3[1] = new PointF(w*1.0F, h*1.0F);
		tile3[2] = new PointF(w*1.0F, h*0.6666667F);
		tile3[3] = new PointF(w*0.6666667F, h*0.6666667F);
		level0.add(tile3);
		
		// tile4 and tile5 are each two columns wide and fill the part of the y range 0 to 2/3 h
		// that tile0 leaves, from x of 1/3 w to w.
		PointF[] tile4 = new PointF[4];
		tile4[0] = new PointF(w*0.3333333F, h*0.3333333F);
		tile4[1] = new PointF(w*1.0F, h*0.3333333F);
		tile4[2] = new PointF(w*1.0F, h*0.6666667F);
		tile4[3] = new PointF(w*0.3333333F, h*0.6666667F);
		level0.add(tile4);
		
		PointF[] tile5 = new PointF[4];
		tile5[0] = new PointF(w*1.0F, h*0.3333333F);
		tile5[1] = new PointF(w*1.0F, h*0.0F);
		tile5[2] = new PointF(w*0.3333333F, h*0.0F);
		tile5[3] = new PointF(w*0.3333333F, h*0.3333333F);
		level0.add(tile5);
		
		// Tiles from here on go into the list SharedSteps.addTileGroup returns, not into level0. This constructor
		// wraps no list in a TileGroup except level12.
		level1 = SharedSteps.addTileGroup(level0, shapes);
		
		// level1 keeps the y cuts at 1/3 and 2/3 of h but splits each band differently. The band
		// at y = h splits 2/3 + 1/3, the middle band splits in halves, and the band at y = 0
		// splits 1/3 + 2/3.
		PointF[] tile6 = new PointF[4];
		tile6[0] = new PointF(w*0.0F, h*1.0F);
		tile6[1] = new PointF(w*0.0F, h*0.6666667F);
		tile6[2] = new PointF(w*0.6666667F, h*0.6666667F);
		tile6[3] = new PointF(w*0.6666667F, h*1.0F);
		level1.add(tile6);
		
		PointF[] tile7 = new PointF[4];
		tile7[0] = new PointF(w*0.6666667F, h*1.0F);
		tile7[1] = new PointF(w*1.0F, h*1.0F);
		tile7[2] = new PointF(w*1.0F, h*0.6666667F);
		tile7[3] = new PointF(w*0.6666667F, h*0.6666667F);
		level1.add(tile7);
		
		PointF[] tile8 = new PointF[4];
		tile8[0] = new PointF(w*0.0F, h*0.6666667F);
		tile8[1] = new PointF(w*0.0F, h*0.3333333F);
		tile8[2] = new PointF(w*0.5F, h*0.3333333F);
		tile8[3] = new PointF(w*0.5F, h*0.6666667F);
		// tile8 and tile9 meet at 0.5 w, a cut that level0 never uses.
		level1.add(tile8);
		
		PointF[] tile9 = new PointF[4];
		tile9[0] = new PointF(w*0.5F, h*0.3333333F);
		tile9[1] = new PointF(w*1.0F, h*0.3333333F);
		tile9[2] = new PointF(w*1.0F, h*0.6666667F);
		tile9[3] = new PointF(w*0.5F, h*0.6666667F);
		level1.add(tile9);
		
		PointF[] tile10 = new PointF[4];
		tile10[0] = new PointF(w*0.0F, h*0.3333333F);
		tile10[1] = new PointF(w*0.0F, h*0.0F);
		tile10[2] = new PointF(w*0.3333333F, h*0.0F);
		tile10[3] = new PointF(w*0.3333333F, h*0.3333333F);
		level1.add(tile10);
		
		// This is the same rectangle as tile5, tile17 and tile23, but it is listed from the (w, 0)
		// corner instead of (w, 1/3 h). Comparing tiles by point order alone would treat them as
		// different.
		PointF[] tile11 = new PointF[4];
		tile11[0] = new PointF(w*1.0F, h*0.0F);
		tile11[1] = new PointF(w*0.3333333F, h*0.0F);
		tile11[2] = new PointF(w*0.3333333F, h*0.3333333F);
		tile11[3] = new PointF(w*1.0F, h*0.3333333F);
		level1.add(tile11);
		
		// Each list is passed on only after its sixth tile is added, and no later line in this
		// constructor reads or changes it.
		level2 = SharedSteps.addTileGroup(level1, shapes);
		
		// level2 matches level1 except in the band at y = h, which now splits at 1/3 w instead of
		// 2/3 w.
		PointF[] tile12 = new PointF[4];
		tile12[0] = new PointF(w*0.0F, h*1.0F);
		tile12[1] = new PointF(w*0.0F, h*0.6666667F);
		tile12[2] = new PointF(w*0.3333333F, h*0.6666667F);
		tile12[3] = new PointF(w*0.3333333F, h*1.0F);
		level2.add(tile12);
		
		PointF[] tile13 = new PointF[4];
		tile13[0] = new PointF(w*0.3333333F, h*1.0F);
		tile13[1] = new PointF(w*1.0F, h*1.0F);
		tile13[2] = new PointF(w*1.0F, h*0.6666667F);
		tile13[3] = new PointF(w*0.3333333F, h*0.6666667F);
		level2.add(tile13);
		
		PointF[] tile14 = new PointF[4];
		tile14[0] = new PointF(w*0.0F, h*0.6666667F);
		tile14[1] = new PointF(w*0.0F, h*0.3333333F);
		tile14[2] = new PointF(w*0.5F, h*0.3333333F);
		tile14[3] = new PointF(w*0.5F, h*0.6666667F);
		level2.add(tile14);
		
		PointF[] tile15 = new PointF[4];
		tile15[0] = new PointF(w*0.5F, h*0.3333333F);
		tile15[1] = new PointF(w*1.0F, h*0.3333333F);
		tile15[2] = new PointF(w*1.0F, h*0.6666667F);
		tile15[3] = new PointF(w*0.5F, h*0.6666667F);
		level2.add(tile15);
		
		PointF[] tile16 = new PointF[4];
		tile16[0] = new PointF(w*0.0F, h*0.3333333F);
		tile16[1] = new PointF(w*0.0F, h*0.0F);
		tile16[2] = new PointF(w*0.3333333F, h*0.0F);
		tile16[3] = new PointF(w*0.3333333F, h*0.3333333F);
		level2.add(tile16);
		
		PointF[] tile17 = new PointF[4];
		tile17[0] = new PointF(w*1.0F, h*0.3333333F);
		tile17[1] = new PointF(w*1.0F, h*0.0F);
		tile17[2] = new PointF(w*0.3333333F, h*0.0F);
		tile17[3] = new PointF(w*0.3333333F, h*0.3333333F);
		level2.add(tile17);
		
		level3 = SharedSteps.addTileGroup(level2, shapes);
		
		PointF[] tile18 = new PointF[4];
		tile18[0] = new PointF(w*0.0F, h*1.0F);
		tile18[1] = new PointF(w*0.0F, h*0.6666667F);
		tile18[2] = new PointF(w*0.3333333F, h*0.6666667F);
		tile18[3] = new PointF(w*0.3333333F, h*1.0F);
		level3.add(tile18);
		
		PointF[] tile19 = new PointF[4];
		tile19[0] = new PointF(w*0.3333333F, h*1.0F);
		tile19[1] = new PointF(w*1.0F, h*1.0F);
		tile19[2] = new PointF(w*1.0F, h*0.6666667F);
		tile19[3] = new PointF(w*0.3333333F, h*0.6666667F);
		level3.add(tile19);
		
		// level3 differs from level2 only in the middle band, which is split at 1/3 w instead of
		// halfway.
		PointF[] tile20 = new PointF[4];
		tile20[0] = new PointF(w*0.0F, h*0.6666667F);
		tile20[1] = new PointF(w*0.0F, h*0.3333333F);
		tile20[2] = new PointF(w*0.3333333F, h*0.3333333F);
		tile20[3] = new PointF(w*0.3333333F, h*0.6666667F);
		level3.add(tile20);
		
		PointF[] tile21 = new PointF[4];
		tile21[0] = new PointF(w*0.3333333F, h*0.3333333F);
		tile21[1] = new PointF(w*1.0F, h*0.3333333F);
		tile21[2] = new PointF(w*1.0F, h*0.6666667F);
		tile21[3] = new PointF(w*0.3333333F, h*0.6666667F);
		level3.add(tile21);
		
		PointF[] tile22 = new PointF[4];
		tile22[0] = new PointF(w*0.0F, h*0.3333333F);
		tile22[1] = new PointF(w*0.0F, h*0.0F);
		tile22[2] = new PointF(w*0.3333333F, h*0.0F);
		tile22[3] = new PointF(w*0.3333333F, h*0.3333333F);
		level3.add(tile22);
		
		PointF[] tile23 = new PointF[4];
		tile23[0] = new PointF(w*1.0F, h*0.3333333F);
		tile23[1] = new PointF(w*1.0F, h*0.0F);
		tile23[2] = new PointF(w*0.3333333F, h*0.0F);
		tile23[3] = new PointF(w*0.3333333F, h*0.3333333F);
		level3.add(tile23);
		
		level4 = SharedSteps.addTileGroup(level3, shapes);
		
		// level4 halves all three bands at 0.5 w, giving six tiles of equal size. With w = 300 and
		// h = 600, each tile is 150 wide and about 200 tall.
		PointF[] tile24 = new PointF[4];
		tile24[0] = new PointF(w*0.0F, h*1.0F);
		tile24[1] = new PointF(w*0.0F, h*0.6666667F);
		tile24[2] = new PointF(w*0.5F, h*0.6666667F);
		tile24[3] = new PointF(w*0.5F, h*1.0F);
		level4.add(tile24);
		
		PointF[] tile25 = new PointF[4];
		tile25[0] = new PointF(w*0.5F, h*1.0F);
		tile25[1] = new PointF(w*1.0F, h*1.0F);
		tile25[2] = new PointF(w*1.0F, h*0.6666667F);
		tile25[3] = new PointF(w*0.5F, h*0.6666667F);
		level4.add(tile25);
		
		PointF[] tile26 = new PointF[4];
		tile26[0] = new PointF(w*0.0F, h*0.6666667F);
		tile26[1] = new PointF(w*0.0F, h*0.3333333F);
		tile26[2] = new PointF(w*0.5F, h*0.3333333F);
		tile26[3] = new PointF(w*0.5F, h*0.6666667F);
		level4.add(tile26);
			
		PointF[] tile27 = new PointF[4];
		tile27[0] = new PointF(w*0.5F, h*0.3333333F);
		tile27[1] = new PointF(w*1.0F,  h*0.3333333F);
		tile27[2] = new PointF(w*1.0F,  h*0.6666667F);
		tile27[3] = new PointF(w*0.5F,  h*0.6666667F);
		level4.add(tile27);
		
		PointF[] tile28 = new PointF[4];
		tile28[0] = new PointF(w*0.0F, h*0.3333333F);
		tile28[1] = new PointF(w*0.0F, h*0.0F);
		tile28[2] = new PointF(w*0.5F, h*0.0F);
		tile28[3] = new PointF(w*0.5F, h*0.3333333F);
		level4.add(tile28);
		
		PointF[] tile29 = new PointF[4];
		tile29[0] = new PointF(w*1.0F, h*0.3333333F);
		tile29[1] = new PointF(w*1.0F,  h*0.0F);
		tile29[2] = new PointF(w*0.5F,  h*0.0F);
		tile29[3] = new PointF(w*0.5F,  h*0.3333333F);
		level4.add(tile29);
		
		level5 = SharedSteps.addTileGroup(level4, shapes);
		
		// level5 splits both outer bands at 2/3 w and the middle band at 1/3 w.
		PointF[] tile30 = new PointF[4];
		tile30[0] = new PointF(w*0.0F, h*1.0F);
		tile30[1] = new PointF(w*0.0F, h*0.6666667F);
		tile30[2] = new PointF(w*0.6666667F, h*0.6666667F);
		tile30[3] = new PointF(w*0.6666667F, h*1.0F);
		level5.add(tile30);
		
		PointF[] tile31 = new PointF[4];
		tile31[0] = new PointF(w*0.6666667F, h*1.0F);
		tile31[1] = new PointF(w*1.0F, h*1.0F);
		tile31[2] = new PointF(w*1.0F, h*0.6666667F);
		tile31[3] = new PointF(w*0.6666667F, h*0.6666667F);
		level5.add(tile31);
		
		PointF[] tile32 = new PointF[4];
		tile32[0] = new PointF(w*0.0F, h*0.6666667F);
		tile32[1] = new PointF(w*0.0F, h*0.3333333F);
		tile32[2] = new PointF(w*0.3333333F, h*0.3333333F);
		tile32[3] = new PointF(w*0.3333333F, h*0.6666667F);
		level5.add(tile32);
			
		PointF[] tile33 = new PointF[4];
		tile33[0] = new PointF(w*0.3333333F, h*0.3333333F);
		tile33[1] = new PointF(w*1.0F,  h*0.3333333F);
		tile33[2] = new PointF(w*1.0F,  h*0.6666667F);
		tile33[3] = new PointF(w*0.3333333F,  h*0.6666667F);
		level5.add(tile33);
		
		PointF[] tile34 = new PointF[4];
		tile34[0] = new PointF(w*0.0F, h*0.3333333F);
		tile34[1] = new PointF(w*0.0F, h*0.0F);
		tile34[2] = new PointF(w*0.6666667F, h*0.0F);
		tile34[3] = new PointF(w*0.6666667F, h*0.3333333F);
		level5.add(tile34);
		
		PointF[] tile35 = new PointF[4];
		tile35[0] = new PointF(w*1.0F, h*0.3333333F);
		tile35[1] = new PointF(w*1.0F,  h*0.0F);
		tile35[2] = new PointF(w*0.6666667F,  h*0.0F);
		tile35[3] = new PointF(w*0.6666667F,  h*0.3333333F);
		level5.add(tile35);
		
		level6 = SharedSteps.addTileGroup(level5, shapes);
		
		// In level6, two quarter-width tiles fill x 0 to 0.5 w at y 0 to 1/3 h, and two more
		// (tile40, tile41) fill x 0.5 w to w at y 2/3 h to h. Two half-width tiles, each two bands
		// tall (tile38, tile39), fill the rest and meet along x = 0.5 w.
		PointF[] tile36 = new PointF[4];
		tile36[0] = new PointF(w*0.0F, h*0.3333333F);
		tile36[1] = new PointF(w*0.25F, h*0.3333333F);
		tile36[2] = new PointF(w*0.25F, h*0.0F);
		tile36[3] = new PointF(w*0.0F,  h*0.0F);
		level6.add(tile36);
		
		PointF[] tile37 = new PointF[4];
		tile37[0] = new PointF(w*0.25F, h*0.3333333F);
		tile37[1] = new PointF(w*0.5F, h*0.3333333F);
		tile37[2] = new PointF(w*0.5F, h*0.0F);
		tile37[3] = new PointF(w*0.25F,  h*0.0F);
		level6.add(tile37);
		
		PointF[] tile38 = new PointF[4];
		tile38[0] = new PointF(w*1.0F, h*0.0F);
		tile38[1] = new PointF(w*0.5F, h*0.0F);
		tile38[2] = new PointF(w*0.5F, h*0.6666667F);
		tile38[3] = new PointF(w*1.0F,  h*0.6666667F);
		level6.add(tile38);
		
		PointF[] tile39 = new PointF[4];
		tile39[0] = new PointF(w*0.0F, h*1.0F);
		tile39[1] = new PointF(w*0.0F, h*0.3333333F);
		tile39[2] = new PointF(w*0.5F, h*0.3333333F);
		tile39[3] = new PointF(w*0.5F,  h*1.0F);
		level6.add(tile39);
		
		PointF[] tile40 = new PointF[4];
		tile40[0] = new PointF(w*0.5F, h*1.0F);
		tile40[1] = new PointF(w*0.75F, h*1.0F);
		tile40[2] = new PointF(w*0.75F, h*0.6666667F);
		tile40[3] = new PointF(w*0.5F,  h*0.6666667F);
		level6.add(tile40);
		
		PointF[] tile41 = new PointF[4];
		tile41[0] = new PointF(w*0.75F, h*1.0F);
		tile41[1] = new PointF(w*1.0F, h*1.0F);
		tile41[2] = new PointF(w*1.0F, h*0.6666667F);
		tile41[3] = new PointF(w*0.75F,  h*0.6666667F);
		level6.add(tile41);
		
		level7 = SharedSteps.addTileGroup(level6, shapes);
		
		// level7 cuts a column 1/3 w wide into three equal bands. The remaining 2/3 w is cut at
		// 0.4166667 h, a y value no other layout uses, so tile45 to tile47 do not line up with the
		// column's band edges.
		PointF[] tile42 = new PointF[4];
		tile42[0] = new PointF(w*0.0F, h*0.3333333F);
		tile42[1] = new PointF(w*0.3333333F, h*0.3333333F);
		tile42[2] = new PointF(w*0.3333333F, h*0.0F);
		tile42[3] = new PointF(w*0.0F,  h*0.0F);
		level7.add(tile42);
		
		PointF[] tile43 = new PointF[4];
		tile43[0] = new PointF(w*0.0F, h*0.6666667F);
		tile43[1] = new PointF(w*0.3333333F, h*0.6666667F);
		tile43[2] = new PointF(w*0.3333333F, h*0.3333333F);
		tile43[3] = new PointF(w*0.0F,  h*0.3333333F);
		level7.add(tile43);
		
		PointF[] tile44 = new PointF[4];
		tile44[0] = new PointF(w*0.0F, h*1.0F);
		tile44[1] = new PointF(w*0.3333333F, h*1.0F);
		tile44[2] = new PointF(w*0.3333333F, h*0.6666667F);
		tile44[3] = new PointF(w*0.0F,  h*0.6666667F);
		level7.add(tile44);
		
		PointF[] tile45 = new PointF[4];
		tile45[0] = new PointF(w*0.3333333F, h*0.0F);
		tile45[1] = new PointF(w*0.6666667F, h*0.0F);
		tile45[2] = new PointF(w*0.6666667F, h*0.4166667F);
		tile45[3] = new PointF(w*0.3333333F,  h*0.4166667F);
		level7.add(tile45);
		
		PointF[] tile46 = new PointF[4];
		tile46[0] = new PointF(w*0.6666667F, h*0.0F);
		tile46[1] = new PointF(w*1.0F, h*0.0F);
		tile46[2] = new PointF(w*1.0F, h*0.4166667F);
		tile46[3] = new PointF(w*0.6666667F,  h*0.4166667F);
		level7.add(tile46);
		
		PointF[] tile47 = new PointF[4];
		tile47[0] = new PointF(w*0.3333333F, h*1.0F);
		tile47[1] = new PointF(w*1.0F, h*1.0F);
		tile47[2] = new PointF(w*1.0F, h*0.4166667F);
		tile47[3] = new PointF(w*0.3333333F,  h*0.4166667F);
		level7.add(tile47);
		
		level8 = SharedSteps.addTileGroup(level7, shapes);
		
		// level8 is a regular grid of three columns and two rows meeting at 0.5 h; with h = 600,
		// each tile is 300 tall.
		PointF[] tile48 = new PointF[4];
		tile48[0] = new PointF(w*0.0F, h*1.0F);
		tile48[1] = new PointF(w*0.0F, h*0.5F);
		tile48[2] = new PointF(w*0.3333333F, h*0.5F);
		tile48[3] = new PointF(w*0.3333333F,  h*1.0F);
		level8.add(tile48);
		
		PointF[] tile49 = new PointF[4];
		tile49[0] = new PointF(w*0.0F, h*0.5F);
		tile49[1] = new PointF(w*0.0F, h*0.0F);
		tile49[2] = new PointF(w*0.3333333F, h*0.0F);
		tile49[3] = new PointF(w*0.3333333F,  h*0.5F);
		level8.add(tile49);
		
		PointF[] tile50 = new PointF[4];
		tile50[0] = new PointF(w*0.3333333F, h*0.0F);
		tile50[1] = new PointF(w*0.6666667F, h*0.0F);
		tile50[2] = new PointF(w*0.6666667F, h*0.5F);
		tile50[3] = new PointF(w*0.3333333F,  h*0.5F);
		level8.add(tile50);
		
		PointF[] tile51 = new PointF[4];
		tile51[0] = new PointF(w*0.3333333F, h*1.0F);
		tile51[1] = new PointF(w*0.6666667F, h*1.0F);
		tile51[2] = new PointF(w*0.6666667F, h*0.5F);
		tile51[3] = new PointF(w*0.3333333F,  h*0.5F);
		level8.add(tile51);
		
		PointF[] tile52 = new PointF[4];
		tile52[0] = new PointF(w*0.6666667F, h*0.0F);
		tile52[1] = new PointF(w*1.0F, h*0.0F);
		tile52[2] = new PointF(w*1.0F, h*0.5F);
		tile52[3] = new PointF(w*0.6666667F,  h*0.5F);
		level8.add(tile52);
		
		PointF[] tile53 = new PointF[4];
		tile53[0] = new PointF(w*1.0F, h*0.5F);
		tile53[1] = new PointF(w*1.0F, h*1.0F);
		tile53[2] = new PointF(w*0.6666667F, h*1.0F);
		tile53[3] = new PointF(w*0.6666667F,  h*0.5F);
		level8.add(tile53);
		
		level9 = SharedSteps.addTileGroup(level8, shapes);
		
		// level9 puts three equal tiles along y 0 to 1/3 h. Two tiles stacked at 2/3 h fill the
		// rest of the x = 2/3 w to w column. One large tile (tile59) covers x 0 to 2/3 w and y 1/3
		// h to h.
		PointF[] tile54 = new PointF[4];
		tile54[0] = new PointF(w*0.0F, h*0.3333333F);
		tile54[1] = new PointF(w*0.0F, h*0.0F);
		tile54[2] = new PointF(w*0.3333333F, h*0.0F);
		tile54[3] = new PointF(w*0.3333333F,  h*0.3333333F);
		level9.add(tile54);
		
		PointF[] tile55 = new PointF[4];
		tile55[0] = new PointF(w*0.3333333F, h*0.0F);
		tile55[1] = new PointF(w*0.6666667F, h*0.0F);
		tile55[2] = new PointF(w*0.6666667F, h*0.3333333F);
		tile55[3] = new PointF(w*0.3333333F,  h*0.3333333F);
		level9.add(tile55);
		
		PointF[] tile56 = new PointF[4];
		tile56[0] = new PointF(w*0.6666667F, h*0.0F);
		tile56[1] = new PointF(w*1.0F, h*0.0F);
		tile56[2] = new PointF(w*1.0F, h*0.3333333F);
		tile56[3] = new PointF(w*0.6666667F,  h*0.3333333F);
		level9.add(tile56);
		
		PointF[] tile57 = new PointF[4];
		tile57[0] = new PointF(w*1.0F, h*0.3333333F);
		tile57[1] = new PointF(w*1.0F, h*0.6666667F);
		tile57[2] = new PointF(w*0.6666667F, h*0.6666667F);
		tile57[3] = new PointF(w*0.6666667F,  h*0.3333333F);
		level9.add(tile57);
		
		PointF[] tile58 = new PointF[4];
		tile58[0] = new PointF(w*0.6666667F, h*0.6666667F);
		tile58[1] = new PointF(w*0.6666667F, h*1.0F);
		tile58[2] = new PointF(w*1.0F, h*1.0F);
		tile58[3] = new PointF(w*1.0F,  h*0.6666667F);
		level9.add(tile58);
		
		PointF[] tile59 = new PointF[4];
		tile59[0] = new PointF(w*0.0F, h*1.0F);
		tile59[1] = new PointF(w*0.0F, h*0.3333333F);
		tile59[2] = new PointF(w*0.6666667F, h*0.3333333F);
		tile59[3] = new PointF(w*0.6666667F,  h*1.0F);
		level9.add(tile59);
		
		level10 = SharedSteps.addTileGroup(level9, shapes);
		
		// level10 switches to quarter cuts of h. The column from 2/3 w to w is split at 0.25 h
		// into a short tile (tile61) and a tall one (tile62). The x range 0 to 2/3 w holds four
		// bands, each 0.25 h tall.
		PointF[] tile60 = new PointF[4];
		tile60[0] = new PointF(w*0.0F, h*0.0F);
		tile60[1] = new PointF(w*0.6666667F, h*0.0F);
		tile60[2] = new PointF(w*0.6666667F, h*0.25F);
		tile60[3] = new PointF(w*0.0F,  h*0.25F);
		level10.add(tile60);
		
		PointF[] tile61 = new PointF[4];
		tile61[0] = new PointF(w*0.6666667F, h*0.0F);
		tile61[1] = new PointF(w*1.0F, h*0.0F);
		tile61[2] = new PointF(w*1.0F, h*0.25F);
		tile61[3] = new PointF(w*0.6666667F,  h*0.25F);
		level10.add(tile61);
		
		PointF[] tile62 = new PointF[4];
		tile62[0] = new PointF(w*0.6666667F, h*0.25F);
		tile62[1] = new PointF(w*0.6666667F, h*1.0F);
		tile62[2] = new PointF(w*1.0F, h*1.0F);
		tile62[3] = new PointF(w*1.0F,  h*0.25F);
		level10.add(tile62);
		
		PointF[] tile63 = new PointF[4];
		tile63[0] = new PointF(w*0.0F, h*0.5F);
		tile63[1] = new PointF(w*0.0F, h*0.25F);
		tile63[2] = new PointF(w*0.6666667F, h*0.25F);
		tile63[3] = new PointF(w*0.6666667F,  h*0.5F);
		level10.add(tile63);
		
		PointF[] tile64 = new PointF[4];
		tile64[0] = new PointF(w*0.0F, h*0.75F);
		tile64[1] = new PointF(w*0.0F, h*0.5F);
		tile64[2] = new PointF(w*0.6666667F, h*0.5F);
		tile64[3] = new PointF(w*0.6666667F,  h*0.75F);
		level10.add(tile64);
		
		PointF[] tile65 = new PointF[4];
		tile65[0] = new PointF(w*0.0F, h*1.0F);
		tile65[1] = new PointF(w*0.0F, h*0.75F);
		tile65[2] = new PointF(w*0.6666667F, h*0.75F);
		tile65[3] = new PointF(w*0.6666667F,  h*1.0F);
		level10.add(tile65);
		
		level11 = SharedSteps.addTileGroup(level10, shapes);
		
		// level11 puts full-width tiles, each 0.25 h tall, at the y = 0 and y = h ends. The two
		// middle quarter bands are each halved at 0.5 w.
		PointF[] tile66 = new PointF[4];
		tile66[0] = new PointF(w*0.0F, h*0.0F);
		tile66[1] = new PointF(w*1.0F, h*0.0F);
		tile66[2] = new PointF(w*1.0F, h*0.25F);
		tile66[3] = new PointF(w*0.0F,  h*0.25F);
		level11.add(tile66);
		
		PointF[] tile67 = new PointF[4];
		tile67[0] = new PointF(w*0.0F, h*0.5F);
		tile67[1] = new PointF(w*0.0F, h*0.25F);
		tile67[2] = new PointF(w*0.5F, h*0.25F);
		tile67[3] = new PointF(w*0.5F,  h*0.5F);
		level11.add(tile67);
		
		PointF[] tile68 = new PointF[4];
		tile68[0] = new PointF(w*0.0F, h*1.0F);
		tile68[1] = new PointF(w*0.0F, h*0.75F);
		tile68[2] = new PointF(w*1.0F, h*0.75F);
		tile68[3] = new PointF(w*1.0F,  h*1.0F);
		level11.add(tile68);
		
		PointF[] tile69 = new PointF[4];
		tile69[0] = new PointF(w*0.0F, h*0.75F);
		tile69[1] = new PointF(w*0.0F, h*0.5F);
		tile69[2] = new PointF(w*0.5F, h*0.5F);
		tile69[3] = new PointF(w*0.5F,  h*0.75F);
		level11.add(tile69);
		
		PointF[] tile70 = new PointF[4];
		tile70[0] = new PointF(w*0.5F, h*0.5F);
		tile70[1] = new PointF(w*0.5F, h*0.25F);
		tile70[2] = new PointF(w*1.0F, h*0.25F);
		tile70[3] = new PointF(w*1.0F,  h*0.5F);
		level11.add(tile70);
		
		PointF[] tile71 = new PointF[4];
		tile71[0] = new PointF(w*0.5F, h*0.75F);
		tile71[1] = new PointF(w*0.5F, h*0.5F);
		tile71[2] = new PointF(w*1.0F, h*0.5F);
		tile71[3] = new PointF(w*1.0F,  h*0.75F);
		level11.add(tile71);
		
		level12 = SharedSteps.addTileGroup(level11, shapes);
		
		// level12 keeps the full-width 0.25 h tile at y = 0, cuts the band from 0.25 h to 2/3 h
		// into thirds, and halves the band from 2/3 h to h. With h = 600 the middle band is about
		// 250 tall. The tiles are added out of band order (tile76 after tile75), so list index
		// does not follow position.
		PointF[] tile72 = new PointF[4];
		tile72[0] = new PointF(w*0.0F, h*0.0F);
		tile72[1] = new PointF(w*1.0F, h*0.0F);
		tile72[2] = new PointF(w*1.0F, h*0.25F);
		tile72[3] = new PointF(w*0.0F,  h*0.25F);
		level12.add(tile72);
		
		PointF[] tile73 = new PointF[4];
		tile73[0] = new PointF(w*0.0F, h*0.6666667F);
		tile73[1] = new PointF(w*0.0F, h*0.25F);
		tile73[2] = new PointF(w*0.3333333F, h*0.25F);
		tile73[3] = new PointF(w*0.3333333F,  h*0.6666667F);
		level12.add(tile73);
		
		PointF[] tile74 = new PointF[4];
		tile74[0] = new PointF(w*0.3333333F, h*0.6666667F);
		tile74[1] = new PointF(w*0.6666667F, h*0.6666667F);
		tile74[2] = new PointF(w*0.6666667F, h*0.25F);
		tile74[3] = new PointF(w*0.3333333F,  h*0.25F);
		level12.add(tile74);
		
		PointF[] tile75 = new PointF[4];
		tile75[0] = new PointF(w*0.0F, h*1.0F);
		tile75[1] = new PointF(w*0.0F, h*0.6666667F);
		tile75[2] = new PointF(w*0.5F, h*0.6666667F);
		tile75[3] = new PointF(w*0.5F,  h*1.0F);
		level12.add(tile75);
		
		PointF[] tile76 = new PointF[4];
		tile76[0] = new PointF(w*0.6666667F, h*0.6666667F);
		tile76[1] = new PointF(w*0.6666667F, h*0.25F);
		tile76[2] = new PointF(w*1.0F, h*0.25F);
		tile76[3] = new PointF(w*1.0F,  h*0.6666667F);
		level12.add(tile76);
		
		PointF[] tile77 = new PointF[4];
		tile77[0] = new PointF(w*0.5F, h*1.0F);
		tile77[1] = new PointF(w*0.5F, h*0.6666667F);
		tile77[2] = new PointF(w*1.0F, h*0.6666667F);
		tile77[3] = new PointF(w*1.0F,  h*1.0F);
		level12.add(tile77);
		
		// This runs after all twelve addTileGroup calls, so the group is appended to shapes after
		// anything those calls put there.
		shapes.add(new TileGroup(level12));
	}
}
