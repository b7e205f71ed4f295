/*
 * Routes pinch gestures to one of three views, chosen by mode. Mode 0 zooms a drawing view by a
 * clamped factor. Mode 1 zooms a splash view's matrix and adjusts its touch mode and brush around
 * the gesture. Any other value scales the page editor's selected item. The typed constructors pair
 * each mode with its view, so the casts in the callbacks hold. The detector calls onScaleBegin,
 * then onScale for each event, then onScaleEnd.
 */
package app.gesture;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.caldano.pixzlab.allfunctions.gladepixzViews.DrawingView;
import com.caldano.pixzlab.allfunctions.gladepixzViews.SplashView;
import com.caldano.pixzlab.allfunctions.manageActivities.ToolSplashActivity;

import app.pages.PageLayer;
import app.pages.PageItem;

import app.listeners.PageEditorView;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public int mode;
    public final View target;

    public ScaleListener(int mode, View view) {
        super();
        this.mode = mode;
        this.target = view;
    }


    /**
     * DrawingView
     */

    public ScaleListener(DrawingView drawingView) {
        this(0, drawingView);
    }

    /**
     * SplashView
     */

    public ScaleListener(SplashView splashView) {
        this(1, splashView);
    }

    /**
     * PageEditorView
     */

    public ScaleListener(PageEditorView pageEditorView) {
        this(2, pageEditorView);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        switch (mode) {
            case 0:// scale listener for drawing view
                DrawingView view = (DrawingView) target;
                float scaleFactor = view.scaleFactor;
                scaleFactor *= detector.getScaleFactor();
                // The accumulated zoom is clamped to 1..10. For example, a stored 8 times a step
                // of 1.5 gives 12, which is stored as 10.
                view.scaleFactor = Math.max(1.0f, Math.min(view.scaleFactor = scaleFactor, 10.0f));
                view.invalidate();
                return true;

            case 1:// scale listener for splash view
                float newScale = detector.getScaleFactor();
                SplashView splashView = (SplashView) target;
                float origScaleSplash = splashView.currentScale;
                splashView.currentScale *= newScale;
                // When the product passes maxScale, the step is recomputed so the matrix lands
                // exactly on maxScale. For example, current 3, max 4 and step 2 would give 6, so
                // the step becomes 4/3.
                if (splashView.currentScale > splashView.maxScale) {
                    splashView.currentScale = splashView.maxScale;
                    newScale = splashView.maxScale / origScaleSplash;
                }
                // While the scaled image fits the view on either axis, the image is scaled around
                // the view center. The pinch focus is the pivot only when the image overflows both
                // axes.
                if (splashView.imageWidth * splashView.currentScale <= splashView.viewWidth
                        || splashView.imageHeight * splashView.currentScale <= splashView.viewHeight) {
                    // scale around the view center
                    splashView.matrix.postScale(newScale, newScale, splashView.viewWidth / 2, splashView.viewHeight / 2);
                } else {
                    // scale around the gesture focus
                    splashView.matrix.postScale(newScale, newScale, detector.getFocusX(), detector.getFocusY());
                }
                splashView.matrix.getValues(splashView.matrixValues);
                return true;

            default:// scale listener for page editor view
                PageEditorView pageEditorView = (PageEditorView) target;
                // Nothing happens unless an item is selected (the index is not negative). The
                // detector's per-event factor, clamped to 0.1..5, is applied to that item in the
                // current layer.
                if (pageEditorView.selectedItemIndex >= 0) {
                    pageEditorView.itemScale = detector.getScaleFactor();
                    detector.isInProgress();
                    pageEditorView.itemScale = Math.max(0.1f, Math.min(pageEditorView.itemScale, 5.0f));
                    PageItem pageItem = ((PageLayer) pageEditorView.pageLayers.get(pageEditorView.layoutIndex)).items[pageEditorView.selectedItemIndex];
                    pageEditorView.selectedItem = pageItem;
                    // With directScale the factor goes to the item itself. Otherwise the item's
                    // matrix is scaled about the center of its bounds and then applied.
                    if (pageEditorView.editorConfig.directScale) {
                        pageItem.scale(pageEditorView.itemScale, pageEditorView.itemScale);
                    } else {
                        float centerX = pageItem.bounds.centerX();
                        float centerY = pageEditorView.selectedItem.bounds.centerY();
                        pageItem.matrix.postScale(pageEditorView.itemScale, pageEditorView.itemScale, centerX, centerY);
                        pageItem.applyMatrix();
                    }
                    pageEditorView.invalidate();
                    pageEditorView.requestLayout();
                }
                return true;

        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        switch (mode) {

            /**
             * splash view
             */

            case 1:// scale listener for splash view
                ToolSplashActivity.roundedPreview.setVisibility(View.INVISIBLE);
                SplashView splashView = (SplashView) target;
                // Touch modes 1 and 3 become 3, and any other mode becomes 2. Freehand drawing is
                // turned off for the duration of the gesture.
                if (splashView.touchMode != 1 && splashView.touchMode != 3) {
                    splashView.touchMode = 2;
                } else {
                    splashView.touchMode = 3;
                }
                splashView.drawing = false;
                return true;
        }
        return super.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        switch (mode) {

            /**
             * splash view
             */

            case 1:// scale listener for splash view
                SplashView splashView = (SplashView) target;
                // The brush radius is the seek bar value plus 10, divided by the zoom, so the
                // brush keeps its on-screen size. For example, progress 30 at scale 2 gives 20.
                splashView.brushRadius = (ToolSplashActivity.radiusSeekBar.getProgress() + 10) / splashView.currentScale;
                splashView.refreshBrush();
                return;
        }
        super.onScaleEnd(detector);
    }
}
