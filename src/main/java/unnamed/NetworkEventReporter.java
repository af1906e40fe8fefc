/*
 * Runnable that hands its stored NetworkEvent to owner.reporter.reportNetworkEvent when run, on
 * whichever thread executes it.
 */
package unnamed;

import android.media.metrics.NetworkEvent;

public final class NetworkEventReporter implements Runnable {
    public final Owner owner;
    public final NetworkEvent event;

    public NetworkEventReporter(Owner owner, NetworkEvent networkEvent) {
        this.owner = owner;
        this.event = networkEvent;
    }

    @Override
    public final void run() {
        this.owner.reporter.reportNetworkEvent(this.event);
    }
}
