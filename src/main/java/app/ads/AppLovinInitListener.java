/*
 * Receives the AppLovin SDK's initialization callback and only writes an info log entry, with no
 * loading or other state change.
 */
package app.ads;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        Log.i("iamdevap", "Applovin onSdkInitialized 8");
    }
}
