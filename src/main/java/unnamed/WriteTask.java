/*
 * A critical section that records the event payload for the transport key in the coordinator's
 * event store, then asks the coordinator's scheduler to schedule that key with the value 1.
 * Recording comes first, so work is scheduled only after the event is stored; the method returns
 * null.
 */
package unnamed;

public final class WriteTask implements TransactionGuard.CriticalSection {
    public final TransportKey key;
    public final EventPayload payload;
    public final UploadCoordinator store;

    public WriteTask(UploadCoordinator coordinator, TransportKey transportKey, EventPayload eventPayload) {
        this.store = coordinator;
        this.key = transportKey;
        this.payload = eventPayload;
    }

    @Override
    public final Object execute() {
        EventPayload eventPayload = this.payload;
        UploadCoordinator coordinator = this.store;
        coordinator.eventStore.recordEvent(this.key, eventPayload);
        coordinator.scheduler.schedule(this.key, 1);
        return null;
    }
}
