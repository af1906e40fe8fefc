/*
 * Declares a single method that renders a value as JSON text and may throw JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonValueProvider {

  String toJson() throws JSONException;
}
