/*
 * Implements a coroutine context as a chain of nodes, each holding one element and the context to
 * its left. Lookup walks from this node leftward, fold hands elements over leftmost first, and
 * removal returns the same node when no element matched.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/** A node holding an element and the context to its left */
internal class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext,
) : CoroutineContext, Serializable {
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val nxt = cur.left
            // Once the left side is no longer a node, the lookup is delegated to it directly.
            if (nxt is CombinedContext) cur = nxt else return nxt[key]
        }
    }

    override fun <R> fold(
        initial: R,
        operation: (R, Element) -> R,
    ): R = operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Dropping the matching element leaves just the left context.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this

            // A node with nothing left on its left collapses to its bare element.
            newLeft === EmptyCoroutineContext -> element

            else -> CombinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // quick size check
        var thisSize = 2
        var c: CombinedContext = this
        while (true) {
            c = c.left as? CombinedContext ?: break
            thisSize++
        }
        var otherSize = 2
        c = other
        while (true) {
            c = c.left as? CombinedContext ?: break
            otherSize++
        }
        if (thisSize != otherSize) return false
        // Compare element sets (order-insensitive)
        var cur = this
        while (true) {
            val e = cur.element
            if (other[e.key] != e) return false
            cur = cur.left as? CombinedContext ?: break
        }
        // The leftmost entry is taken to be a single element.
        val last = cur.left as Element
        if (other[last.key] != last) return false
        return true
    }

    /**
     * Sums the hashes along the chain, so the order of elements does not change the result.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"
}
