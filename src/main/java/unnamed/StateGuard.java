package unnamed;

public final class StateGuard {
    public final ConnectionHolder owner;

    public StateGuard(ConnectionHolder connectionHolder) {
        this.owner = connectionHolder;
    }

    /**
     * State is checked and the close is issued while holding the owner's lock, so threads using
     * that lock cannot change the state in between.
     */
    public final void closeIfOpened() {
        ConnectionHolder connectionHolder = this.owner;
        Object object = connectionHolder.lock;
        synchronized (object) {
            if (connectionHolder.state == ConnectionHolder.ConnectionState.OPENED) {
                connectionHolder.closeConnection(connectionHolder.connection);
            }
        }
    }
}
