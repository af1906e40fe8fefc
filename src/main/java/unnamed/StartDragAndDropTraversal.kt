/*
 * Visits p4f nodes when a drag session starts and returns mox to steer the walk. A node whose n is
 * false is skipped together with its subtree. Any other node has its r checked for null, reported
 * through p4j.b otherwise, and r is then set to o applied to the drag event. When that result is
 * non-null, the node is registered with the dragAndDropManager reached through kje.h.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StartDragAndDropTraversal(
    private val dragEvent: i4f,
    private val dragAndDropNode: p4f,
    private val foundTarget: Ref.BooleanRef
) : Function1<p4f, mox> {
    override fun invoke(it: p4f): mox {
        if (!it.n) {
            return mox.SkipSubtreeAndContinueTraversal
        }

        if (it.r != null) {
            p4j.b("DragAndDropTarget self reference must be null at the start of a drag and drop session")
        }

        val currentTarget = it.o?.invoke(dragEvent)
        it.r = currentTarget
        val hasEventFilter = currentTarget != null
        if (hasEventFilter) {
            kje.h(dragAndDropNode).dragAndDropManager.a(it)
        }
        // foundTarget is shared by every visit, and the OR keeps it true once any node returns a
        // target, so a later null result cannot clear it.
        foundTarget.element = foundTarget.element or hasEventFilter
        return mox.ContinueTraversal
    }
}
