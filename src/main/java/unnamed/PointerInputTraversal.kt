/*
 * Walks a layout node's modifier chain from head to child and applies each semantics modifier it
 * reaches to the configuration held in result. Only nodes with the mask-8 kind bit set are
 * expanded. In a delegating node, the delegate list is searched: a single matching delegate is
 * followed directly, while several matches are pushed on a growable array that NodeStacks.pop
 * drains. A clearing modifier replaces the configuration with a fresh clearing one, which discards
 * whatever earlier modifiers applied to the result.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import kotlin.jvm.internal.Ref

class PointerInputTraversal(
    private val node: LayoutNode,
    private val result: Ref.ObjectRef<SemanticsConfiguration>,
) : Function0<Unit> {
    override fun invoke() {
        val layoutNode = node
        val nodeChain = layoutNode.I
        if ((nodeChain.tail.aggregateChildKindSet and 8) != 0) {
            var node: ModifierSpec.Node? = nodeChain.head
            while (node != null) {
                if ((node.kindSet and 8) != 0) {
                    var child: ModifierSpec.Node? = node
                    var deque: GrowableArray<ModifierSpec.Node>? = null
                    while (child != null) {
                        if (child is SemanticsModifier2) {
                            if (child.clearsDescendantSemantics()) {
                                result.element = SemanticsConfiguration().apply { isClearingSemantics = true }
                            }
                            if (child.mergesDescendantSemantics()) {
                                // Requires result to hold a configuration already; if it holds
                                // none and no clearing modifier came first, the !! throws.
                                result.element!!.isMergingSemantics = true
                            }
                            child.applySemantics(result.element!!)
                        } else {
                            // Descend into delegating nodes; extra matches are queued for later.
                            if ((child.kindSet and 8) != 0 && child is ModifierNodeImpl) {
                                var count = 0
                                var c = child.delegate
                                while (c != null) {
                                    if ((c.kindSet and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            child = c
                                        } else {
                                            if (deque == null) deque = GrowableArray(0, arrayOfNulls<ModifierSpec.Node>(16))
                                            // The first match, still held in child, is queued only
                                            // once, just before the second match; later matches
                                            // find child null.
                                            if (child != null) {
                                                deque.add(child)
                                                child = null
                                            }
                                            deque.add(c)
                                        }
                                    }
                                    c = c.next
                                }
                                if (count == 1) {
                                    // With exactly one match, the loop continues on that delegate
                                    // and leaves the queue untouched.
                                    continue
                                }
                            }
                        }
                        child = NodeStacks.pop(deque)
                    }
                }
                node = node.child
            }
        }
    }
}
