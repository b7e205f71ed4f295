/*
 * Turns a seek bar's progress into one channel of a hex colour string and passes that string to
 * LabPixzActivity.realColorSet. The three int arrays act as one-element mutable cells owned by the
 * caller, so listeners built on the same arrays see each other's writes.
 */
package app.listeners;

import android.widget.SeekBar;

import com.caldano.pixzlab.allfunctions.manageActivities.LabPixzActivity;

public final class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final int[] blueValues;
    final int kind;
    private final LabPixzActivity activity;
    private final int[] greenValues;
    private final int[] redValues;

    public ColorSeekListener(LabPixzActivity labPixzActivity, int[] redValues, int[] greenValues, int[] blueValues, int kind) {
        this.kind = kind;
        this.redValues = redValues;
        this.greenValues = greenValues;
        this.blueValues = blueValues;
        this.activity = labPixzActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int kind = this.kind;
        LabPixzActivity labPixzActivity = this.activity;
        int[] blue = this.blueValues;
        int[] green = this.greenValues;
        int[] red = this.redValues;
        // Every kind stores the progress in redValues[0], and kind only changes where each cell
        // lands in the string. With progress 255, green 16 and blue 0, kind 0 gives "#ff1000" and
        // kind 1 gives "#10ff00".
        switch (kind) {
            case 0:
                red[0] = i;
                // %02x pads each value to two lowercase hex digits, so each value must stay within
                // 0 to 255 for the result to keep six digits.
                labPixzActivity.realColorSet(String.format("#%02x%02x%02x", Integer.valueOf(i), Integer.valueOf(green[0]), Integer.valueOf(blue[0])));
                return;
            case 1:
                red[0] = i;
                labPixzActivity.realColorSet(String.format("#%02x%02x%02x", Integer.valueOf(green[0]), Integer.valueOf(red[0]), Integer.valueOf(blue[0])));
                return;
            default:
                red[0] = i;
                labPixzActivity.realColorSet(String.format("#%02x%02x%02x", Integer.valueOf(green[0]), Integer.valueOf(blue[0]), Integer.valueOf(red[0])));
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
