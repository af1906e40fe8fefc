package unnamed;

import android.os.SystemClock;

import java.util.ArrayDeque;
import kotlin.collections.CollectionsKt;

public final class RateLimiter {
    public static final RateLimiter INSTANCE = new RateLimiter();
    public static final ArrayDeque<Long> timestamps = new ArrayDeque<>();
    public static int active;
    // For a limiter of its own (ProcessResponsivenessDiagnostics): the elapsedRealtime before
    // which no new window may start.
    public long nextAllowedMs;

    // Allows at most 8 starts within the last minute and 8 running at once.
    public final synchronized boolean tryAcquire() {
        // elapsedRealtime is monotonic, so wall-clock changes do not shift the window.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ArrayDeque<Long> arrayDeque;
        while (true) {
            arrayDeque = timestamps;
            if (arrayDeque.isEmpty()) {
                break;
            }
            Object first = CollectionsKt.first(arrayDeque);
            first.getClass();
            // Entries 60000 ms old or older are dropped first, so only starts within the last
            // minute count.
            if (elapsedRealtime - ((Number) first).longValue() < 60000) {
                break;
            }
            arrayDeque.removeFirst();
        }
        // Eight recent starts block new ones even after all of them finished. Each successful
        // acquire needs exactly one release.
        if (arrayDeque.size() >= 8 || active >= 8) {
            return false;
        }
        arrayDeque.addLast(Long.valueOf(elapsedRealtime));
        active++;
        return true;
    }

    public final synchronized void release() {
        active--;
    }
}
