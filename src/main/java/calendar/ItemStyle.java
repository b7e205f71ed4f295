/*
 * create reads one style resource through the MaterialCalendarItem attributes into a value whose
 * fields are final and set once by the private constructor. A caller therefore gets an ItemStyle
 * only from create.
 */
package calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;

/**
 * The look of one kind of calendar day cell, read from its style: insets, fill, text and stroke
 * colours and stroke width.
 */
public final class ItemStyle {
    public final Rect insets;
    public final ColorStateList fillColor;
    public final ColorStateList textColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;

    private ItemStyle(Rect insets, ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth) {
        this.insets = insets;
        this.fillColor = fillColor;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public static ItemStyle create(int styleResId, Context context) {
        // The attribute array is read in full before the recycle call below releases it.
        TypedArray a = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        // Insets missing from the style default to 0; getDimensionPixelOffset truncates, so 2.7px
        // becomes 2.
        Rect insets = new Rect(
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
        // Colours are resolved through MaterialResources against context. The stroke width
        // defaults to 0 when unset, and getDimensionPixelSize rounds it.
        ItemStyle style = new ItemStyle(insets,
                MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemFillColor),
                MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemTextColor),
                MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemStrokeColor),
                a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0));
        // Recycled before returning, after every read of a.
        a.recycle();
        return style;
    }
}
