// Stand-in for the Play Billing library's log record of a successful API call (only its type is
// used).
package com.google.android.gms.internal.play_billing;

public final class zzge {
}
