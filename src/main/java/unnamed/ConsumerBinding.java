/*
 * Holds an argument pair, request headers and a chunk map, and on accept calls the target's handle
 * with the pair's first and second values plus the headers and map.
 */
package unnamed;

// Forwards the bound arguments to the target it accepts.
public final class ConsumerBinding implements ValueConsumer {

    public final ListenerTarget.Args args;

    public final RequestHeaders requestHeaders;

    public final ChunkMap chunkMap;

    public ConsumerBinding(ListenerTarget.Args pair, RequestHeaders requestHeaders, ChunkMap chunkMap) {
        this.args = pair;
        this.requestHeaders = requestHeaders;
        this.chunkMap = chunkMap;
    }

    @Override
    public final void accept(Object object) {
        // An object that is not a ListenerTarget fails here with ClassCastException.
        ListenerTarget target = (ListenerTarget) object;
        ListenerTarget.Args pair = this.args;
        target.handle(pair.first, pair.second, this.requestHeaders, this.chunkMap);
    }
}
