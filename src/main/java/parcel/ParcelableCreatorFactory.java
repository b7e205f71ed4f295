/*
 * Rebuilds saved view states from a parcel; the kind given to the constructor picks the class, 5
 * giving the navigation view's state and every other kind the bottom sheet's, for both single
 * states and arrays.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.bottomsheet.BottomSheetSavedState;
import app.menu.NavSavedState;

/**
 * Parcel CREATOR of the saved states; kind 1 is the bottom sheet's state, kind 5 the navigation
 * view's.
 */
public final class ParcelableCreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Parcelable createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return kind == 5 ? new NavSavedState(parcel, classLoader) : new BottomSheetSavedState(parcel, classLoader);
    }

    @Override
    public Parcelable createFromParcel(Parcel parcel) {
        // Passes a null class loader on to the two-argument form.
        return createFromParcel(parcel, null);
    }

    @Override
    public Parcelable[] newArray(int size) {
        return kind == 5 ? new NavSavedState[size] : new BottomSheetSavedState[size];
    }
}
