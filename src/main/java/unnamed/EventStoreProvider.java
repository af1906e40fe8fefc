/*
 * Supplies a TransportStorage built from the provided Context, a fixed event store name, and the
 * storage class's VERSION constant.
 */
package unnamed;

import android.content.Context;

public final class EventStoreProvider implements ValueFactory {
    public final Provider2<Context> contextProvider;

    public EventStoreProvider(Provider2 provider2) {
        this.contextProvider = provider2;
    }

    @Override
    public Object get() {
        // The context is read on every get, so each call returns a new TransportStorage.
        Context context = this.contextProvider.get();
        int schemaVersion = Integer.valueOf(TransportStorage.VERSION);
        return new TransportStorage(context, "com.google.android.datatransport.events", schemaVersion);
    }
}
