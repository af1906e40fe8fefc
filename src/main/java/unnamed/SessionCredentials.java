/*
 * Mutable pair of token and session key carried with the client info held by ApiClientHolder,
 * mapped for Gson serialization.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SessionCredentials extends ApiClientHolder {

    private String token;

    /**
     * Gson reads and writes this field under the JSON name session_key, while token keeps its
     * field name.
     */
    @SerializedName("session_key")
    private String sessionKey;

    public SessionCredentials(ClientInfo clientInfo, String token, String sessionKey) {
        super(clientInfo);
        this.token = token;
        this.sessionKey = sessionKey;
    }

    public final String getSessionKey() {
        return this.sessionKey;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setSessionKey(String str) {
        this.sessionKey = str;
    }

    public final void setToken(String str) {
        this.token = str;
    }
}
