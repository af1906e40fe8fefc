package unnamed;

public final class TokenHolder extends ApiClientHolder {
   private String token;

   public TokenHolder(ClientInfo clientInfo, String token) {
      // The getClass calls reject null arguments with NullPointerException before the super
      // constructor runs.
      clientInfo.getClass();
      token.getClass();
      super(clientInfo);
      this.token = token;
   }

   public final String getToken() {
      return this.token;
   }

   public final void setToken(String token) {
      // A null token is rejected, and the old token is kept.
      token.getClass();
      this.token = token;
   }
}
