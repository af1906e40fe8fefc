/*
 * Android drag listener that wraps each DragEvent once and routes it to a root node and a set of
 * registered targets. On a start event it walks the node tree with a traversal visitor whose flag
 * becomes the return value, then passes the event to every registered target. The end event clears
 * the registrations after the root has seen it. Every other action goes to the root node alone,
 * and only the drop action returns the root's own result.
 */
package unnamed

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Ref

internal class oj0(
    owner: AndroidComposeView.h,
) : View.OnDragListener,
    DragTarget {
    /**
     * Root of the node tree that receives every action.
     */
    private val rootNode = p4f(null, 3)
    /**
     * Targets registered during a drag; emptied when the drag ends.
     */
    private val targets = CompactSet<s4f>(0)
    private val dispatcher = DragAndDropDispatcher(this@oj0)

    override fun registerTarget(node: p4f) {
        targets.add(node)
    }

    override fun isRegistered(node: p4f): Boolean = targets.contains(node)

    // Dispatches by DragEvent action code (1 = started ... 6 = exited).
    override fun onDrag(
        view: View,
        event: DragEvent,
    ): Boolean {
        val wrapper = DragEventWrapper(event)
        val result =
            when (event.action) {
                1 -> {
                    val node = rootNode
                    // Starts false; the traversal may set it, and its final value is what the
                    // start event returns, telling Android whether this view wants further events
                    // for this drag.
                    val eventData = Ref.BooleanRef()
                    val visitor =
                        StartDragAndDropTraversal(wrapper, node, eventData)
                    val status =
                        visitor.invoke(node)
                    // The root is visited first; its descendants are walked only if the visitor
                    // asked to continue from the root.
                    if (status === TraversalResult.ContinueTraversal) {
                        MediaProber.visitDescendants(node, visitor)
                    }
                    val started = eventData.element
                    val callback = targets
                    // Each registered target gets the start event after the traversal, whether or
                    // not the flag was set.
                    for (target in callback) {
                        target.Y0(wrapper)
                    }
                    started
                }

                2 -> {
                    val node = rootNode
                    node.O(wrapper)
                    // Location events always return false.
                    false
                }

                3 -> {
                    val node = rootNode
                    // For a drop, the root node's result is returned, which Android takes as
                    // whether the drop was accepted.
                    node.f1(wrapper)
                }

                4 -> {
                    val node = rootNode
                    node.M0(wrapper)
                    // Clearing after the root has seen the end event means the next drag starts
                    // with no registrations.
                    targets.clear()
                    false
                }

                5 -> {
                    val node = rootNode
                    node.X(wrapper)
                    false
                }

                6 -> {
                    val node = rootNode
                    node.r1(wrapper)
                    false
                }

                else -> {
                    // Any other action code is declined.
                    false
                }
            }
        return result
    }
}
