/*
 * Forwards launch events to the ResultLauncher currently held in the shared AtomicReference, and
 * fails through CoroutineErrors if none has been set yet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingCallbackDelegate extends ResultLauncher<Object> {
    public final AtomicReference target;

    public PendingCallbackDelegate(AtomicReference target) {
        this.target = target;
    }

    @Override // unnamed.ResultLauncher
    public final void launch(Object event) {
        // The reference is read on every launch, so a launcher stored later is picked up by later
        // calls.
        ResultLauncher callback = (ResultLauncher) this.target.get();
        if (callback != null) {
            callback.launch(event);
        } else {
            CoroutineErrors.fail("Operation cannot be started before fragment is in created state");
        }
    }
}
