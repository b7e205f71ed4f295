/*
 * Home-screen callback that handles both permission request errors and purchase updates. Every
 * onError mode shows the same short error toast. Only the context differs: the activity itself for
 * modes 1 and 2, the application context for any other mode. Purchase updates hand each purchase
 * in the list to the activity's handlePurchase. The billing result is ignored, and a null list
 * does nothing.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import app.render.BillingResult;
import app.render.PurchasesUpdatedListener;

import com.android.billingclient.api.Purchase;
import com.caldano.pixzlab.allfunctions.manageActivities.HomeActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.Iterator;
import java.util.List;

public final class HomeCallback implements PurchasesUpdatedListener, PermissionRequestErrorListener {
   public final int mode;
   public final HomeActivity activity;

   public HomeCallback(HomeActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   public final void onError(DexterError error) {
      HomeActivity homeActivity = this.activity;
      Context context;
      switch (this.mode) {
         case 1:
            context = HomeActivity.appContext;
            homeActivity.getClass();
            Toast.makeText(homeActivity, com.caldano.pixzlab.R.string.error_occurred, 0).show();
            break;
         case 2:
            context = HomeActivity.appContext;
            homeActivity.getClass();
            Toast.makeText(homeActivity, com.caldano.pixzlab.R.string.error_occurred, 0).show();
            break;
         default:
            context = HomeActivity.appContext;
            Toast.makeText(homeActivity.getApplicationContext(), com.caldano.pixzlab.R.string.error_occurred, 0).show();
      }

   }

   public final void onPurchasesUpdated(BillingResult result, List purchases) {
      Context context = HomeActivity.appContext;
      HomeActivity homeActivity = this.activity;
      homeActivity.getClass();
      if (purchases != null) {
         Iterator iterator = purchases.iterator();

         while(iterator.hasNext()) {
            Purchase purchase = (Purchase)iterator.next();
            // Purchases are handled in list order, one call per purchase, with no filtering by
            // state.
            homeActivity.handlePurchase(purchase);
         }
      }

   }
}
