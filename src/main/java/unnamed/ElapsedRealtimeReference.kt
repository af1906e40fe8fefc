/*
 * Supplies the device's elapsed-realtime clock, in milliseconds since boot, as a function.
 */
package unnamed

import android.os.SystemClock

object ElapsedRealtimeReference : () -> Long {
    override fun invoke(): Long {
        return SystemClock.elapsedRealtime()
    }
}
