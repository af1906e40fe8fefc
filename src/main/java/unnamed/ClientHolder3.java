/*
 * Plain mutable holder for a client, a config store and a session.
 */
package unnamed;

public final class ClientHolder3 {

  public l140 client;

  public l040 configStore;
  public th40 session;
}
