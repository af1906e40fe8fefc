/*
 * Wraps SystemClock.elapsedRealtime() as a () -> Long clock function.
 */
package unnamed

import android.os.SystemClock

object ElapsedRealtimeFunction3 : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
