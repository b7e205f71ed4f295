package effects;

import android.content.Context;
import android.widget.SeekBar;

/** A seek bar that the effect tools set from a double progress value, rounded to whole steps. */
public class ProgressSlider extends SeekBar {
    public ProgressSlider(Context context) {
        super(context);
    }

    public void setProgress(double progress) {
        setProgress((int) Math.round(progress));
    }
}
