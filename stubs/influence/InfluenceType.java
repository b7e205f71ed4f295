// Stand-in for the OneSignal push SDK: how a session was influenced.
package influence;

public enum InfluenceType {
    UNATTRIBUTED,
    DISABLED
}
