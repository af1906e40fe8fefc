/*
 * Collects source values, running block for each one and cancelling the previous run first.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun <T> CoroutineScope.restartableCollector(source: () -> T, block: suspend (T) -> Unit) {
   val jobRef = Ref.ObjectRef<Job?>()
   uru.p(source).collect(RestartCollector(jobRef, this, block))
}
