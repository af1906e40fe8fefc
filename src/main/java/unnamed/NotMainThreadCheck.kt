/*
 * Function reference that returns true only when called on a thread other than the main Looper's
 * thread.
 */
package unnamed

import android.os.Looper
import kotlin.jvm.internal.FunctionReferenceImpl

class NotMainThreadCheck(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    additionalFlags: Int
): FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    additionalFlags
), () -> Any? {
    override fun invoke(): Boolean {
        return !Looper.getMainLooper().isCurrentThread
    }
}
