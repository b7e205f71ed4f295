/*
 * Groups the four views of one adjustment row, namely its container, seek bar and two text views,
 * so the fragment can show, hide and bind a row by index. All fields are final and set once by the
 * constructor.
 */
package app.adjust;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caldano.pixzlab.allfunctions.AllViews.TwoLineSeekBar;

public final class SeekRow {
    public final LinearLayout container;
    public final TwoLineSeekBar seekBar;
    public final TextView titleView;
    public final TextView valueView;


    public SeekRow(@NonNull LinearLayout container,
                   @NonNull TwoLineSeekBar seekBar,
                   @NonNull TextView titleView,
                   @NonNull TextView valueView) {
        this.container = container;
        this.seekBar = seekBar;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
