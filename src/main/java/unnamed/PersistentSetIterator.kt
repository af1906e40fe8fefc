/*
 * Walks a persistent set in link order. Each key maps to a pair whose second item names the next
 * key. A counter stops the walk after as many steps as the map has entries, so the chain is never
 * followed to its end.
 */
package unnamed

import java.util.ConcurrentModificationException

class PersistentSetIterator<E>(private var nextKey: Any?, private val nodeMap: Map<E, ObjectPair<Any?, Any?>>) : Iterator<E> {
    private var position = 0

    override fun hasNext() = this.position < this.nodeMap.size

    override fun next(): E {
        if (hasNext()) {
            val k = this.nextKey as E
            position++
            val links = this.nodeMap[k] ?: throw ConcurrentModificationException("Hash code of an element (" + k + ") has changed after it was added to the persistent set.")
            nextKey = links.second
            return k
        } else {
            throwNoSuchElement()
            @Suppress("UNCHECKED_CAST")
            return null as E
        }
    }
}
