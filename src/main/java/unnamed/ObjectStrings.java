package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class ObjectStrings {
    // Returns the first primitive value found under one of the keys, or an empty string.
    public static final String stringValue(JsonObject jSONObject, String... extraKeys) {
        // Keys are tried in order, and non-primitive or missing values are skipped. With no keys
        // the result is "".
        for (String keyLocal : extraKeys) {
            JsonElement element = jSONObject.get(keyLocal);
            if (element != null && element instanceof JsonPrimitive) {
                String result = element.getAsString();
                return result;
            }
        }
        return "";
    }
}
