/*
 * Click listener that dismisses the given RatioFragment whenever its view is tapped.
 */
package app.image;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final RatioFragment dialog;

    public DismissClickListener2(RatioFragment ratioFragment) {
        this.dialog = ratioFragment;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
