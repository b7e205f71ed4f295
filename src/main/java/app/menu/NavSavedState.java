/*
 * Saved view state that carries one extra Bundle alongside the parent state. writeToParcel writes
 * the parent state first and then the bundle, and the Parcel constructor reads them back in that
 * same order.
 */
package app.menu;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class NavSavedState extends AbsSavedState {
    public static final Creator<NavSavedState> CREATOR = new parcel.ParcelableCreatorFactory(5);
    public Bundle savedBundle;

    public NavSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        savedBundle = in.readBundle(loader);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeBundle(savedBundle);
    }

    public NavSavedState(Parcelable superState) {
        super(superState);
    }

}
