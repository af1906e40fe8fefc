/*
 * Awaits the context's frame clock with frameCallback and returns what awaitFrame yields.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class InfiniteFrameNanosCoroutine(private val frameCallback: (Long) -> Any) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        FrameClocks.of(coroutineContext).awaitFrame(frameCallback)
}
