// Stand-in for the ads-side event value that ListenerBridge relays (it carries nothing the code
// reads).
package relay;

public class ViewBehavior {
}
