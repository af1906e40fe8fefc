/*
 * Manages one binding to the service named by a ServiceKey for a shared hub that supplies the
 * context, lock, handler, connection tracker and bind timeout. bindService starts the bind and
 * arms a timeout message on the hub's handler. The connection callbacks run under the hub lock:
 * they cancel that message, record the binder and component name, and pass each event on to every
 * registered ServiceConnection. The state field moves to 3 while binding, to 1 once connected, and
 * back to 2 on a disconnect or a failed bind.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ServiceBinder implements ServiceConnection, BindingRecord {

    public final ServiceBindingHub ionService;

    public final ServiceKey serviceInfo;

    /**
     * Holds the client ServiceConnections that receive the forwarded connect and disconnect
     * events; this class only reads its values.
     */
    public final HashMap connections;

    public int state;

    public IBinder binder;

    public ComponentName componentName;

    public boolean bound;

    public ServiceBinder(ServiceBindingHub hub, ServiceKey key) {
        Objects.requireNonNull(hub);
        this.ionService = hub;
        this.serviceInfo = key;
        this.connections = new HashMap<>();
        this.state = 2;
    }

    public final PendingIntentInfo bindService(String packageName, Executor executor) {
        Intent intent;
        try {
            intent = ServiceIntents.resolve(this.ionService.context, this.serviceInfo);
        } catch (ServiceIntentException e) {
            // When the service intent cannot be resolved, the result carried by the exception is
            // returned and state is left unchanged.
            return e.result;
        }
        this.state = 3;
        // On API 31 and above the VM policy is relaxed around the bind call; the finally block
        // restores the caller's policy on every path, exceptions included.
        StrictMode.VmPolicy callingVmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            final StrictMode.VmPolicy.Builder builder =
                    VmPolicyCompat.relax(new StrictMode.VmPolicy.Builder(callingVmPolicy));
            StrictMode.setVmPolicy(builder.build());
        }
        try {
            ConnectionTracker2 tracker = this.ionService.tracker;
            Context context = this.ionService.context;
            ServiceKey key = this.serviceInfo;
            int flags = 4225;
            boolean z = tracker.bindService(context, packageName, intent, this, flags, executor);
            bound = z;
            if (z) {
                // The timeout message uses what 1 with the service key as its object, the same
                // pair that both connection callbacks remove, so a callback that arrives in time
                // cancels it.
                Message obtainMessage =
                        this.ionService.handler.obtainMessage(1, key);
                this.ionService.handler.sendMessageDelayed(obtainMessage, this.ionService.bindTimeoutMillis);
                return PendingIntentInfo.SUCCESS;
            }
            // On a failed bind the state goes back to 2 and the connection is unbound; an
            // IllegalArgumentException from unbinding is ignored.
            this.state = 2;
            try {
                this.ionService.tracker.unbind(this.ionService.context, this);
            } catch (IllegalArgumentException unused) {
            }
            return new PendingIntentInfo(16, null, null);
        } finally {
            StrictMode.setVmPolicy(callingVmPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding is handled exactly like a disconnect.
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceBindingHub ionService = this.ionService;
        Object obj = ionService.lock;
        synchronized (obj) {
            this.ionService.handler.removeMessages(1, this.serviceInfo);
            binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceConnected(componentName, iBinder);
            }
            // The state becomes 1 only after every registered connection has been notified.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceBindingHub ionService = this.ionService;
        Object obj = ionService.lock;
        synchronized (obj) {
            this.ionService.handler.removeMessages(1, this.serviceInfo);
            binder = null;
            this.componentName = componentName;
            for (ServiceConnection onServiceDisconnected : (Collection<ServiceConnection>) this.connections.values()) {
                onServiceDisconnected.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
