/*
 * Singleton (CoroutineScope) -> Unit that does nothing when invoked, for places that need such a
 * function.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

object NoOpLambda2 : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {}
}
