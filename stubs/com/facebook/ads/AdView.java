// Stand-in for the Facebook Audience Network banner view: an empty layout. access$001 is the
// accessor its parent API uses to reach the view's own configuration handling.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    public AdView(Context context) {
        super(context);
    }

    public static void access$001(AdView adView, Configuration newConfig) {
        adView.onConfigurationChanged(newConfig);
    }
}
