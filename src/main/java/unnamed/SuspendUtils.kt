/*
 * Notifies null first, then notifies the call's result unless cancelled meanwhile, and returns
 * true only for a non-null result.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

object SuspendUtils {

    suspend fun <T> awaitAndNotify(call: suspend () -> T?, notify: (T?) -> Unit): Boolean {
        notify(null)
        val result = call()
        coroutineContext.ensureActive()
        notify(result)
        return result != null
    }
}
