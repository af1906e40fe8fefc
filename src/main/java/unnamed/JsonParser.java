package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a ParsedEntity from one JSON object; malformed input surfaces as JSONException.
 */
public interface JsonParser {
    /**
     * 从 JSON 对象解析 ParsedEntity 对象
     */
    ParsedEntity parseJson(JsonContext base, JSONObject data) throws JSONException;
}
