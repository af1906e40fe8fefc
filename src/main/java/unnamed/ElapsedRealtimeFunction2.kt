/*
 * Function reference object whose invoke returns SystemClock.elapsedRealtime, the milliseconds
 * since boot, boxed as Any; INSTANCE is one shared instance.
 */
package unnamed

import android.os.SystemClock
import kotlin.jvm.internal.FunctionReferenceImpl

class ElapsedRealtimeFunction2(callsInIncomplete: Int, owner: Class<*>, name: String, signature: String, value: Int) : FunctionReferenceImpl(callsInIncomplete, owner, name, signature, value), Function0<Any?> {
    override fun invoke(): Any {
        return SystemClock.elapsedRealtime()
    }

    companion object {
        @JvmField
        val INSTANCE = ElapsedRealtimeFunction2(0, SystemClock::class.java, "elapsedRealtime", "elapsedRealtime()J", 0)
    }
}
