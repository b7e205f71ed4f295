// Stand-in for the ads-side callback that ListenerBridge implements.
package relay;

public interface ViewBehaviorReceiver {

    void forward(ViewBehavior viewBehavior);
}
