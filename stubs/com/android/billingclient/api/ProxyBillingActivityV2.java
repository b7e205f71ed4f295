// Stand-in for the Play Billing proxy activity that hosts store dialogs; t and u receive the
// results of the two dialogs it can show.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {

    public ResultReceiver t;
    public ResultReceiver u;
}
