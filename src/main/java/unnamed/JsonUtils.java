/*
 * Turns JSON text into plain maps and lists, and reads the claims map from the middle segment of a
 * dot-separated ID token. parseIdToken splits the token, Base64-decodes the second part as UTF-8
 * text and hands it to parseJsonMap, which converts it through toMap. toMap and toList call each
 * other, so nested objects and arrays become maps and lists at every depth.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils
{
    /**
     * Converts a JSONObject into a map, converting nested arrays and objects too.
     */
    public static MutableArrayMap toMap(JSONObject jsonObject) throws JSONException {
        MutableArrayMap map = new MutableArrayMap();
        Iterator keys = jsonObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            Object obj = jsonObject.get(str);
            if (obj instanceof JSONArray) {
                obj = toList((JSONArray) obj);
            } else if (obj instanceof JSONObject) {
                obj = toMap((JSONObject) obj);
            }
            map.put(str, obj);
        }
        return map;
    }

    /**
     * Converts a JSONArray into a list, converting nested arrays and objects too.
     */
    public static ArrayList toList(JSONArray jsonArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object obj = jsonArray.get(i);
            if (obj instanceof JSONArray) {
                obj = toList((JSONArray) obj);
            } else if (obj instanceof JSONObject) {
                obj = toMap((JSONObject) obj);
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * Logs the invalid-token case; parseJsonMap logs its failure through android.util.Log under
     * the same JSONParser tag.
     */
    public static final TagLogger LOG = new TagLogger("JSONParser");

    /**
     * For a token a.b.c only b is decoded; fewer than two parts, or a payload that parses to
     * nothing, yields an empty map rather than null.
     */
    public static Map<String, Object> parseIdToken(String idToken) {
        Preconditions5.checkNotEmpty(idToken);
        CharSeparator separator = new CharSeparator('.');
        SplitStrategy strategy = new SplitStrategy();
        strategy.separator = separator;
        List<String> parts = new TokenSplitter(strategy).split(idToken);
        if (parts.size() < 2) {
            LOG.log("Invalid idToken", new Object[0]);
            return new HashMap();
        }
        String payload = parts.get(1);
        byte[] decodedString = payload == null ? null : Base64.decode(payload, 11);
        Map<String, Object> payloadMap = parseJsonMap(new String(decodedString, StandardCharsets.UTF_8));
        return payloadMap == null ? new HashMap() : payloadMap;
    }

    public static MutableArrayMap parseJsonMap(String jsonMapStr) {
        // Null or empty text gives null, which parseIdToken turns into an empty map.
        if (TextUtils.isEmpty(jsonMapStr)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonMapStr);
            return jsonObject == JSONObject.NULL ? null : toMap(jsonObject);
        } catch (Exception e) {
            Log.d("JSONParser", "Failed to parse JSONObject into Map.");
            throw new WrappedRuntimeException(e);
        }
    }
}
