package unnamed;

public final class SessionBoundRequest extends ApiClientHolder {
    private String sessionId;

    public SessionBoundRequest(ClientInfo clientInfo, String str) {
        super(clientInfo);
        // A null argument throws NullPointerException before the session id is stored.
        clientInfo.getClass();
        str.getClass();
        this.sessionId = str;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(String str) {
        // Rejects null with NullPointerException, so sessionId never becomes null.
        str.getClass();
        this.sessionId = str;
    }
}
