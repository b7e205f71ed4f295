/*
 * Holds one MessageDigest so it can be kept and reused as a single pool entry.
 */
package app.pool;

import java.security.MessageDigest;

/**
 * A pooled message digest.
 */
public final class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}
