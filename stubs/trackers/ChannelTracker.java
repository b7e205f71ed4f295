// Stand-in for the OneSignal push SDK: a channel's influence tracker (notifications, in-app messages).
package trackers;

import influence.InfluenceType;

public final class ChannelTracker {
    public final String channel;
    public InfluenceType influenceType = InfluenceType.UNATTRIBUTED;

    public ChannelTracker(String channel) {
        this.channel = channel;
    }

    public InfluenceType getInfluenceType() {
        return influenceType;
    }

    public Object getSessionInfluence() {
        return channel + ":" + influenceType;
    }
}
