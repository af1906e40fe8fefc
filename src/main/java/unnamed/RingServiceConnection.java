/*
 * Android ServiceConnection for a RingConnectionManager. Each callback logs the component name and
 * then posts the actual work to the manager's handler. As a result, connect and disconnect
 * handling runs on that handler's thread, in posting order, rather than inside the binder
 * callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class RingServiceConnection implements ServiceConnection {
    public final RingConnectionManager manager;

    public RingServiceConnection(RingConnectionManager ringConnectionManager) {
        this.manager = ringConnectionManager;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        RingConnectionManager ringConnectionManager = this.manager;
        ringConnectionManager.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", new Object[]{componentName});
        // ServiceConnectedRunnable receives both this connection and the IBinder, so the handler
        // thread has the binder when it runs.
        ringConnectionManager.handler().post(new ServiceConnectedRunnable(this, iBinder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        RingConnectionManager ringConnectionManager = this.manager;
        ringConnectionManager.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", new Object[]{componentName});
        // ServiceDeathUnlinker is queued on the same handler, so it runs after any connect work
        // that was posted earlier.
        ringConnectionManager.handler().post(new ServiceDeathUnlinker(this));
    }
}
