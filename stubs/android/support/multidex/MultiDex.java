// Stand-in for the old support-library MultiDex (android.support.multidex), which no reachable
// registry serves. On the runtimes this app targets the VM loads every dex itself, so there is
// nothing to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
