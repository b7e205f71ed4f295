package app.mirror;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * One mirror layout: the part of the source (srcRectF, kept rounded in srcRect) drawn into two or
 * four destinations, each after the first through its own flip matrix. dragMode says how a drag
 * moves the source part (see MirrorView), bounds is the layout's area in the view.
 */
public class MirrorMode {
    public final RectF srcRectF;
    public final Rect srcRect = new Rect();
    public final RectF firstDst;
    public final RectF secondDst;
    public final RectF thirdDst;
    public final RectF fourthDst;
    public final Matrix secondMatrix;
    public final Matrix thirdMatrix;
    public final Matrix fourthMatrix;
    public final int layerCount;
    public final int dragMode;
    public final RectF bounds;

    public MirrorMode(RectF src, RectF firstDst, RectF secondDst, RectF thirdDst, RectF fourthDst,
                      Matrix secondMatrix, Matrix thirdMatrix, Matrix fourthMatrix, int dragMode, RectF bounds) {
        this.srcRectF = new RectF(src);
        this.srcRectF.round(srcRect);
        this.firstDst = firstDst;
        this.secondDst = secondDst;
        this.thirdDst = thirdDst;
        this.fourthDst = fourthDst;
        this.secondMatrix = secondMatrix;
        this.thirdMatrix = thirdMatrix;
        this.fourthMatrix = fourthMatrix;
        this.layerCount = 4;
        this.dragMode = dragMode;
        this.bounds = bounds;
    }

    public MirrorMode(RectF src, RectF firstDst, RectF secondDst, Matrix secondMatrix, int dragMode, RectF bounds) {
        this.srcRectF = new RectF(src);
        this.srcRectF.round(srcRect);
        this.firstDst = firstDst;
        this.secondDst = secondDst;
        this.thirdDst = null;
        this.fourthDst = null;
        this.secondMatrix = secondMatrix;
        this.thirdMatrix = null;
        this.fourthMatrix = null;
        this.layerCount = 2;
        this.dragMode = dragMode;
        this.bounds = bounds;
    }
}
