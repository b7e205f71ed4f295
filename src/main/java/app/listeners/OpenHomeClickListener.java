/*
 * Home button on the share screen. It starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so an
 * existing home instance in the task comes forward with the activities above it removed, and then
 * finishes the share screen.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.caldano.pixzlab.allfunctions.manageActivities.ShareActivity;
import com.safedk.android.utils.Logger;

// Open Home button
public final class OpenHomeClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public OpenHomeClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safeStartActivity(activity, intent);
        activity.finish();
    }

    public static void safeStartActivity(Context context, Intent intent) {
        // Writes a fixed debug log line, skips a null intent and otherwise starts the intent from
        // the given context.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
