/*
 * Declares a listener that receives a collection and compares pairs of values. It also holds a
 * Collection class that forwards size, membership, iteration and its extra mutators to a v3m
 * delegate. Reads and writes share that delegate, so changes made through add or remove show up at
 * once in contains and size.
 */
package unnamed

interface ReadOnlyListener {
    fun dispatch(target: ReadOnlyCollection)

    fun matches(first: Any?, second: Any?): Boolean

    class ReadOnlyCollection(
        val delegate: v3m<Any?> = v3m(6)
    ) : Collection<Any?> {

        // These members back the mutating java.util.Collection methods; the remaining ones stay unsupported.
        fun clear() { delegate.c() }

        /**
         * This passes a Collection, so it calls a different g overload than remove below.
         */
        fun removeAll(elements: Collection<Any?>): Boolean =
            delegate.g(elements)

        fun retainAll(elements: Collection<Any?>): Boolean =
            delegate.i(elements)

        fun add(element: Any?): Boolean = delegate.b(element)

        fun remove(element: Any?): Boolean = delegate.g(element)

        /**
         * Iteration goes through a w3m wrapped around the delegate, not the delegate itself.
         */
        override fun iterator(): Iterator<Any?> = w3m(delegate).iterator()

        override fun contains(element: Any?): Boolean = delegate.a(element)

        /**
         * Returns false at the first element the delegate lacks; an empty argument returns true.
         */
        override fun containsAll(elements: Collection<Any?>): Boolean {
            for (element in elements) {
                if (!delegate.a(element)) {
                    return false
                }
            }
            return true
        }

        /**
         * This reads the g property, which is separate from the g(...) methods used for removal.
         */
        override val size: Int get() = delegate.g

        override fun isEmpty(): Boolean = delegate.g == 0
    }
}
