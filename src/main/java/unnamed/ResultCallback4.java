/*
 * When a status result arrives, removes the tracked pending result from the registry's
 * pendingResults collection. The status is ignored, so success and failure both drop the entry.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultCallback4 implements ResultCallbacks.StatusListener {
    public final PendingResultRegistry registry;
    public final BasePendingResult pendingResult;

    public ResultCallback4(PendingResultRegistry registry, TrackedPendingResult trackedPendingResult) {
        this.registry = registry;
        this.pendingResult = trackedPendingResult;
    }

    @Override
    public final void onResult(Status status) {
        this.registry.pendingResults.remove(this.pendingResult);
    }
}
