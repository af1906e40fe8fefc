/*
 * Session data on top of ApiClientHolder, made of a token and a connector id. Both can be replaced
 * through plain setters with no synchronization, so concurrent writers must coordinate on their
 * own.
 */
package unnamed;

public final class ConnectorSession extends ApiClientHolder {
   private long connectorId;
   private String token;

   public ConnectorSession(ClientInfo info, String token, long connectorId) {
      super(info);
      this.token = token;
      this.connectorId = connectorId;
   }

   public final long getConnectorId() {
      return this.connectorId;
   }

   public final String getToken() {
      return this.token;
   }

   public final void setConnectorId(long connectorId) {
      this.connectorId = connectorId;
   }

   public final void setToken(String token) {
      this.token = token;
   }
}
