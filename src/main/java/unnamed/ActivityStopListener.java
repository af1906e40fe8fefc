/*
 * When the activity stops, forwards the wrapped activity and the inherited info to the service
 * held by the registration's host. Preconditions5 rejects a missing service first.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityStopListener extends StopListenerBase {
    public final Activity activity;
    public final ListenerRegistration owner;

    public ActivityStopListener(ListenerRegistration listenerRegistration, Activity activity) {
        super(listenerRegistration.host, true);
        this.activity = activity;
        this.owner = listenerRegistration;
    }

    @Override // unnamed.StopListenerBase
    public final void onStop() throws RemoteException {
        // The service is read at stop time rather than at construction, so it reflects the host's
        // state when the stop arrives.
        ScionService scionService = this.owner.host.service;
        Preconditions5.checkNotNull(scionService);
        scionService.onActivityStoppedByScionActivityInfo(ActivityRef.wrap(this.activity), this.info);
    }
}
