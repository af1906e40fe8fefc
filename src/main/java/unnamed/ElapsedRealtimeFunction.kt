/*
 * Supplies the elapsed-realtime clock (milliseconds since boot, including deep sleep) as a plain
 * function value.
 */
package unnamed

import android.os.SystemClock

object ElapsedRealtimeFunction : () -> Long {
        override fun invoke(): Long = SystemClock.elapsedRealtime()
    }
