/*
 * Converts a progress fraction into a byte count for a file and records it, with timestamps, in a
 * shared DownloadProgressState.
 */
package unnamed;

import android.os.SystemClock;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class DownloadProgressUpdater implements Function1 {
    public final DownloadProgressState state;
    public final File file;

    public DownloadProgressUpdater(DownloadProgressState state, File file) {
        this.state = state;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadProgressState state = this.state;
        File file = this.file;
        float fFloatValue = (Float) obj;
        long length = file.length();
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        synchronized (state) {
            // Updates stop once completedAt is set, an empty file is ignored, and the abs check
            // rejects NaN and both infinities.
            if (state.completedAt == null && length > 0L && Math.abs(fFloatValue) <= Float.MAX_VALUE) {
                // The fraction is clamped to 0..1 before scaling, so on a 1000-byte file 0.5 gives
                // 500 and 1.7 gives 1000.
                long j = (long) (RangesKt.coerceIn(fFloatValue, 0.0F, 1.0F) * length);
                // downloadedBytes only grows, so a smaller late report leaves both the count and
                // lastUpdateTime unchanged.
                if (j > state.downloadedBytes) {
                    state.downloadedBytes = j;
                    state.lastUpdateTime = jElapsedRealtime;
                }
                if (fFloatValue >= 1.0F) {
                    state.completedAt = jElapsedRealtime;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
