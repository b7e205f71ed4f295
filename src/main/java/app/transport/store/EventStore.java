package app.transport.store;

import android.database.Cursor;

import app.transport.EventEncoding;

/** Helpers of the transport's event store. */
public final class EventStore {
    /** The encoding stored events' payloads are kept in. */
    public static final EventEncoding ENCODING = new EventEncoding("proto");

    /** Runs the function on the cursor and always closes it. */
    public static Object withCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
