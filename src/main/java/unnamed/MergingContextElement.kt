/*
 * Each combine returns a new element for the incoming context. Before that, it sets depth to 0 on
 * the previous DispatcherState if the incoming context holds a different DispatcherHandle entry or
 * none.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class MergingContextElement(
    context: CoroutineContext,
) : ForwardingContext(context) {

    override fun combine(
        previousContext: ForwardingContext,
        context: CoroutineContext
    ): MergingContextElement {
        run {
            val key = DispatcherHandle.Key
            val previous = previousContext.get(key)
            val active = context.get(key)
            if (previous is DispatcherState && previous != active) {
                previous.depth = 0
            }
        }
        return MergingContextElement(context)
    }
}
