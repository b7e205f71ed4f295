/*
 * Handles clicks for four unrelated screens in one class, choosing the behaviour by the mode fixed
 * at construction and casting target to the type that mode expects. Mode 0 closes a
 * SubscriptionActivity, mode 1 empties a ClearTextDelegate's field, mode 2 toggles a
 * DropdownDelegate, and any other mode flips a PasswordToggleDelegate between masked and plain
 * text. A target of the wrong type fails with ClassCastException only when the view is clicked.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.textfield.ClearTextDelegate;
import app.textfield.DropdownDelegate;
import app.textfield.PasswordToggleDelegate;
import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.SubscriptionActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.safedk.android.utils.Logger;

public final class ActivityClickListener implements View.OnClickListener
{

    /**
     * Selects the branch in onClick; 0, 1 and 2 are explicit and every other value takes the
     * password toggle branch.
     */
    public final int mode;
    public final Object target;


    public ActivityClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) target;
                RewardedAd rewardedAd = SubscriptionActivity.rewardedAd;
                subscriptionActivity.getClass();
                // Result code 0 is Activity.RESULT_CANCELED, sent with an empty Intent before
                // either exit path.
                subscriptionActivity.setResult(0, new Intent());
                // The static returnToHome flag decides whether HomeActivity is started first; both
                // paths end in finish().
                if (SubscriptionActivity.returnToHome) {
                    safeStartActivity(subscriptionActivity, new Intent(subscriptionActivity, HomeActivity.class));
                    subscriptionActivity.finish();
                    return;
                }
                subscriptionActivity.finish();
                return;
            case 1:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) target;
                EditText editText = clearTextDelegate.editText;
                // With no bound field the click does nothing; a field whose text is null still
                // gets its icon state refreshed.
                if (editText != null) {
                    if (editText.getText() != null) {
                        clearTextDelegate.editText.getText().clear();
                    }
                    clearTextDelegate.refreshIconState();
                    return;
                }
                return;
            case 2:
                ((DropdownDelegate) target).toggleDropdown();
                return;
            default:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) target;
                TextView textView = passwordToggleDelegate.editText;
                if (textView != null) {
                    // The cursor position is saved so it can be put back after the transformation
                    // swap; getSelectionEnd gives -1 when there is none, which the later check
                    // skips.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.editText;
                    // A null field or any non-password transformation switches to masking; only a
                    // field that is already masked is set to a null transformation, showing plain
                    // text.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggleDelegate.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.refreshIconState();
                    return;
                }
                return;
        }
    }

    /**
     * Logs a call marker through the Logger, then starts the activity unless the intent is null.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


}
