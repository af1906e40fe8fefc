package unnamed;

import java.util.concurrent.atomic.AtomicReference;

@StableMarker
public final class RequestHolder2 {
    public final LifecycleListener api;
    public final AtomicReference<PendingRequest> pendingRequest;

    public RequestHolder2(LifecycleListener api) {
        this.api = api;
        this.pendingRequest = new AtomicReference<>(null);
    }
}
