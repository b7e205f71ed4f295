package app.adjust;

/** Value change of a TwoLineSeekBar. */
public interface SeekListener {
    void onValueChanged(float value);
}
