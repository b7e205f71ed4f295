/*
 * Gives this installation one stable id. The first read makes a UUID without hyphens, 32 hex
 * characters, and stores it; later reads return the stored one.
 */
package identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** This installation's id for crash reports: made once, then kept in preferences. */
public final class IdSource {
    public final SharedPreferences preferences;

    public IdSource(Context context) {
        this.preferences = context.getSharedPreferences("crash_report_ids", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads on one instance cannot each create and store a different
     * id.
     */
    public synchronized String read() {
        String id = preferences.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("installation_id", id).apply();
        }
        return id;
    }
}
