// Stand-in for the OneSignal push SDK: its trackers by channel.
package tracking;

import trackers.ChannelTracker;

import java.util.concurrent.ConcurrentHashMap;

public final class TrackerRegistry {
    public final Object trackers = new ConcurrentHashMap<String, ChannelTracker>();

    public TrackerRegistry() {
        ConcurrentHashMap<String, ChannelTracker> map = (ConcurrentHashMap<String, ChannelTracker>) trackers;
        map.put("notification", new ChannelTracker("notification"));
        map.put("iam", new ChannelTracker("iam"));
    }
}
