/*
 * Saves and restores five bottom sheet settings through a Parcel: the state, the peek height, and
 * the fit-to-contents, hideable and skip-collapsed flags. One constructor copies them from a live
 * behavior. writeToParcel writes them after the superclass state, and the parcel constructor reads
 * them back in the same order.
 */
package app.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import parcel.ParcelableCreatorFactory;

public final class BottomSheetSavedState
extends AbsSavedState {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new ParcelableCreatorFactory(1);
    public final boolean fitToContents;
    public final boolean hideable;
    public final int peekHeight;
    public final boolean skipCollapsed;
    public final int state;

    /**
     * Reads in exactly the order writeToParcel writes, so adding or moving a field on one side
     * without the other shifts every later value.
     */
    public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        // Booleans travel as ints, so only a stored 1 reads back as true and any other int reads
        // as false.
        boolean flag = parcel.readInt() == 1;
        this.fitToContents = flag;
        flag = parcel.readInt() == 1;
        this.hideable = flag;
        flag = parcel.readInt() == 1;
        this.skipCollapsed = flag;
    }

    /**
     * Takes a snapshot of the behavior's current values; later changes to the behavior do not
     * reach this object.
     */
    public BottomSheetSavedState(android.view.AbsSavedState superState, BottomSheetBehavior<?> bottomSheetBehavior) {
        super(superState);
        this.state = bottomSheetBehavior.getState();
        this.peekHeight = bottomSheetBehavior.getPeekHeight();
        this.fitToContents = bottomSheetBehavior.isFitToContents();
        this.hideable = bottomSheetBehavior.isHideable();
        this.skipCollapsed = bottomSheetBehavior.getSkipCollapsed();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        // Writes 1 for true and 0 for false, which matches the == 1 test in the parcel
        // constructor.
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }
}
