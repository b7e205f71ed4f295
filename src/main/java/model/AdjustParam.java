package model;

/**
 * One slider row of an adjustment: the slider runs from min to max, and toFilterValue maps a
 * slider position onto the filter's own range, through the filter default at the rest position.
 */
public class AdjustParam {
    public final float filterMin;
    public final float filterDefault;
    public final float filterMax;
    public final float min;
    public final float max;
    public float value;
    public float progress;
    public float savedValue;
    public float savedProgress;

    /**
     * The slider rests where the default sits: at min when the default is the range's first end
     * (a 0..100 slider that starts from "no change"), otherwise in the middle (a -50..50 slider).
     */
    public AdjustParam(float filterMin, float filterDefault, float filterMax, float min, float max) {
        this.filterMin = filterMin;
        this.filterDefault = filterDefault;
        this.filterMax = filterMax;
        this.min = min;
        this.max = max;
        this.value = filterDefault;
        this.progress = filterDefault == filterMin ? min : (min + max) / 2.0f;
        this.savedValue = this.value;
        this.savedProgress = this.progress;
    }

    /** Puts back the value and slider position saved when the row was opened. */
    public void restore() {
        this.value = this.savedValue;
        this.progress = this.savedProgress;
    }

    /**
     * Maps a slider position to the filter value, linearly on each side of the rest position, and
     * keeps both as the row's current state.
     */
    public float toFilterValue(float position) {
        float rest = this.filterDefault == this.filterMin ? this.min : (this.min + this.max) / 2.0f;
        float result;
        if (position <= rest) {
            result = rest == this.min ? this.filterDefault
                    : this.filterMin + (this.filterDefault - this.filterMin) * (position - this.min) / (rest - this.min);
        } else {
            result = this.filterDefault + (this.filterMax - this.filterDefault) * (position - rest) / (this.max - rest);
        }
        this.progress = position;
        this.value = result;
        return result;
    }
}
