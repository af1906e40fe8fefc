/*
 * Holds a single ClientInfo; the constructor throws NullPointerException for null, so getClient
 * never returns null.
 */
package unnamed;

import java.util.Objects;

public class ApiClientHolder {
  private final ClientInfo client;

  public ApiClientHolder(ClientInfo client) {
    this.client = Objects.requireNonNull(client);
  }

  public final ClientInfo getClient() {
    return client;
  }
}
