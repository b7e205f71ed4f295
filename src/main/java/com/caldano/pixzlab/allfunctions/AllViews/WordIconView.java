package com.caldano.pixzlab.allfunctions.AllViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon button whose picture is a placeholder shape: it writes its content description, the
 * button's word, under the shape, and is wide enough for it. The word shows and hides with the
 * button, whatever the code does to its picture.
 */
public class WordIconView extends AppCompatImageView {
    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordPaint.setColor(Color.WHITE);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        wordPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    private String word() {
        return getContentDescription() == null ? "" : getContentDescription().toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wordWidth = (int) Math.ceil(wordPaint.measureText(word())) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(Math.max(getMeasuredWidth(), resolveSize(wordWidth, widthMeasureSpec)), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The word sits in the bottom padding, under the picture.
        canvas.drawText(word(), getWidth() / 2f, getHeight() - (getPaddingBottom() - wordPaint.getTextSize()) / 2f - wordPaint.descent(), wordPaint);
    }
}
