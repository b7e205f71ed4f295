package pool;

import java.util.ArrayList;

/**
 * Entry of a grouped linked map: the values stored under one key, linked in recency order. A new
 * entry is linked to itself.
 */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
