package configstore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One set of remote-config values (key to string) with the time they were fetched. It is stored
 * as JSON by ConfigCache.
 */
public final class ConfigContainer {
    public final JSONObject configsJson;
    public final long fetchTimeMillis;

    public ConfigContainer(JSONObject configsJson, long fetchTimeMillis) {
        this.configsJson = configsJson;
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("configs", configsJson).put("fetch_time", fetchTimeMillis).toString();
    }

    public static ConfigContainer fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new ConfigContainer(object.getJSONObject("configs"), object.getLong("fetch_time"));
    }
}
