/*
 * Folds coroutine context elements into an accumulator. Ordinary elements pass through as they
 * are, while copyable thread-context elements are checked against a shared accumulated context.
 */
package unnamed

import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ContextMerger2(
    private val accumulated: Ref.ObjectRef<CoroutineContext>,
    private val copyElements: Boolean
) : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(
        acc: CoroutineContext,
        element: CoroutineContext.Element
    ): CoroutineContext {
        if (element !is CopyableThreadContextElement<*>) {
            return acc.plus(element);
        }
        // When the shared context has no element under this key, the element is copied for the
        // child only if copyElements is set.
        if (accumulated.element[element.key] == null) {
            return acc.plus(if (copyElements) element.copyForChild() else element)
        }
        // The key is dropped from the shared context, so a later element with the same key takes
        // the branch above.
        val removed = accumulated.element.minusKey(element.key)
        accumulated.element = removed
        return acc.plus(element.v())
    }
}
