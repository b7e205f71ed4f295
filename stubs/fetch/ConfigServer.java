// Stand-in for the remote-config server. It holds no template, so every fetch answers with no
// remote values and the app keeps its defaults; its real-time stream connects and ends at once.
// No network is used.
package fetch;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigServer {
    public JSONObject fetch(Map<String, String> headers) throws JSONException {
        return new JSONObject().put("state", "NO_TEMPLATE").put("entries", new JSONObject());
    }

    public HttpURLConnection openRealtime() throws MalformedURLException {
        return new HttpURLConnection(new URL("http", "localhost", "/realtime")) {
            {
                responseCode = 200;
            }

            @Override
            public void connect() {
                connected = true;
            }

            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(new byte[0]);
            }

            @Override
            public void disconnect() {
                connected = false;
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }
}
