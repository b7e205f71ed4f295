// Stand-in for the OneSignal push SDK: the focus-time processor. It keeps each reported focus time
// with its influences and sends nothing.
package com.onesignal;

import java.util.ArrayList;
import java.util.List;

public final class F_2 {
    public final List<Object[]> focusTimes = new ArrayList<>();

    public F_2 b(List influences) {
        return this;
    }

    public synchronized void g(Long seconds, List influences) {
        focusTimes.add(new Object[]{seconds, influences});
    }
}
