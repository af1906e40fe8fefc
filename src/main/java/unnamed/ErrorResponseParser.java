/*
 * Parses an error response body whose error field holds a nested JSON object, and keeps that
 * object's message. Any parse failure is logged and rethrown as ModelException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorResponseParser implements ErrorParser {
    public String errorMessage;

    @Override
    public final ErrorParser parseError(final String responseBody) throws ModelException {
        try {
            final JSONObject jsonObject = new JSONObject(responseBody);
            // The error value is read as text and parsed again as its own JSON object.
            final JSONObject errorObject = new JSONObject(jsonObject.getString("error"));
            // code must be present and readable as an int, or the parse fails, though its value is
            // not kept.
            errorObject.getInt("code");
            errorMessage = errorObject.getString("message");
        } catch (JSONException | NullPointerException exception) {
            final String errorMessage = "Failed to parse error for string ["+responseBody+"] with exception: "+exception.getMessage();
            io.sentry.android.core.l2.d("fb10", errorMessage);
            throw new ModelException(Strings.concat("Failed to parse error for string [", responseBody, "]"), exception);
        }
        // Returns itself, so a caller can read errorMessage straight from the result.
        return this;
    }
}
