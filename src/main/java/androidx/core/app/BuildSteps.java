package androidx.core.app;

import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;

/**
 * Small shared steps: one step of a 31-based hash, adding four entries to a list, and writing a
 * bar's value into an effect string.
 */
public final class BuildSteps {

    /** Adds a, b, c and d to list, in that order. */
    public static void addFour(ArrayList list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }

    /** The accumulated hash plus text's hash, times multiplier. */
    public static int hashStep(String text, int hash, int multiplier) {
        return (hash + (text != null ? text.hashCode() : 0)) * multiplier;
    }

    /** Appends bar's value divided by scale, then separator (one argument of an effect string). */
    public static void appendBarValue(IndicatorSeekBar bar, float scale, StringBuilder effect, String separator) {
        effect.append(bar.getProgressFloat() / scale).append(separator);
    }

    /** Appends the last argument and its closing text, and returns the finished effect string. */
    public static String finishEffect(IndicatorSeekBar bar, float scale, StringBuilder effect, String end) {
        appendBarValue(bar, scale, effect, end);
        return effect.toString();
    }
}
