/*
 * Runs the flood fill on a worker thread, reading baseBitmap, seedPoint and threshold from the
 * view. It compares source colours scaled to the base size, and writes the result into a copy of
 * the base pixels. On the UI thread, onPostExecute saves an undo snapshot, swaps the new bitmap in
 * and clears the view's isProcessing flag.
 */
package shapes;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import java.util.ArrayDeque;

/**
 * Auto erase: starting at the view's seed point, clears every connected pixel whose colour in
 * source differs from the seed's colour by no more than the view's threshold in each channel.
 * The eraser screen runs it with kind 0 only.
 */
public class ThresholdEraseTask extends AsyncTask<Void, Void, Bitmap> {
    public final EraserView view;
    public final Bitmap source;
    public final int kind;

    public ThresholdEraseTask(EraserView view, Bitmap source, int kind) {
        this.view = view;
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        Bitmap base = view.baseBitmap;
        int width = base.getWidth();
        int height = base.getHeight();
        int seedX = view.seedPoint.x;
        int seedY = view.seedPoint.y;
        // The offset can push the seed outside the bitmap; then the image stays unchanged, but
        // onPostExecute still clears isProcessing.
        if (seedX < 0 || seedY < 0 || seedX >= width || seedY >= height) {
            return null;
        }
        int[] colours = new int[width * height];
        // Colours come from the original, not from the image being edited, so pixels erased
        // earlier still match by their old colour; scaling without filtering keeps each colour
        // unblended.
        Bitmap.createScaledBitmap(source, width, height, false).getPixels(colours, 0, width, 0, 0, width, height);
        int[] pixels = new int[width * height];
        base.getPixels(pixels, 0, width, 0, 0, width, height);
        int seed = colours[seedY * width + seedX];
        boolean[] seen = new boolean[width * height];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(seedY * width + seedX);
        // Marked when queued, not when taken out, so no pixel is queued twice.
        seen[seedY * width + seedX] = true;
        while (!queue.isEmpty()) {
            int index = queue.poll();
            // The seed itself is always cleared; neighbours are cleared only if they passed
            // isSimilar.
            pixels[index] = Color.TRANSPARENT;
            int x = index % width;
            int y = index / width;
            // Four neighbours, with -1 past an edge: width 100 and index 250 gives x 50, y 2 and
            // neighbours 249, 251, 150 and 350.
            int[] neighbours = {x > 0 ? index - 1 : -1, x < width - 1 ? index + 1 : -1, y > 0 ? index - width : -1, y < height - 1 ? index + width : -1};
            for (int next : neighbours) {
                if (next >= 0 && !seen[next] && isSimilar(colours[next], seed)) {
                    seen[next] = true;
                    queue.add(next);
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private boolean isSimilar(int colour, int seed) {
        return Math.abs(Color.red(colour) - Color.red(seed)) <= view.threshold
                && Math.abs(Color.green(colour) - Color.green(seed)) <= view.threshold
                && Math.abs(Color.blue(colour) - Color.blue(seed)) <= view.threshold;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (result != null) {
            // Snapshots the image before the swap, so one undo brings back the state before the
            // auto erase.
            view.pushUndo();
            view.baseBitmap = result;
        }
        view.isProcessing = false;
        view.invalidate();
    }
}
