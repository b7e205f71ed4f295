package realtime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the real-time stream's JSON messages; one that names a new template version starts a
 * fetch. Returns when the server closes the stream.
 */
public final class ConfigUpdateStream {
    public final RealtimeConfigClient client;
    public final HttpURLConnection connection;
    public long templateVersion;

    public ConfigUpdateStream(RealtimeConfigClient client, HttpURLConnection connection) {
        this.client = client;
        this.connection = connection;
    }

    public void listen() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
        StringBuilder message = new StringBuilder();
        for (String line; (line = reader.readLine()) != null; ) {
            message.append(line);
            // A message may span several lines; it is complete once it parses.
            try {
                JSONObject json = new JSONObject(message.toString());
                message.setLength(0);
                long version = json.optLong("latestTemplateVersionNumber", 0L);
                if (version > templateVersion) {
                    templateVersion = version;
                    client.fetchLatest();
                }
            } catch (JSONException incomplete) {
            }
        }
    }
}
