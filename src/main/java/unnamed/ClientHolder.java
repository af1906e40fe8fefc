/*
 * Keeps a vuo typed to a ManagedRingClient subtype together with an Actor. The constructor sets
 * both once.
 */
package unnamed;

import com.prirelia.ring.sdk.ManagedRingClient;

public final class ClientHolder<TClient extends ManagedRingClient> {
    public final vuo<TClient> clientProvider;
    public final Actor config;

    public ClientHolder(final vuo clientProvider, final Actor config) {
        this.clientProvider = clientProvider;
        this.config = config;
    }
}
