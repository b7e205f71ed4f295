/*
 * Maps incoming binder transaction codes to TrustedWebActivityService methods. Each handled code
 * first checks the interface token with enforceInterface, which throws SecurityException on a
 * mismatch. It then reads that call's arguments in order and calls the method: 9 registerCallback,
 * 2 checkNotificationsEnabled, 3 resetTrustedState, 4 getProtocolVersion, 5 getSmallIconBitmap, 6
 * getSmallIconId, 7 getTransferredBundle. The descriptor query is answered by writing the
 * interface name into reply.
 */
package welritra;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TrustedWebActivityServiceStub extends Binder
        implements TrustedWebActivityService {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 9 is checked before the switch. Its parcel carries a string, an int flag with a
        // Bundle that is present only when the flag is non-zero, and then a strong binder, read in
        // that order.
        if (code == 9) {
            data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
            data.readString();
            if (data.readInt() != 0) {
                Bundle bundle = Bundle.CREATOR.createFromParcel(data);
            }
            data.readStrongBinder();
            this.registerCallback();
            throw null;
        }
        if (code == 1598968902) {
            reply.writeString("android.support.customtabs.trusted.ITrustedWebActivityService");
            return true;
        }
        switch (code) {
            case 2: {
                data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
                // Codes 2, 3 and 6 each carry an int flag followed by a Bundle only when the flag
                // is non-zero. Codes 4, 5 and 7 carry nothing after the token.
                if (data.readInt() != 0) {
                    Bundle bundle = Bundle.CREATOR.createFromParcel(data);
                }
                this.checkNotificationsEnabled();
                throw null;
            }
            case 3: {
                data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
                if (data.readInt() != 0) {
                    Bundle bundle = Bundle.CREATOR.createFromParcel(data);
                }
                this.resetTrustedState();
                throw null;
            }
            case 4: {
                data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
                this.getProtocolVersion();
                throw null;
            }
            case 5: {
                data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
                this.getSmallIconBitmap();
                throw null;
            }
            case 6: {
                data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
                if (data.readInt() != 0) {
                    Bundle bundle = Bundle.CREATOR.createFromParcel(data);
                }
                this.getSmallIconId();
                throw null;
            }
            case 7: {
                data.enforceInterface("android.support.customtabs.trusted.ITrustedWebActivityService");
                this.getTransferredBundle();
                throw null;
            }
            // Any code not listed above, such as 1 or 8, is handed to Binder's default handling.
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
