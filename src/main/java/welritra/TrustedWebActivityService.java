/*
 * Binder interface with seven calls. Five return a Bundle, resetTrustedState returns nothing, and
 * getProtocolVersion returns an int; TrustedWebActivityServiceStub dispatches incoming
 * transactions to them.
 */
package welritra;

import android.os.Bundle;
import android.os.IInterface;

public interface TrustedWebActivityService extends IInterface {
    Bundle checkNotificationsEnabled();

    Bundle registerCallback();

    Bundle getSmallIconBitmap();

    void resetTrustedState();

    int getProtocolVersion();

    Bundle getSmallIconId();

    Bundle getTransferredBundle();
}
