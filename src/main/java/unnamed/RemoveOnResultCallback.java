/*
 * Result listener that removes its key from the shared pending-request map, marks its own flag as
 * done and switches the tracker to idle once no requests remain.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoveOnResultCallback implements ResultListener {
    public final AtomicBoolean done;
    public final String key;

    public RemoveOnResultCallback(String str, AtomicBoolean atomicBoolean) {
        this.key = str;
        this.done = atomicBoolean;
    }

    @Override // unnamed.ResultListener
    public final void onResult(Object obj) {
        // The result is cast to Throwable, so a non-Throwable result throws ClassCastException
        // before any state changes.
        Throwable th = (Throwable) obj;
        HashMap hashMap = RequestTracker.pendingRequests;
        // Removing a key that is not present changes nothing, but done is still set and idle can
        // still be switched on.
        hashMap.remove(this.key);
        this.done.set(true);
        // Idle is set only when the map has just become empty.
        if (hashMap.size() == 0) {
            RequestTracker.setIdle(true);
        }
    }
}
