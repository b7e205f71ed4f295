// Stand-in for the native-ad mediation mapper whose video listener hears when a Facebook media
// view completes.
package nativead;

import events.Listener;

public class VideoHolder {

    public Listener listener;
}
