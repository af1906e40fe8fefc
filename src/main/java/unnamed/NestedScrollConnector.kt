/*
 * Routes nested-scroll events: pre-scroll goes to the parent's dispatch target, then the child,
 * post-fling only to the parent, with a zero delta when nobody answers.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class NestedScrollConnector {
    var parent: UiError? = null
    var child: UiError? = null
    var scope: CoroutineScope? = null
    /**
     * Reads scope at call time, so a scope assigned later is returned.
     */
    var scopeProvider: () -> CoroutineScope? = { scope }

    suspend fun dispatchPreScroll(available: Long, source: Long): ScrollDelta =
        (parent?.getDispatchTarget()?.onPreScroll(available, source)) ?: child?.onPreScroll(
            available,
            source
        ) ?: ScrollDelta(0L)

    suspend fun dispatchPostFling(available: Long): ScrollDelta =
        parent?.getDispatchTarget()?.onPostFling(available) ?: ScrollDelta(0L)

    fun getCoroutineScope(): CoroutineScope? =
        scopeProvider()
            ?: bytesToHexNoSpaceOrNull("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
