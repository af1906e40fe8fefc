package unnamed;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSources;

/**
 * {@link EventSource.Factory} implementation for OkHttp.
 */
public final class OkHttpEventSourceFactory implements EventSource.Factory {

    public final OkHttpClient client;

    public OkHttpEventSourceFactory(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Creates a new event source for the request and enqueues its call.
     *
     * @param request  The HTTP Request to use. If this does not include an "Accept"
     *                 header, then one will be set to value "text/event-stream".
     * @param listener A listener that will be passed all events subsequently received
     *                 from the event source.
     */
    @Override
    public final RealEventSource a(Request request, SourceListener listener) {
        int sourcesInit = EventSources.a;
        OkHttpClient client = this.client;
        // These calls fail fast if the client or the listener is null.
        client.getClass();
        listener.getClass();
        // An existing Accept header is kept. Otherwise a rebuilt request carrying
        // "text/event-stream" replaces the original.
        if (request.c.c("Accept") == null) {
            Request.Builder builder = request.b();
            builder.c.a("Accept", "text/event-stream");
            request = builder.a();
        }
        RealEventSource eventSource = new RealEventSource(request, listener);
        // The derived client from client.b() serves only this call. The client field itself is
        // never reassigned.
        OkHttpClient.Builder b = client.b();
        EventListener eventListener = EventListener.a;
        eventListener.getClass();
        byte[] emptyBytes = Util.a_4;
        b.e = new EventListenerFactory(eventListener);
        (eventSource.b = new RealCall(new OkHttpClient(b), request, false)).F0(eventSource);
        return eventSource;
    }

}
