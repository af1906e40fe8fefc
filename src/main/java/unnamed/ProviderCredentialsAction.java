/*
 * Mutable holder of a token, a provider name and a credential map, built on an API client base.
 * The constructor and each setter call getClass on their arguments. So a null argument throws
 * NullPointerException before the field is assigned.
 */
package unnamed;

import java.util.Map;

public final class ProviderCredentialsAction extends ApiClientHolder {
   private String token;
   private String provider;
   private Map<String, String> credentials;

   public final String getToken() {
      return this.token;
   }

   public final void setToken(String token) {
      token.getClass();
      this.token = token;
   }

   public final String getProvider() {
      return this.provider;
   }

   public final void setProvider(String provider) {
      provider.getClass();
      this.provider = provider;
   }

   public final Map<String, String> getCredentials() {
      // Returns the stored map itself, so changes made by callers show up in this object.
      return this.credentials;
   }

   public final void setCredentials(Map<String, String> credentials) {
      credentials.getClass();
      this.credentials = credentials;
   }

   public ProviderCredentialsAction(ClientInfo api, String token, String provider, Map<String, String> credentials) {
      super(api);
      api.getClass();
      token.getClass();
      provider.getClass();
      credentials.getClass();
      this.token = token;
      this.provider = provider;
      this.credentials = credentials;
   }
}
