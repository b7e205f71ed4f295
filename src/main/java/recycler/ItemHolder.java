package recycler;

import android.view.View;

/**
 * Holder of one image slider page view.
 */
public abstract class ItemHolder {
    public final View itemView;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
