/*
 * Holds a ShadowStyles and, in update, rebuilds the text paint, the background paint, the padding
 * and a centred StaticLayout from it. Code that changes textData must call update before the next
 * draw. The size is the layout plus the padding on both sides. draw applies the sticker's matrix,
 * fills a rounded background of that size, then draws the text inset by the padding. setOpacity
 * scales both alphas and reruns update.
 */
package shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import app.editor.OverlayTool;
import style.FontHelper;

/** A sticker that draws the text of its style data, with background, padding and shadow. */
public class TextSticker extends OverlayTool {
    public final ShadowStyles textData;
    public final Context context;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout layout;
    private int paddingX;
    private int paddingY;
    /**
     * Multiplies the alphas of both text and background in update.
     */
    private int opacity = 255;

    public TextSticker(Context context, ShadowStyles textData) {
        this.context = context;
        this.textData = textData;
        update();
    }

    private float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    // Rebuilds the paints and the text layout from textData.
    public void update() {
        ShadowStyles style = textData;
        textPaint.setTextSize(toPx(TypedValue.COMPLEX_UNIT_SP, style.textSize));
        if (style.fontName != null) {
            textPaint.setTypeface(FontHelper.getTypeface(context, style.fontName));
        }
        // Integer maths: textAlpha 200 with opacity 128 gives 200*128/255 = 100.
        textPaint.setColor(Color.argb(style.textAlpha * opacity / 255, Color.red(style.textColor), Color.green(style.textColor), Color.blue(style.textColor)));
        if (style.shadow != null && style.shadow.radius > 0) {
            textPaint.setShadowLayer(style.shadow.radius, style.shadow.dx, style.shadow.dy, style.shadow.color);
        } else {
            // Cleared explicitly, because the paint is reused and would otherwise keep a shadow
            // removed from the style.
            textPaint.clearShadowLayer();
        }
        backgroundPaint.setColor(Color.argb(style.backgroundAlpha * opacity / 255, Color.red(style.backgroundColor), Color.green(style.backgroundColor), Color.blue(style.backgroundColor)));
        paddingX = (int) toPx(TypedValue.COMPLEX_UNIT_DIP, style.paddingHorizontal);
        paddingY = (int) toPx(TypedValue.COMPLEX_UNIT_DIP, style.paddingVertical);
        String text = style.text == null ? "" : style.text;
        // The layout is as wide as the text's widest line, so it only breaks at explicit newlines;
        // empty text gives 0, which the Math.max raises to 1 because a layout needs a positive
        // width.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, width))
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
    }

    @Override
    public int getWidth() {
        return layout.getWidth() + 2 * paddingX;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * paddingY;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        concatDrawMatrix(canvas);
        // cornerRadius is in dp, like the padding.
        float radius = toPx(TypedValue.COMPLEX_UNIT_DIP, textData.cornerRadius);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, backgroundPaint);
        // Moves the text inside the padding, so the background shows around it.
        canvas.translate(paddingX, paddingY);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setOpacity(int alpha) {
        opacity = alpha;
        update();
    }
}
