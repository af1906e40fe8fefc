/*
 * Serializes the idToken field as a one-key JSON object string.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdTokenRequest implements JsonValueProvider {

    public String idToken;

    @Override
    public final String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        // If idToken is null, org.json drops the key and the output is {}.
        object.put("idToken", idToken);
        return object.toString();
    }
}
