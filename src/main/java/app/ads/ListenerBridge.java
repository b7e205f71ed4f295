/*
 * Adapts ViewBehaviorReceiver to an a_2 object by passing each ViewBehavior given to forward
 * straight to its d method, with no filtering or state.
 */
package app.ads;

import androidx.core.view.a_2;

import relay.ViewBehavior;
import relay.ViewBehaviorReceiver;

public final class ListenerBridge implements ViewBehaviorReceiver {

    public final a_2 listener;

    public ListenerBridge(final a_2 listener) {
        this.listener = listener;
    }

    public final void forward(final ViewBehavior viewBehavior) {
        this.listener.d(viewBehavior);
    }
}
