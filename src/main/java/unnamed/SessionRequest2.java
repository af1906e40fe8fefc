/*
 * Gson request body that adds a session id, serialized as "session_id", to the ClientInfo base;
 * constructor and setter throw NullPointerException on null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SessionRequest2 extends ApiClientHolder {

    @SerializedName("session_id")
    private String sessionId;
    public SessionRequest2(ClientInfo clientInfo, String str) {
        super(clientInfo);
        clientInfo.getClass();
        str.getClass();
        this.sessionId = str;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(String str) {
        str.getClass();
        this.sessionId = str;
    }
}
