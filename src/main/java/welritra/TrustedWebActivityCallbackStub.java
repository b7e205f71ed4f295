/*
 * Receiving side of the callback binder. onTransact handles code 2 by unpacking its parcel and
 * calling handleCallback. It answers the descriptor query by writing the interface name into reply
 * and passes every other code to Binder.
 */
package welritra;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TrustedWebActivityCallbackStub extends Binder
        implements TrustedWebActivityCallback {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("android.support.customtabs.trusted.ITrustedWebActivityCallback");
            return true;
        }
        // The parcel is read in a fixed order: the interface token, a string, an int flag, and
        // then a Bundle only when the flag is non-zero. enforceInterface throws SecurityException
        // if the token does not match.
        data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityCallback");
        data.readString();
        if (data.readInt() != 0) {
            Bundle bundle = Bundle.CREATOR.createFromParcel(data);
        }
        this.handleCallback();
        return true;
    }
}
