package unnamed;

public final class ObjectStrings {
    // Returns the first primitive value found under one of the keys, or an empty string.
    public static final String stringValue(JsonMapNode jSONObject, String... extraKeys) {
        // Keys are tried in order, and non-primitive or missing values are skipped. With no keys
        // the result is "".
        for (String keyLocal : extraKeys) {
            JsonValueNode element = jSONObject.get(keyLocal);
            if (element != null && element instanceof JsonPrimitiveNode) {
                String result = element.getAsString();
                return result;
            }
        }
        return "";
    }
}
