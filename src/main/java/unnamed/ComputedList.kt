/*
 * Mutable list base whose size calls computeSize on every read and whose removeAt forwards to
 * removeItemAt.
 */
package unnamed

abstract class ComputedList<E> : java.util.AbstractList<E>(), MutableList<E> {

    abstract fun removeItemAt(index: Int): E
    abstract fun computeSize(): Int

    final override val size: Int
        get() = computeSize()

    final override fun removeAt(index: Int): E = removeItemAt(index)
}
