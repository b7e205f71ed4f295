/*
 * Pixelates a picture by copying it into a mutable ARGB_8888 bitmap and drawing each FilterParams
 * layer over that copy in turn. For every cell of the layer's grid, it samples the source pixel at
 * the cell centre and draws a square, circle or diamond in that colour. Every layer samples the
 * untouched source, so later layers cover earlier ones without pixelating them again.
 */
package app.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/** Pixelation: draws the layers, in order, over a copy of the picture. */
public final class EffectProcessor {

    public static Bitmap apply(Bitmap source, FilterParams... layers) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int width = source.getWidth();
        int height = source.getHeight();
        for (FilterParams layer : layers) {
            float cell = Math.max(1.0f, layer.size);
            // A zero or negative amount makes the shape as large as the cell, so the shapes fill
            // the grid.
            float shape = layer.amount > 0.0f ? layer.amount : cell;
            // Scale is clamped to 0..1 before scaling, so 0.5 gives Math.round(127.5) = 128 and
            // 3.0 gives 255.
            int alpha = Math.round(Math.max(0.0f, Math.min(1.0f, layer.scale)) * 255.0f);
            // The grid starts one cell before the offset so the left and top edges are covered.
            float startX = layer.offsetX % cell - cell;
            // Java's % keeps the sign, so offset -5 with cell 20 starts at -25 and offset 5 starts
            // at -15.
            float startY = layer.offsetY % cell - cell;
            for (float y = startY; y < height; y += cell) {
                for (float x = startX; x < width; x += cell) {
                    float cx = x + cell / 2.0f;
                    float cy = y + cell / 2.0f;
                    // Centres of edge cells that hang outside the picture are clamped, so they
                    // sample the nearest edge pixel.
                    int px = (int) Math.max(0, Math.min(width - 1, cx));
                    int py = (int) Math.max(0, Math.min(height - 1, cy));
                    int colour = source.getPixel(px, py);
                    // The pixel's own alpha is scaled by the layer's alpha, so an opaque pixel at
                    // layer alpha 128 is drawn at 128.
                    paint.setColor(Color.argb(Color.alpha(colour) * alpha / 255, Color.red(colour), Color.green(colour), Color.blue(colour)));
                    float half = shape / 2.0f;
                    if (layer.type == 1) {
                        canvas.drawCircle(cx, cy, half, paint);
                    } else if (layer.type == 2) {
                        Path diamond = new Path();
                        diamond.moveTo(cx, cy - half);
                        diamond.lineTo(cx + half, cy);
                        diamond.lineTo(cx, cy + half);
                        diamond.lineTo(cx - half, cy);
                        diamond.close();
                        canvas.drawPath(diamond, paint);
                    } else {
                        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
                    }
                }
            }
        }
        return result;
    }
}
