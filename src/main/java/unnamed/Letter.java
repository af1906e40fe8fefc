/*
 * Pairs an envelope string with a body string and parses the body into a JSONObject on demand.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * An envelope with a JSON body.
 */
public final class Letter {
    public final String envelope;
    public final String body;

    public Letter(String envelope, String body) {
        this.envelope = envelope;
        this.body = body;
    }

    /**
     * Returns null for a null or empty body, and also for a body that fails to parse, after
     * logging the failure through ErrorLogger2.
     */
    public final JSONObject parseBody() {
        String body = this.body;
        if (TextUtils.isEmpty(body)) {
            return null;
        }

        try {
            return new JSONObject(body);
        } catch (Exception e) {
            ErrorLogger2.log(e);
            return null;
        }
    }

    @Override
    public final String toString() {
        return ToStringFormatter.format("<Letter envelop=", envelope, " body=", body, ">");
    }
}
