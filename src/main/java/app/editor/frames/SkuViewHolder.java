/*
 * Starts a purchase when an in-app product row is tapped and turns the billing result code into a
 * toast. onClick gets the owning SkuAdapter back from the a_2 object the adapter stored at bind
 * time. It then builds purchase parameters holding only the tapped SkuDetails and launches the
 * flow on the adapter's activity. One result code also records the purchase in shared preferences
 * and sends the user back to HomeActivity.
 */
package app.editor.frames;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import billing.PurchaseParams;
import billing.PurchaseParamsBuilder;
import billing.UpdateParamsBuilder;

import com.android.billingclient.api.SkuDetails;
import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public final class SkuViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    /**
     * Set by SkuAdapter.onBindViewHolder; its b field holds the adapter.
     */
    public androidx.core.view.a_2 clickHandler;
    public RelativeLayout container;
    public TextView descriptionView;
    public TextView priceView;
    public TextView titleView;

    @Override
    public void onClick(View view) {
        androidx.core.view.a_2 clickHandler = this.clickHandler;
        int adapterPosition = getAdapterPosition();
        SkuAdapter adapter = (SkuAdapter) clickHandler.b;
        AppCompatActivity activity = adapter.activity;
        // Any exception from here on, including a failed list lookup, ends the click without a
        // message.
        try {
            PurchaseParamsBuilder paramsBuilder = new PurchaseParamsBuilder();
            UpdateParamsBuilder updateParamsBuilder = new UpdateParamsBuilder();
            // Update params are marked enabled and attached to the purchase builder before build
            // runs.
            updateParamsBuilder.enabled = true;
            paramsBuilder.updateParams = updateParamsBuilder;
            SkuDetails details = (SkuDetails) adapter.skus.get(adapterPosition);
            // The flow is given a one-element list holding only the tapped entry.
            ArrayList list = new ArrayList<>();
            list.add(details);
            paramsBuilder.skuDetailsList = list;
            PurchaseParams params = paramsBuilder.build();
            int responseCode = adapter.billingClient.launchBillingFlow(activity, params).responseCode;
            // Each code listed here shows its own string resource; 0 and any unlisted code show
            // nothing.
            if (responseCode == -3) {
                Toast.makeText(activity, "" + activity.getResources().getString(2131952144), 0).show();
            } else if (responseCode == -2) {
                Toast.makeText(activity, "" + activity.getResources().getString(2131951854), 0).show();
            } else if (responseCode == -1) {
                Toast.makeText(activity, "" + activity.getResources().getString(2131952143), 0).show();
            } else if (responseCode == 3) {
                Toast.makeText(activity, "" + activity.getResources().getString(2131951678), 0).show();
            } else if (responseCode == 4) {
                Toast.makeText(activity, "" + activity.getResources().getString(2131951914), 0).show();
            } else if (responseCode == 5) {
                Toast.makeText(activity, "" + activity.getResources().getString(2131951766), 0).show();
            } else if (responseCode == 7) {
                // already owned: store the purchase flag and return to the home screen
                Toast.makeText(activity, "" + activity.getResources().getString(2131951655), 0).show();
                // The preferences file is opened with mode 0 (private), and apply writes the
                // marker string under the inappads key asynchronously before the screen changes.
                SharedPreferences.Editor editor = activity.getSharedPreferences("whatsapp_pref", 0).edit();
                editor.putString("inappads", "ppp");
                editor.apply();
                Intent intent = new Intent(activity, HomeActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing HomeActivity in the
                // task is brought forward and the activities above it are closed.
                intent.setFlags(67108864);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent);
                // Finishing the purchase screen keeps the back button from returning to it.
                activity.finish();
            }
        } catch (Exception e) {}
    }

    public SkuViewHolder(View view) {
        super(view);
    }
    /* safedk: start */
    
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        // Logs the call, then starts the activity only when the intent is non-null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
    /* safedk: end */
}
