/*
 * Client-holding request with a replaceable token string; the constructor and the setter reject
 * null by calling getClass.
 */
package unnamed;

public final class TokenRequest extends ApiClientHolder {

    private String token;

    public TokenRequest(ClientInfo clientInfo, String token) {
        super(clientInfo);
        clientInfo.getClass();
        token.getClass();

        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String str) {
        str.getClass();

        this.token = str;
    }
}
