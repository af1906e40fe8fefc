/*
 * Runs as a suspend block that calls pool.a() and stores its result in resultRef for the caller to
 * read afterward.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class AcquireWithTimeoutCoroutine(
    val resultRef: Ref.ObjectRef<b4d?>,
    val pool: wnp,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resultRef.element = pool.a()
    }
}
