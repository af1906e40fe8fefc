/*
 * Holds client info through ApiClientHolder plus a replaceable token. The token is private and
 * both of its writers check it for null, so getToken never returns null.
 */
package unnamed;

public final class TokenHolder extends ApiClientHolder {
   private String token;

   public TokenHolder(ClientInfo clientInfo, String token) {
      super(clientInfo);
      // The getClass calls reject null arguments with NullPointerException.
      clientInfo.getClass();
      token.getClass();
      this.token = token;
   }

   public final String getToken() {
      return this.token;
   }

   public final void setToken(String token) {
      token.getClass();
      this.token = token;
   }
}
