/*
 * Draws a circle previewing the brush, centered in the view, whose radius is shapeRadiusRatio
 * times SplashView.brushSize divided by two, and enlarges the view when the circle outgrows it.
 */
package com.caldano.pixzlab.allfunctions.gladepixzViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import brush.PathPaintHolder;

public class pixzedtSplashBrushView extends View {
    public boolean hollow = true;
    public final PathPaintHolder shape = new PathPaintHolder(7);
    /**
     * This is 0 until setShapeRadiusRatio is called, so the circle has zero radius until then.
     */
    public float shapeRadiusRatio;

    public pixzedtSplashBrushView(Context context, AttributeSet attributeFromXML) {
        super(context, attributeFromXML);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn until the view has a nonzero measured size.
        if (width != 0 && height != 0) {
            float max;

            float centerX = (float) width / 2.0f;
            float centerY = (float) height / 2.0f;
            if (width > height) {
                max = this.shapeRadiusRatio * SplashView.brushSize;
            } else {
                max = this.shapeRadiusRatio * SplashView.brushSize;
            }
            float size = max / 2.0f;
            // A diameter over 150 grows the view to the diameter plus 40: ratio 1 and brushSize
            // 200 give size 100 and a 240 by 240 view. The cast requires a RelativeLayout parent.
            if (((int) size) * 2 > 150) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                layoutParams.width = layoutParams.height = ((int) (2.0f * size) + 40);
                layoutParams.alignWithParent = true;
                setLayoutParams(layoutParams);

            }
            ((Path) this.shape.path).reset();
            ((Path) this.shape.path).addCircle(centerX, centerY, size, Path.Direction.CCW);

            canvas.drawPath((Path) this.shape.path, (Paint) this.shape.paint);

            // When hollow is false, hollowPaint is also drawn over the same circle.
            if (!this.hollow) {
                canvas.drawPath((Path) this.shape.path, (Paint) this.shape.hollowPaint);
            }
        }
    }

    /**
     * This method does not redraw; the new ratio takes effect on the next onDraw.
     */
    public void setShapeRadiusRatio(float ratio) {
        this.shapeRadiusRatio = ratio;
    }
}
