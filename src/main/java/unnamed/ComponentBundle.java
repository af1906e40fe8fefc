/*
 * Groups the client options, cache key and session of a ClientHolder3, copying the three
 * references once at construction.
 */
package unnamed;

public final class ComponentBundle {
    public final OptionsSnapshot client;
    public final CacheKey configStore;
    public final ClientSession session;

    public ComponentBundle(ClientHolder3 clientHolder3) {
        this.client = clientHolder3.client;
        this.configStore = clientHolder3.configStore;
        this.session = clientHolder3.session;
    }
}
