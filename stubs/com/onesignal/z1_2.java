// Stand-in for the OneSignal push SDK: its log levels.
package com.onesignal;

public enum z1_2 {
    NONE,
    VERBOSE
}
