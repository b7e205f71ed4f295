/*
 * Applies one ColorPickerFragment seek bar to its text-style property, chosen by kind: 0 text
 * alpha, 1 horizontal padding, 2 vertical padding, 3 background alpha, 4 text size, any other
 * value corner radius. Each change updates both the preview textView and the shared style object.
 * Paddings and radius are stored as raw progress and converted by ScreenHelpers.dpToPx only for
 * the view. The two background kinds each build a fresh GradientDrawable from style's color, alpha
 * and radius, so changing one value keeps the other.
 */
package app.image;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;
import android.widget.TextView;

import shapes.ShadowStyles;

public final class StyleSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final ColorPickerFragment owner;

    public StyleSeekListener(ColorPickerFragment colorPickerFragment, int kind) {
        this.kind = kind;
        this.owner = colorPickerFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
                // Alpha runs opposite to progress: progress 0 gives 255 (fully opaque), progress
                // 55 gives 200. RGB is taken from style.textColor, so only the alpha changes.
                int alpha = 255 - progress;
                ColorPickerFragment colorFragment = this.owner;
                colorFragment.style.textAlpha = alpha;
                TextView textView = colorFragment.textView;
                ShadowStyles style = colorFragment.style;
                textView.setTextColor(Color.argb(alpha, Color.red(style.textColor), Color.green(colorFragment.style.textColor), Color.blue(colorFragment.style.textColor)));
                return;
            case 1:
                ColorPickerFragment colorFragment2 = this.owner;
                // style keeps the raw progress, while the view gets the value converted by ScreenHelpers.dpToPx.
                // Only left and right padding change; top and bottom keep their current values.
                colorFragment2.textView.setPadding(com.bumptech.glide.ScreenHelpers.dpToPx(colorFragment2.requireContext(), progress), colorFragment2.textView.getPaddingTop(), com.bumptech.glide.ScreenHelpers.dpToPx(colorFragment2.getContext(), progress), colorFragment2.textView.getPaddingBottom());
                colorFragment2.style.paddingHorizontal = progress;
                return;
            case 2:
                ColorPickerFragment colorFragment3 = this.owner;
                TextView textView2 = colorFragment3.textView;
                // Mirror of case 1 for top and bottom; left and right padding are kept.
                textView2.setPadding(textView2.getPaddingLeft(), com.bumptech.glide.ScreenHelpers.dpToPx(colorFragment3.requireContext(), progress), colorFragment3.textView.getPaddingRight(), com.bumptech.glide.ScreenHelpers.dpToPx(colorFragment3.getContext(), progress));
                colorFragment3.style.paddingVertical = progress;
                return;
            case 3:
                ColorPickerFragment colorFragment4 = this.owner;
                // Same inverted scale as case 0; the drawable also takes style.cornerRadius so the
                // current rounding stays.
                colorFragment4.style.backgroundAlpha = 255 - progress;
                int red = Color.red(colorFragment4.style.backgroundColor);
                int green = Color.green(colorFragment4.style.backgroundColor);
                int blue = Color.blue(colorFragment4.style.backgroundColor);
                GradientDrawable backgroundDrawable = new GradientDrawable();
                backgroundDrawable.setColor(Color.argb(colorFragment4.style.backgroundAlpha, red, green, blue));
                backgroundDrawable.setCornerRadius(com.bumptech.glide.ScreenHelpers.dpToPx(colorFragment4.requireContext(), colorFragment4.style.cornerRadius));
                colorFragment4.textView.setBackground(backgroundDrawable);
                return;
            case 4:
                // Text size never drops below 15, and the clamped value is both applied and
                // stored, so progress 10 stores 15; setTextSize(float) treats the value as sp.
                if (progress < 15) {
                    progress = 15;
                }
                ColorPickerFragment colorFragment5 = this.owner;
                colorFragment5.textView.setTextSize(progress);
                colorFragment5.style.textSize = progress;
                return;
            default:
                ColorPickerFragment colorFragment6 = this.owner;
                // The radius is stored raw; the rebuilt drawable reuses style's background alpha
                // and color, so changing the radius leaves them as they are.
                colorFragment6.style.cornerRadius = progress;

                GradientDrawable backgroundDrawable2 = new GradientDrawable();
                backgroundDrawable2.setCornerRadius(com.bumptech.glide.ScreenHelpers.dpToPx(colorFragment6.requireContext(), progress));
                ShadowStyles shadow = colorFragment6.style;
                backgroundDrawable2.setColor(Color.argb(shadow.backgroundAlpha, Color.red(shadow.backgroundColor), Color.green(colorFragment6.style.backgroundColor), Color.blue(colorFragment6.style.backgroundColor)));
                colorFragment6.textView.setBackground(backgroundDrawable2);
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
