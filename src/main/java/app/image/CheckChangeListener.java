/*
 * Handles a compound button's checked change in one of two ways chosen by kind, with target cast
 * to match. Kind 0 drives the text-background switch of a ColorPickerFragment, keeping
 * style.hasBackground and the preview textView in step. Any other kind stores a dark flag in the
 * "push" preferences of a HomeActivity, starts LaunchSplashScreenActivity and finishes the current
 * activity, so the app comes back up under the new setting.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.LaunchSplashScreenActivity;
import com.safedk.android.utils.Logger;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 means target is a ColorPickerFragment, any other
     * value means it is a HomeActivity; a target of the wrong type makes the cast throw.
     */
    public final int kind;
    public final Object target;

    public CheckChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                if (!isChecked) {
                    ColorPickerFragment colorFragment = (ColorPickerFragment) this.target;
                    colorFragment.style.hasBackground = false;
                    colorFragment.textView.setBackgroundResource(0);
                    // -2 is wrap_content for width and height, so the view shrinks back around its
                    // text once the background is removed.
                    colorFragment.textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    return;
                } else {
                    ColorPickerFragment colorFragment2 = (ColorPickerFragment) this.target;
                    // isPressed separates a tap on the toggle from a programmatic check; a check
                    // that was neither tapped nor backed by an earlier background is undone.
                    if (colorFragment2.toggle.isPressed() || colorFragment2.style.hasBackground) {
                        colorFragment2.style.hasBackground = true;
                        colorFragment2.applyState();
                        return;
                    } else {
                        colorFragment2.toggle.setChecked(false);
                        colorFragment2.style.hasBackground = false;
                        colorFragment2.applyState();
                        return;
                    }
                }
            default:
                if (isChecked) {
                    // Checked stores dark as false and unchecked stores true; apply updates the
                    // in-memory values at once, so the restarted activity already reads the new
                    // flag.
                    SharedPreferences.Editor editSharedPref = ((HomeActivity) this.target).getSharedPreferences("push", 0).edit();
                    editSharedPref.putBoolean("dark", false);
                    editSharedPref.apply();
                } else {
                    SharedPreferences.Editor editSharedPref = ((HomeActivity) this.target).getSharedPreferences("push", 0).edit();
                    editSharedPref.putBoolean("dark", true);
                    editSharedPref.apply();
                }
                HomeActivity activity = (HomeActivity) this.target;
                safeStartActivity(activity, new Intent(activity, LaunchSplashScreenActivity.class));
                activity.finish();
                return;
        }
    }
        /**
         * Logs a fixed message first, then starts the activity; a null intent is ignored after the
         * log.
         */
        public static void safeStartActivity (Context context, Intent intent){
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            context.startActivity(intent);
        }
}
