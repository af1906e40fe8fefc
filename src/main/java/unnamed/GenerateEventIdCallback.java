/*
 * Remote task that asks the owner's event service to generate an event id. The outcome goes
 * through a bundle receiver, and on failure the receiver gets null instead.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class GenerateEventIdCallback extends RemoteTask {
    public final BundleReceiverStub callback;
    public final OwnerStub owner;

    public GenerateEventIdCallback(OwnerStub owner, BundleReceiverStub bundleReceiverStub) {
        super(owner, true);
        this.callback = bundleReceiverStub;
        // The constructor rejects a null owner, because perform later reads the service from it.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void perform() throws RemoteException {
        EventService eventService = this.owner.service;
        // The service must be present before the remote call is made.
        Preconditions5.checkNotNull(eventService);
        eventService.generateEventId(this.callback);
    }

    @Override
    public final void onFailure() {
        // Delivering null tells the receiver that no id was produced.
        this.callback.deliver(null);
    }
}
