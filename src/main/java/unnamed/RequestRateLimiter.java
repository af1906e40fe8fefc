/*
 * Sliding-window limiter kept in static state. It holds a deque of grant times from the monotonic
 * elapsed-realtime clock and a count of granted calls not yet released. tryAcquire first drops
 * timestamps 60 seconds old or older. It then grants only if fewer than four remain and fewer than
 * two are active. A caller that got true is expected to call release, or the active count never
 * falls.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayDeque;
import kotlin.collections.CollectionsKt;

public final class RequestRateLimiter {
    public static final RequestRateLimiter INSTANCE = new RequestRateLimiter();
    public static final ArrayDeque<Long> recentRequests = new ArrayDeque<>();
    public static int activeCount;

    // Allows at most 4 requests per minute and 2 at the same time.
    public final boolean tryAcquire() {
        long elapsedRealtime;
        synchronized (this) {
            elapsedRealtime = SystemClock.elapsedRealtime();
            while (true) {
                ArrayDeque<Long> arrayDeque = recentRequests;
                if (arrayDeque.isEmpty()) {
                    break;
                }
                Object oldest = CollectionsKt.first(arrayDeque);
                oldest.getClass();
                // Times are appended in increasing order, so stopping at the first recent entry
                // leaves only grants from the last 60000 ms.
                if (elapsedRealtime - ((Number) oldest).longValue() < 60000) {
                    break;
                }
                arrayDeque.removeFirst();
            }
            if (recentRequests.size() < 4) {
                if (activeCount < 2) {
                    recentRequests.addLast(Long.valueOf(elapsedRealtime));
                    activeCount++;
                    return true;
                }
            }
            // A refused attempt records no timestamp, so it uses up none of the window.
            return false;
        }
    }

    public final synchronized void release() {
        activeCount--;
    }
}
