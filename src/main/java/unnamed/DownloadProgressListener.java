/*
 * Turns each download progress report for one file into a sync progress value and publishes it to
 * the session's progress state.
 */
package unnamed;

import com.prirelia.ring.sdk.DownloadProgress;
import com.prirelia.ring.sdk.FileListEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadProgressListener implements Function1 {
    public final RingAutoSyncManager session;
    public final RingClientHolder target;
    public final FileListEntry entry;
    public final int index;
    public final int count;

    public DownloadProgressListener(RingAutoSyncManager session, RingClientHolder ringClientHolder, FileListEntry fileListEntry, int i, int i2) {
        this.session = session;
        this.target = ringClientHolder;
        this.entry = fileListEntry;
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadProgress it = (DownloadProgress) obj;
        StateFlowCell progressFlow = this.session.progress;
        // The percent is truncated to an int and then clamped, so 104.7 becomes 100 and -3.2
        // becomes 0. The device id, index, count and file name pass through unchanged.
        RingAutoSyncProgress ringAutoSyncProgress = new RingAutoSyncProgress(this.target.deviceId, this.index, this.count, MathUtils.clamp((int) it.getPercent(), 0, 100), this.entry.getName());
        progressFlow.getClass();
        progressFlow.updateState(null, ringAutoSyncProgress);
        return Unit.INSTANCE;
    }
}
