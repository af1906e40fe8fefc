/*
 * Forwards the connect and connection-suspended callbacks unchanged to the wrapped
 * ConnectionHandler.
 */
package unnamed;

public final class ConnectionCallbacks implements RemoteServiceClient.ConnectionListener {
    public final ConnectionHandler listener;

    public ConnectionCallbacks(ConnectionHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnected() {
        listener.onConnected();
    }

    @Override
    public final void onConnectionSuspended(int i) {
        listener.onConnectionSuspended(i);
    }
}
