/*
 * A background task that, under the connection's lock, decrements the shared pending-call count
 * and unbinds the service only when no calls remain.
 */
package unnamed;

public final class ServiceUnbindTask extends BackgroundTask {
    public final ServiceConnector connection;

    public ServiceUnbindTask(ServiceConnector connection) {
        this.connection = connection;
    }

    @Override
    public final void execute() {
        synchronized (this.connection.lock) {
            // Unbind only once no other call still uses the connection.
            if (this.connection.pendingCalls.get() <= 0 || this.connection.pendingCalls.decrementAndGet() <= 0) {
                if (this.connection.service != null) {
                    this.connection.logger.log("Unbind from service.");
                    this.connection.context.unbindService(this.connection.serviceConnection);
                    this.connection.bound = false;
                    this.connection.service = null;
                    this.connection.serviceConnection = null;
                }
                // onUnbound runs even when no service was bound.
                this.connection.onUnbound();
                return;
            }
            this.connection.logger.log("Leaving the connection open for other ongoing calls.");
            return;
        }
    }
}
