/*
 * A ServiceCall that asks the connected analytics service for user properties, filtered by
 * namespace, name and includeInternal, with results going to callback. If the call fails, the
 * callback is given a null result instead.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class GetUserPropertiesCall extends ServiceCall {
    public final String namespace;
    public final String name;
    public final boolean includeInternal;
    public final BundleReceiverStub callback;
    public final AnalyticsClient connection;

    public GetUserPropertiesCall(final AnalyticsClient connection, final String namespace, final String name, final boolean includeInternal, final BundleReceiverStub callback) {
        // A null connection throws NullPointerException before any field is assigned.
        super(Objects.requireNonNull(connection), true);
        this.namespace = namespace;
        this.name = name;
        this.includeInternal = includeInternal;
        this.callback = callback;
        this.connection = connection;
    }

    @Override
    public final void runOnService() throws RemoteException {
        final AnalyticsService service = this.connection.service;
        // The service must already be set on the connection when the call runs; the check comes
        // before the remote request.
        Preconditions5.checkNotNull(service);
        service.getUserProperties(this.namespace, this.name, this.includeInternal, this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.deliverResult(null);
    }
}
