/*
 * Detaches a ring service connection from binder death notifications: it logs, unlinks the shared
 * death recipient from the current binder, then clears the binder and marks the state
 * disconnected.
 */
package unnamed;

import com.prirelia.ring.sdk.ConnectionState;

public final class ServiceDeathUnlinker extends UnlinkerBase {
    public final RingServiceConnection owner;

    public ServiceDeathUnlinker(RingServiceConnection ringServiceConnection) {
        super();
        this.owner = ringServiceConnection;
    }

    @Override
    public final void unlinkDeathRecipient() {
        ConnectionState ringConnectionState = this.owner.state;
        ringConnectionState.logger.log("unlinkToDeath");

        // binder as IBinder
        ringConnectionState.binder.asBinder().unlinkToDeath(ringConnectionState.deathRecipient, 0);

        // The binder is cleared only after unlinking, since unlinkToDeath is called on it; it must
        // be set when this runs.
        ringConnectionState.binder = null;
        ringConnectionState.connected = false;
    }
}
