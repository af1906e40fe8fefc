/*
 * Holds one shared ClientConfig, built once in the static INSTANCE when the class is loaded.
 */
package unnamed;

public final class ClientHolder2 {
    public static final ClientHolder2 INSTANCE = new ClientHolder2(new ClientConfig());
    public final ClientConfig client;

    public ClientHolder2(ClientConfig client) {
        this.client = client;
    }
}
