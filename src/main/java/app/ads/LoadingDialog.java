/*
 * A themed dialog whose content, set in onCreate, is the layout_loading layout.
 * InterstitialAdManager shows it during the delay before an interstitial appears.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.caldano.pixzlab.R;

public final class LoadingDialog extends Dialog {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_loading);
    }

    public LoadingDialog(Context context, int themeResId) { super(context, themeResId); }
}
