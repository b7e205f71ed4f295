// Stand-in for the Facebook Audience Network banner parent API.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {

    void onConfigurationChanged(Configuration newConfig);
}
