/*
 * Draws LabPixzMirrorActivity.sourceBitmap as one of twenty mirrored layouts and lets a drag slide
 * the source region. Construction and relayout run the same fixed sequence. resetMatrices rebuilds
 * the activity's flip matrices in place. layoutHalves, layoutBottom and layoutQuarters then
 * replace the destination rects in view space and the cropped source rects in bitmap space. Last,
 * setupTiles packs those objects into MirrorMode entries in tiles. Because the layout methods
 * create new RectF objects, setupTiles must run after them or the tiles would keep stale rects.
 * onDraw paints the entry at index selected, and onTouchEvent moves that entry's source rect and
 * requests a redraw.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzMirrorActivity;

import flags.AppConfig;
import app.mirror.MirrorMode;
import com.caldano.pixzlab.R;

public final class MirrorView extends View {
      public final LabPixzMirrorActivity activity;
      public final int backgroundColor;
      /**
       * Index into tiles used by onDraw and onTouchEvent; it must stay between 0 and 19.
       */
      public int selected;

      /**
       * Drawn over the layout only while showOverlay is true and the bitmap is present and not
       * recycled.
       */
      public Bitmap cachedBitmap;
      /**
       * Destination rects in view coordinates, rebuilt by the layout methods; the names ending in
       * 0 each span a whole multi-pane area.
       */
      public RectF cropRectE;
      public RectF cropRectF;
      public RectF cropRectG;
      public RectF cropRectH;
      public RectF cropRectI;
      /**
       * Each records which axis of the source was trimmed to fit the panes; setupTiles passes it,
       * or a value derived from it, into the tiles.
       */
      public int filterModeI;
      public RectF cropRectJ;
      public int filterModeJ;
      public RectF cropRectK;
      public int filterModeK;
      public RectF cropRectL;
      public RectF cropRectL0;
      public RectF cropRectM;
      public RectF cropRectM0;
      public RectF cropRectN;
      public RectF cropRectN0;
      public RectF cropRectO;
      public RectF cropRectP;
      /**
       * Source rects in bitmap coordinates, cropped so the panes keep the aspect ratio
       * aspectX:aspectY.
       */
      public RectF imageRectFull;
      public RectF imageRectHalf;
      public RectF imageRectH;
      public RectF imageRectV;
      public final Matrix baseMatrix;
      public final Paint paint;
      /**
       * Set on touch-down from the half of the view the finger lands in, and read during moves to
       * reverse the drag direction.
       */
      public boolean flipX;
      public boolean flipY;
      /**
       * Position of the last handled event, so each move applies only the change since the
       * previous one.
       */
      public float touchX;
      public float touchY;
      /**
       * Scratch matrices rewritten with set before every use in drawTile, one per extra layer.
       */
      public final Matrix layerMatrixV;
      public final Matrix layerMatrixW;
      public final Matrix layerMatrixX;
      /**
       * Twenty entries filled by setupTiles; index 15 holds the same object as index 3.
       */
      public final MirrorMode[] tiles;
      public MirrorMode tileA;
      public MirrorMode tileB;
      public MirrorMode tileC;
      public MirrorMode tileD;
      public MirrorMode tileE;
      public MirrorMode tileF;
      public MirrorMode tileG;
      public MirrorMode tileH;
      public MirrorMode tileI;
      public MirrorMode tileJ;
      public MirrorMode tileK;
      public MirrorMode tileL;
      public MirrorMode tileM;
      public MirrorMode tileN;
      public MirrorMode tileO;
      public MirrorMode tileP;
      public MirrorMode tileQ;
      public MirrorMode tileZ;
      public boolean showOverlay;
      /**
       * Captured once in the constructor; relayout does not refresh them, and drags clamp against
       * them.
       */
      public int bitmapWidth;
      public int bitmapHeight;

      public MirrorView(LabPixzMirrorActivity activity, Context context, int w, int h) {
            super(context);
            this.selected = 0;
            this.showOverlay = false;
            this.activity = activity;
            this.backgroundColor = R.color.border_unselected;
            this.baseMatrix = new Matrix();
            this.paint = new Paint();
            this.layerMatrixV = new Matrix();
            this.layerMatrixW = new Matrix();
            this.layerMatrixX = new Matrix();
            this.tiles = new MirrorMode[20];
            new Matrix();
            Paint bgPaint = new Paint(1);
            Bitmap originalBitmap = LabPixzMirrorActivity.sourceBitmap;
            // With no source bitmap, a short toast is shown, the activity is asked to finish, and
            // the constructor returns before any layout or tiles are built.
            if (originalBitmap == null) {
                  Toast.makeText(context, com.caldano.pixzlab.R.string.some_issue_please_try_later_thanks, 0).show();
                  activity.finish();
                  return;
            }
            this.bitmapWidth = originalBitmap.getWidth();
            this.bitmapHeight = LabPixzMirrorActivity.sourceBitmap.getHeight();
            // Same order as relayout: matrices, then the three layouts, then the tiles built from
            // their results.
            this.resetMatrices(w, h);
            this.layoutHalves(w, h);
            this.layoutBottom(w, h);
            this.layoutQuarters(w, h);
            this.setupTiles();
            this.paint.setAntiAlias(true);
            this.paint.setFilterBitmap(true);
            this.paint.setDither(true);
            if (AppConfig.darkMode) {
                  bgPaint.setColor(this.getResources().getColor(R.color.mirror_background_dark));
            } else {
                  bgPaint.setColor(this.getResources().getColor(R.color.mirror_background_light));
            }
      }

      /**
       * The matrices are the activity's own objects, reset in place, so anything holding them sees
       * the new values. With w = 1080, the horizontal flip maps x = 100 to 980; the vertical flip
       * maps y to h - y; the third one does both.
       */
      public final void resetMatrices(int w, int h) {
            this.baseMatrix.reset();
            LabPixzMirrorActivity activity = this.activity;
            activity.horizontalFlipMatrix.reset();
            activity.horizontalFlipMatrix.postScale(-1, 1.0f);
            activity.horizontalFlipMatrix.postTranslate((float) w, 0);
            activity.verticalFlipMatrix.reset();
            activity.verticalFlipMatrix.postScale(1.0f, -1);
            activity.verticalFlipMatrix.postTranslate(0, h);
            activity.bothFlipMatrix.reset();
            activity.bothFlipMatrix.postScale(-1, -1);
            activity.bothFlipMatrix.postTranslate((float) w, h);
      }

      // Builds every mirror layout; the index into tiles is the selected mode.
      public final void setupTiles() {
            // Starts at 4 and drops to 0 when filterModeK is 0, so tileQ gets 4 when width was
            // trimmed and 0 when height was.
            int w = 4;
            this.tileZ = new MirrorMode(this.imageRectFull, this.cropRectE, this.cropRectE, this.cropRectK, this.cropRectK, this.activity.horizontalFlipMatrix, this.baseMatrix, this.activity.horizontalFlipMatrix, this.filterModeK, this.cropRectN0);
            this.tileJ = new MirrorMode(this.imageRectFull, this.cropRectE, this.cropRectL, this.cropRectE, this.cropRectL, this.activity.horizontalFlipMatrix, this.activity.horizontalFlipMatrix, this.baseMatrix, this.filterModeK, this.cropRectN0);
            this.tileK = new MirrorMode(this.imageRectFull, this.cropRectK, this.cropRectH, this.cropRectK, this.cropRectH, this.activity.horizontalFlipMatrix, this.activity.horizontalFlipMatrix, this.baseMatrix, this.filterModeK, this.cropRectN0);
            this.tileP = new MirrorMode(this.imageRectFull, this.cropRectE, this.cropRectE, this.cropRectE, this.cropRectE, this.activity.horizontalFlipMatrix, this.activity.verticalFlipMatrix, this.activity.bothFlipMatrix, this.filterModeK, this.cropRectN0);
            if (this.filterModeK == 0) {
                  w = 0;
            }
            this.tileQ = new MirrorMode(this.imageRectFull, this.cropRectH, this.cropRectH, this.cropRectH, this.cropRectH, this.activity.horizontalFlipMatrix, this.activity.verticalFlipMatrix, this.activity.bothFlipMatrix, w, this.cropRectN0);
            w = this.filterModeK;
            // filterModeK is 1 or 0 after layoutQuarters, so tileA gets 1 or 3; onTouchEvent
            // treats 1 as a horizontal drag and 3 as a reversed vertical one.
            w = w == 1 ? 1 : 3;
            this.tileA = new MirrorMode(this.imageRectFull, this.cropRectK, this.cropRectK, this.cropRectK, this.cropRectK, this.activity.horizontalFlipMatrix, this.activity.verticalFlipMatrix, this.activity.bothFlipMatrix, w, this.cropRectN0);
            w = this.filterModeK;
            // Gives tileB 4 (horizontal, reversed) when filterModeK is 1, and 3 (vertical,
            // reversed) when it is 0.
            w = w == 0 ? 3 : 4;
            this.tileB = new MirrorMode(this.imageRectFull, this.cropRectL, this.cropRectL, this.cropRectL, this.cropRectL, this.activity.horizontalFlipMatrix, this.activity.verticalFlipMatrix, this.activity.bothFlipMatrix, w, this.cropRectN0);
            this.tileL = new MirrorMode(this.imageRectH, this.cropRectF, this.cropRectF, this.activity.horizontalFlipMatrix, this.filterModeI, this.cropRectL0);
            int modeI = this.filterModeI;
            // layoutHalves leaves filterModeI at 1 or 5, so tileM gets 4 or 5: the reversed
            // horizontal mode, or the vertical mode that ignores flipY.
            modeI = modeI == 0 ? 0 : (modeI == 5 ? 5 : 4);
            this.tileM = new MirrorMode(this.imageRectH, this.cropRectI, this.cropRectI, this.activity.horizontalFlipMatrix, modeI, this.cropRectL0);
            this.tileN = new MirrorMode(this.imageRectV, this.cropRectG, this.cropRectG, this.activity.verticalFlipMatrix, this.filterModeJ, this.cropRectM0);
            modeI = this.filterModeJ;
            // filterModeJ is 0 or 6 after layoutBottom, so tileO gets 3 or 6.
            modeI = modeI == 1 ? 1 : (modeI == 6 ? 6 : 3);
            this.tileO = new MirrorMode(this.imageRectV, this.cropRectJ, this.cropRectJ, this.activity.verticalFlipMatrix, modeI, this.cropRectM0);
            // These two panes use the activity's secondPaneMatrix, which resetMatrices does not
            // rebuild.
            this.tileC = new MirrorMode(this.imageRectH, this.cropRectF, this.cropRectI, this.activity.secondPaneMatrix, this.filterModeI, this.cropRectL0);
            this.tileD = new MirrorMode(this.imageRectV, this.cropRectG, this.cropRectJ, this.activity.secondPaneMatrix, this.filterModeJ, this.cropRectM0);
            this.tileE = new MirrorMode(this.imageRectH, this.cropRectF, this.cropRectF, this.activity.bothFlipMatrix, this.filterModeI, this.cropRectL0);
            this.tileF = new MirrorMode(this.imageRectV, this.cropRectG, this.cropRectG, this.activity.bothFlipMatrix, this.filterModeJ, this.cropRectM0);
            this.imageRectHalf.round(new Rect());
            // These four entries map the left half of the cropped source into the four
            // quarter-width columns cropRectM to cropRectP, in different orders.
            this.tileG = new MirrorMode(this.imageRectHalf, this.cropRectM, this.cropRectO, this.cropRectO, this.cropRectM, this.baseMatrix, this.activity.horizontalFlipMatrix, this.activity.horizontalFlipMatrix, this.filterModeI, this.cropRectL0);
            this.tileH = new MirrorMode(this.imageRectHalf, this.cropRectN, this.cropRectP, this.cropRectN, this.cropRectP, this.baseMatrix, this.activity.horizontalFlipMatrix, this.activity.horizontalFlipMatrix, this.filterModeI, this.cropRectL0);
            this.tileI = new MirrorMode(this.imageRectHalf, this.cropRectM, this.cropRectN, this.cropRectN, this.cropRectM, this.baseMatrix, this.activity.horizontalFlipMatrix, this.activity.horizontalFlipMatrix, this.filterModeI, this.cropRectL0);
            MirrorMode lastTile = new MirrorMode(this.imageRectHalf, this.cropRectP, this.cropRectO, this.cropRectO, this.cropRectP, this.baseMatrix, this.activity.horizontalFlipMatrix, this.activity.horizontalFlipMatrix, this.filterModeI, this.cropRectL0);
            MirrorMode[] tiles = this.tiles;
            tiles[0] = this.tileL;
            tiles[1] = this.tileM;
            tiles[2] = this.tileN;
            tiles[3] = this.tileO;
            tiles[4] = this.tileP;
            tiles[5] = this.tileQ;
            tiles[6] = this.tileA;
            tiles[7] = this.tileB;
            tiles[8] = this.tileC;
            tiles[9] = this.tileD;
            tiles[10] = this.tileE;
            tiles[11] = this.tileF;
            tiles[12] = this.tileZ;
            tiles[13] = this.tileJ;
            tiles[14] = this.tileK;
            // Index 15 reuses tileO, so layouts 3 and 15 share one source rect, and a drag in
            // either one moves both.
            tiles[15] = this.tileO;
            tiles[16] = this.tileG;
            tiles[17] = this.tileH;
            tiles[18] = this.tileI;
            tiles[19] = lastTile;
      }

      /**
       * Lays out two side-by-side panes that together have the ratio aspectX:aspectY, centered in
       * the view.
       */
      public final void layoutHalves(int availW, int availH) {

            // The height of a full-width area at the target ratio, later used as the pane height.
            float quarterW_Pixels = (activity.aspectY / activity.aspectX) * (float) availW;
            float halfW_Pixels = availW / 2.0f;

            float canvasHeight = (float) availH;
            float offX, newAvailW;
            // If that height does not fit, the area is fitted to the view height instead and
            // centered horizontally. Example at 1:1 with a 1080x800 view: 1080 > 800, so each half
            // is 400 wide, offX = 140 and the height is 800.
            if (quarterW_Pixels > canvasHeight) {
                  float newQuarterWidth = (activity.aspectX / activity.aspectY) * canvasHeight / 2.0f;
                  offX = (availW / 2.0f) - newQuarterWidth;
                  newAvailW = newQuarterWidth;
                  quarterW_Pixels = canvasHeight;
            } else {
                  offX = 0.0f;
                  newAvailW = halfW_Pixels;
            }
            float offsetX = 0.0f;
            float canvasY = (canvasHeight - quarterW_Pixels) / 2.0f + offsetX;

            // Continuing the example: cropRectF = (140,0,540,800), cropRectI = (540,0,940,800),
            // and cropRectL0 spans 140 to 940.
            this.cropRectF = new RectF(offX, canvasY, newAvailW + offX, quarterW_Pixels + canvasY);
            this.cropRectI = new RectF(newAvailW + offX, canvasY, newAvailW + (newAvailW + offX), quarterW_Pixels + canvasY);
            this.cropRectL0 = new RectF(offX, canvasY, newAvailW + (newAvailW + offX), quarterW_Pixels + canvasY);
            // Default for the width-trimmed branch below; the else branch changes it to 5.
            this.filterModeI = 1;

            float imgStartX = offsetX;
            float imgStartY = offsetX;
            float fullImgWidth = (float) this.bitmapWidth;
            float fullImgHeight = (float) this.bitmapHeight;

            // Crop the source so two side-by-side copies keep the target aspect ratio.
            if (fullImgHeight * activity.aspectX <= activity.aspectY * 2.0f * fullImgWidth) {
                  // Example: a 2000x1000 bitmap at 1:1 gives drawableW = 1000, so the source strip
                  // runs from x = 750 to 1250, 500 wide, matching one half-pane's shape.
                  float drawableW = fullImgHeight * (activity.aspectX / activity.aspectY);
                  imgStartX = (fullImgWidth - drawableW / 2.0f) / 2.0f;
                  fullImgWidth = drawableW / 2.0f + imgStartX;
            } else {
                  // Example: a 200x1000 bitmap at 1:1 fails the test, so drawableH = 400 and the
                  // source runs from y = 300 to 700.
                  float drawableH = (fullImgWidth * 2.0f) * (activity.aspectY / activity.aspectX);
                  imgStartY = (fullImgHeight - drawableH) / 2.0f;
                  fullImgHeight = drawableH + imgStartY;
                  this.filterModeI = 5;
            }
            this.imageRectH = new RectF(imgStartX, imgStartY, fullImgWidth, fullImgHeight);
            // Left half of imageRectH; with the 750 to 1250 strip it ends at x = 1000.
            this.imageRectHalf = new RectF(imgStartX, imgStartY, ((fullImgWidth - imgStartX) / 2.0f) + imgStartX, fullImgHeight);

            float quarterW_Final = newAvailW / 2.0f;

            // Four equal columns across the two-pane area: with 140 to 940 they are 200 wide, at
            // 140, 340, 540 and 740.
            this.cropRectM = new RectF(offX, canvasY, offX + quarterW_Final, quarterW_Pixels + canvasY);
            this.cropRectN = new RectF(offX + quarterW_Final, canvasY, quarterW_Final + offX + quarterW_Final, quarterW_Pixels + canvasY);
            this.cropRectO = new RectF(offX + quarterW_Final + quarterW_Final, canvasY, offX + quarterW_Final + quarterW_Final + quarterW_Final, quarterW_Pixels + canvasY);
            this.cropRectP = new RectF(offX + quarterW_Final + quarterW_Final + quarterW_Final, canvasY, offX + quarterW_Final + quarterW_Final + quarterW_Final + quarterW_Final, quarterW_Pixels + canvasY);
      }
      /**
       * Lays out a centered 2x2 grid whose whole area has the ratio aspectX:aspectY, so each cell
       * has that ratio too.
       */
      public final void layoutQuarters(int availW, int availH) {

            // Cell height when each cell is half the view wide; two of them must fit vertically.
            float quarterW_Pixels = (activity.aspectY / activity.aspectX) * (float) availW / 2.0f;
            float halfW_Pixels = availW / 2.0f;

            float offX, newAvailW;
            float canvasHeight = (float) availH;
            // Example at 1:1 with a 1080x800 view: the cells would be 540 tall, and 1080 > 800, so
            // each cell becomes 400x400 with offX = 140.
            if (quarterW_Pixels * 2.0f > canvasHeight) {
                  float newQuarterWidth = (activity.aspectX / activity.aspectY) * canvasHeight / 2.0f;
                  offX = halfW_Pixels - newQuarterWidth;
                  newAvailW = newQuarterWidth;
                  quarterW_Pixels = canvasHeight / 2.0f;
            } else {
                  offX = 0.0f;
                  newAvailW = halfW_Pixels;
            }

            float offsetX = 0.0f;
            float canvasY = (canvasHeight - quarterW_Pixels * 2.0f) / 2.0f + offsetX;

            // E is top-left, H top-right, K bottom-left and L bottom-right; N0 covers the whole
            // grid.
            this.cropRectE = new RectF(offX, canvasY, newAvailW + offX, quarterW_Pixels + canvasY);
            this.cropRectH = new RectF(newAvailW + offX, canvasY, newAvailW + (newAvailW + offX), quarterW_Pixels + canvasY);
            this.cropRectK = new RectF(offX, quarterW_Pixels + canvasY, newAvailW + offX, quarterW_Pixels + (quarterW_Pixels + canvasY));
            this.cropRectL = new RectF(newAvailW + offX, quarterW_Pixels + canvasY, newAvailW + (newAvailW + offX), quarterW_Pixels + (quarterW_Pixels + canvasY));
            this.cropRectN0 = new RectF(offX, canvasY, newAvailW + (newAvailW + offX), quarterW_Pixels + (quarterW_Pixels + canvasY));

            float imgStartX = offsetX;
            float imgStartY = offsetX;
            float fullImgWidth = (float) this.bitmapWidth;
            float fullImgHeight = (float) this.bitmapHeight;
            // Trims whichever source axis is longer than aspectX:aspectY allows. Example: a
            // 2000x1000 bitmap at 1:1 keeps x from 500 to 1500 and sets filterModeK to 1.
            if (fullImgHeight * activity.aspectX <= fullImgWidth * activity.aspectY) {
                  float drawableW_Height = fullImgHeight * (activity.aspectX / activity.aspectY);
                  imgStartX = (fullImgWidth - drawableW_Height) / 2.0f;
                  fullImgWidth = drawableW_Height + imgStartX;
                  this.filterModeK = 1;
            } else {
                  float drawableH = fullImgWidth * (activity.aspectY / activity.aspectX);
                  imgStartY = (fullImgHeight - drawableH) / 2.0f;
                  fullImgHeight = drawableH + imgStartY;
                  this.filterModeK = 0;
            }
            this.imageRectFull = new RectF(imgStartX, imgStartY, fullImgWidth, fullImgHeight);
      }
      /**
       * Lays out two full-width bands stacked vertically; each band has the ratio
       * 2*aspectX:aspectY.
       */
      public final void layoutBottom(int availW, int availH) {
            // quarterW is the constant 2, the number of stacked bands.
            float quarterW = 2.0f;
            float quarterW_Pixels = (activity.aspectY / activity.aspectX) * (float) availW / 2.0f;

            float offX, newAvailW;
            float canvasHeight = (float) availH;
            // Example at 1:1 with a 1080x800 view: two 540-tall bands exceed 800, so each band
            // becomes 800x400, starting at offX = 140.
            if (quarterW_Pixels * quarterW > canvasHeight) {
                  float newQuarterWidth = (activity.aspectX / activity.aspectY) * canvasHeight / 2.0f;
                  offX = availW / 2.0f - newQuarterWidth;
                  quarterW_Pixels = canvasHeight / quarterW;
                  newAvailW = newQuarterWidth * quarterW;
            } else {
                  offX = 0.0f;
                  newAvailW = availW;
            }
            float offsetX = 0.0f;
            // Centers the two bands vertically; in the fitted case it is 0.
            float canvasY = (canvasHeight - quarterW_Pixels * quarterW) / quarterW + offsetX;

            this.cropRectG = new RectF(offX, canvasY, newAvailW + offX, quarterW_Pixels + canvasY);
            this.cropRectJ = new RectF(offX, quarterW_Pixels + canvasY, newAvailW + offX, quarterW_Pixels + (quarterW_Pixels + canvasY));
            this.cropRectM0 = new RectF(offX, canvasY, newAvailW + offX, quarterW_Pixels + (quarterW_Pixels + canvasY));
            float imgStartX = offsetX;
            float imgStartY = offsetX;
            float fullImgWidth = (float) this.bitmapWidth;
            float fullImgHeight = (float) this.bitmapHeight;
            this.filterModeJ = 0;
            // Crop the source so two stacked copies keep the target aspect ratio.
            if (fullImgHeight * activity.aspectX * 2.0f <= fullImgWidth * activity.aspectY) {
                  // drawableH here holds a width: the source is cut to 2*H*aspectX/aspectY wide,
                  // the band shape, and filterModeJ becomes 6.
                  float drawableH = (fullImgHeight * 2.0f) * (activity.aspectX / activity.aspectY);
                  imgStartX = (fullImgWidth - drawableH) / 2.0f;
                  fullImgWidth = drawableH + imgStartX;
                  this.filterModeJ = 6;
            } else {
                  // Example: a 1000x1000 bitmap at 1:1 keeps y from 250 to 750, 500 tall, and
                  // filterModeJ stays 0.
                  float drawableW = fullImgWidth * (activity.aspectY / activity.aspectX);
                  imgStartY = (fullImgHeight - drawableW / 2.0f) / 2.0f;
                  fullImgHeight = drawableW / 2.0f + imgStartY;
            }
            this.imageRectV = new RectF(imgStartX, imgStartY, fullImgWidth, fullImgHeight);
      }

      /**
       * Draws the bitmap's srcRect region into two or four destination rects. Each extra layer
       * applies the tile's own matrix first and then the given one, because postConcat appends the
       * given matrix.
       */
      public final void drawTile(Canvas canvas, Bitmap bitmap, MirrorMode tile, Matrix matrix) {
            // A null or recycled bitmap only logs an error, and nothing is drawn.
            if (bitmap == null || bitmap.isRecycled()) {
                  Log.e("LabPixzMirrorActivity", "drawMode: Attempted to draw a recycled bitmap!");

            } else {
                  canvas.setMatrix(matrix);
                  canvas.drawBitmap(bitmap, tile.srcRect, tile.firstDst, this.paint);
                  // Reusing the scratch field avoids allocating a matrix per frame; set replaces
                  // whatever the last draw left in it.
                  this.layerMatrixV.set(tile.secondMatrix);
                  this.layerMatrixV.postConcat(matrix);
                  canvas.setMatrix(this.layerMatrixV);
                  // The recycled state is checked again before each later layer, so a bitmap
                  // recycled partway stops the remaining draws.
                  if (!bitmap.isRecycled()) {
                        canvas.drawBitmap(bitmap, tile.srcRect, tile.secondDst, this.paint);
                  }

                  // Only a count of exactly 4 draws the third and fourth layers; the canvas keeps
                  // the last matrix set here.
                  if (tile.layerCount == 4) {
                        this.layerMatrixW.set(tile.thirdMatrix);
                        this.layerMatrixW.postConcat(matrix);
                        canvas.setMatrix(this.layerMatrixW);
                        if (!bitmap.isRecycled()) {
                              canvas.drawBitmap(bitmap, tile.srcRect, tile.thirdDst, this.paint);
                        }
                        this.layerMatrixX.set(tile.fourthMatrix);
                        this.layerMatrixX.postConcat(matrix);
                        canvas.setMatrix(this.layerMatrixX);

                        if (!bitmap.isRecycled()) {
                              canvas.drawBitmap(bitmap, tile.srcRect, tile.fourthDst, this.paint);
                              return;
                        }
                  }
            }
      }

      /**
       * Same sequence as the constructor. Call it after a size or aspect change so that the tiles
       * pick up the new rects.
       */
      public final void relayout(int w, int h, boolean triggerDraw) {
            this.resetMatrices(w, h);
            this.layoutHalves(w, h);
            this.layoutBottom(w, h);
            this.layoutQuarters(w, h);
            this.setupTiles();

            // When false, the caller must request the redraw itself.
            if (triggerDraw) {
                  this.postInvalidate();
            }
      }

      @Override
      public final void onDraw(Canvas canvas) {
            // Clears to the background color each frame before the layers are drawn.
            canvas.drawColor(this.getResources().getColor(this.backgroundColor));

            this.drawTile(canvas, LabPixzMirrorActivity.sourceBitmap, this.tiles[this.selected], this.baseMatrix);

            // The canvas matrix is reset to baseMatrix, since drawTile leaves its last matrix set;
            // a null source rect scales the whole overlay into the tile's bounds.
            if (this.showOverlay && this.cachedBitmap != null && !this.cachedBitmap.isRecycled()) {
                  canvas.setMatrix(this.baseMatrix);
                  canvas.drawBitmap(this.cachedBitmap, null, this.tiles[this.selected].bounds, this.paint);
            }


            super.onDraw(canvas);
      }

      // Dragging shifts the selected layout's source rect along its mirror axis, clamped to the bitmap.
      @Override
      public final boolean onTouchEvent(MotionEvent motionEvent) {
            float inputX = motionEvent.getX();
            float inputY = motionEvent.getY();
            int action = motionEvent.getAction();

            // Action 0 is ACTION_DOWN: it records which half of the view, in each axis, the finger
            // started in, along with the start point.
            if (action == 0) {

                  LabPixzMirrorActivity activity = this.activity;
                  // Integer division: with a viewWidth of 1081, the split is at 540.
                  if (inputX < activity.viewWidth / 2) {
                        this.flipX = true;
                  } else {
                        this.flipX = false;
                  }
                  if (inputY < activity.viewHeight / 2) {
                        this.flipY = true;
                  } else {
                        this.flipY = false;
                  }
                  this.touchX = inputX;
                  this.touchY = inputY;

            } else if (action == 2) {

                  // Action 2 is ACTION_MOVE; the drag edits the selected tile's float source rect
                  // directly.
                  MirrorMode tile = this.tiles[this.selected];
                  RectF rectF = tile.srcRectF;
                  float dx = inputX - this.touchX;
                  float dy = inputY - this.touchY;
                  int type = tile.dragMode;

                  // Modes 1, 4 and 6 move horizontally. Mode 4 always reverses, and a left-half
                  // start reverses except in mode 6. Example: mode 1 with flipX set and a +10 move
                  // gives dx = -10.
                  if (type == 1 || type == 4 || type == 6) {

                        if (type == 4) {
                              dx *= -1.0f;
                        }
                        if (this.flipX && type != 6) {
                              dx *= -1.0f;
                        }

                        float futureLeft = rectF.left + dx;
                        // Clamp at the left edge: with left = 5 and dx = -10, dx becomes -5, so
                        // the rect lands exactly at 0.
                        if (futureLeft < 0.0f) {
                              dx = -rectF.left;
                        }

                        // Checked with dx after the left clamp, so the rect's right edge never
                        // passes bitmapWidth.
                        float futureRight = rectF.right + dx;
                        if (futureRight >= (float) this.bitmapWidth) {
                              dx = ((float) this.bitmapWidth) - rectF.right;
                        }

                        rectF.left += dx;
                        rectF.right += dx;


                  } else if (type == 0 || type == 3 || type == 5) {

                        if (type == 3) {
                              dy *= -1.0f;
                        }
                        if (this.flipY && type != 5) {
                              dy *= -1.0f;
                        }

                        // Same clamping as the horizontal case, on top and bottom against
                        // bitmapHeight.
                        float futureTop = rectF.top + dy;
                        if (futureTop < 0.0f) {
                              dy = -rectF.top;
                        }

                        float futureBottom = rectF.bottom + dy;
                        if (futureBottom >= (float) this.bitmapHeight) {
                              dy = ((float) this.bitmapHeight) - rectF.bottom;
                        }

                        rectF.top += dy;
                        rectF.bottom += dy;
                  }

                  // The integer srcRect that drawTile uses is updated from the float rect after
                  // every move, even when neither drag group matched.
                  rectF.round(tile.srcRect);

                  // The last position is updated only on moves, so each move adds just its own
                  // delta.
                  this.touchX = inputX;
                  this.touchY = inputY;
            }

            // Every event, including release, requests a redraw and returns true, so this view
            // keeps every touch sequence it receives.
            this.postInvalidate();
            return true;
      }
}
