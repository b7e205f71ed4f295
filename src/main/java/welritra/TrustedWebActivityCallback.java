package welritra;

import android.os.IInterface;

/**
 * Callback that a trusted web activity's service reports extra events to.
 */
public interface TrustedWebActivityCallback extends IInterface {

    void handleCallback();
}
