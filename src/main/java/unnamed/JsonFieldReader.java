package unnamed;

import org.json.JSONObject;

public final class JsonFieldReader {
    public final JSONObject json;

    public JsonFieldReader(JSONObject json) {
        this.json = json;
    }

    // Returns the string value for the key, or null when the key is absent.
    public final String getStringOrNull(String key) {
        JSONObject obj = this.json;
        return obj.has(key) ? obj.optString(key) : null;
    }
}
