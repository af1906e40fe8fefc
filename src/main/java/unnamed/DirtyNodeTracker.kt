/*
 * Queues layout nodes and nodes of type androidx.compose.ui.node.a together with a byl key, then
 * on one deferred pass finds every matching node below them and calls q2() on it.
 * scheduleInvalidation passes a single callback to view.m, and it does so only while no callback
 * is pending. invalidateWithHistory walks each queued entry with visitSubtreeIf and empties all
 * four queues. It then calls q2() on the collected set. Since that set is a HashSet, each node
 * gets at most one q2() per pass, however many queued keys reach it.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.Modifier

class DirtyNodeTracker(val view: AndroidComposeView) {
    /**
     * modifierKeys is read by index alongside layoutNodes, and invalidatedModifiers alongside
     * invalidatedNodes, so entries must be added to both arrays of a pair at the same index.
     */
    val modifierKeys = GrowableArray<byl<*>>(0, arrayOfNulls(16))
    val layoutNodes = GrowableArray<LayoutNode>(0, arrayOfNulls(16))
    val invalidatedNodes = GrowableArray<androidx.compose.ui.node.a>(0, arrayOfNulls(16))
    val invalidatedModifiers = GrowableArray<byl<*>>(0, arrayOfNulls(16))
    /**
     * True from scheduling until the callback starts, which keeps repeated calls from posting more
     * than one callback.
     */
    var scheduled = false

    companion object {
        // Collects the nodes in the attached subtree of [node] whose read set contains [type];
        // a branch is not descended further once a node's S0() accepts [type].
        fun visitSubtreeIf(
            node: Modifier.c,
            type: byl<*>,
            result: HashSet<Any>,
        ) {
            // An unattached start node is handed to p4j.b with a message instead of being walked.
            if (!node.a_4.n) {
                p4j.b("visitSubtreeIf called on an unattached node")
            }

            val temp = GrowableArray<Modifier.c>(0, arrayOfNulls(16))
            val start = node.a_4
            val parent = start.f
            // The walk begins from start.f when it exists, and otherwise from start through kje.a.
            if (parent == null) {
                kje.a(temp, start)
            } else {
                temp.b(parent)
            }

            // Each round takes temp.l(temp.c - 1), and only entries whose d field has bit 32 set
            // are examined.
            outer@ while (temp.c != 0) {
                val next = temp.l(temp.c - 1)
                if ((next.d and 32) != 0) {
                    var cur: Modifier.c? = next
                    while (cur != null && cur.n) {
                        if ((cur.c_3 and 32) != 0) {
                            var child: Modifier.c? = cur
                            var stack: GrowableArray<Modifier.c>? = null
                            while (child != null) {
                                if (child is eyl) {
                                    val owner = child as eyl
                                    if (owner is androidx.compose.ui.node.a) {
                                        val layoutNode = owner as androidx.compose.ui.node.a
                                        if (layoutNode.o is cyl && layoutNode.r.contains(type)) {
                                            result.add(owner)
                                        }
                                    }
                                    // When S0().f(type) accepts the key, continue@outer skips
                                    // kje.a(temp, next), so nothing below this entry is queued.
                                    if (owner.S0().f(type)) continue@outer
                                } else if ((child.c_3 and 32) != 0 && child is nje) {
                                    // Scans the linked nodes from p along f that have bit 32 in
                                    // c_3; with exactly one, it becomes the next child directly,
                                    // and with more, all of them go onto stack and are taken back
                                    // through kje.b.
                                    var mod = (child as nje).p
                                    var nodeCount = 0
                                    while (mod != null) {
                                        if ((mod.c_3 and 32) != 0) {
                                            nodeCount++
                                            if (nodeCount == 1) {
                                                child = mod
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableArray(0, arrayOfNulls(16))
                                                }
                                                if (child != null) {
                                                    stack.b(child)
                                                    child = null
                                                }
                                                stack.b(mod)
                                            }
                                        }
                                        mod = mod.f
                                    }
                                    // A single match continues with that node; with none or
                                    // several, the next child comes from kje.b(stack).
                                    if (nodeCount == 1) continue
                                }
                                child = kje.b(stack)
                            }
                        }
                        cur = cur.f
                    }
                }
                kje.a(temp, next)
            }
        }
    }

    /**
     * Extra calls made before the callback runs add nothing, because entries queued in the
     * meantime are handled by the same pass.
     */
    fun scheduleInvalidation() {
        if (!scheduled) {
            scheduled = true
            view.m {
                invalidateWithHistory()
            }
        }
    }

    private fun invalidateWithHistory() {
        val unAttachedNodeFixes = invalidatedModifiers
        val reAttachedNodeFixes = invalidatedNodes
        val queuedFixes = modifierKeys

        // Cleared first, so a scheduleInvalidation call made during this pass posts a new
        // callback.
        scheduled = false
        val ownersToInvalidate = HashSet<Any>()
        val layoutNodes = layoutNodes
        val elements = layoutNodes.a
        val size = layoutNodes.c
        for (i in 0..<size) {
            val layoutNode = elements[i] as LayoutNode
            val fixup = queuedFixes.a[i] as byl<*>
            val modifier = layoutNode.I.f
            if (modifier.n) {
                visitSubtreeIf(modifier, fixup, ownersToInvalidate)
            }
        }
        // Both arrays of the pair are emptied together so their indexes stay matched for the next
        // batch.
        layoutNodes.h()
        queuedFixes.h()

        val unAttachedElements = reAttachedNodeFixes.a
        val reAttachedNodeFixesCount = reAttachedNodeFixes.c
        for (i in 0..<reAttachedNodeFixesCount) {
            val node = unAttachedElements[i] as androidx.compose.ui.node.a
            val fixup = unAttachedNodeFixes.a[i] as byl<*>
            // Nodes whose n flag is unset are skipped, but their entries are still cleared below.
            if (node.n) {
                visitSubtreeIf(node, fixup, ownersToInvalidate)
            }
        }
        reAttachedNodeFixes.h()
        unAttachedNodeFixes.h()
        // q2() runs only after both queues are walked and emptied, so each collected node is
        // handled once per pass.
        for (node in ownersToInvalidate) {
            (node as androidx.compose.ui.node.a).q2()
        }
    }
}
