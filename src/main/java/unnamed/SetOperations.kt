/*
 * Set operators, exposed as static companion extensions, that build new sets instead of mutating
 * the receiver. Each non-empty result is a LinkedHashSet filled from the receiver first, so the
 * receiver's iteration order is kept.
 */
package unnamed

import java.util.LinkedHashSet

public open class SetOperations : FeatureFlags() {
    public companion object {
        @JvmStatic
        public operator fun <T> Set<T>.minus(element: T): Set<T> {
            // Capacity comes from the receiver's size, since removing can only shrink the set.
            val result = LinkedHashSet<T>((mapCapacity(size)))
            var removed = false
            // Only the first matching element is dropped.
            return filterTo(result) { if (!removed && it == element) { removed = true; false } else true }
        }

        @JvmStatic
        public operator fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
            // A plain Iterable is copied to a list once, so it can be checked for emptiness and
            // searched without being traversed again.
            val other = if (elements is Collection) elements else elements.toList()
            if (other.isEmpty())
                return this.toSet()
            // A Set argument is used directly for membership checks. Otherwise the receiver is
            // copied and removeAll drops every match, e.g. {1,2,3} minus listOf(2,2) gives {1,3}.
            if (other is Set) return filterNotTo(LinkedHashSet<T>()) { it in other }
            val result = LinkedHashSet<T>(this)
            result.removeAll(other)
            return result
        }

        @JvmStatic
        public operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
            // For a Collection argument the capacity is the receiver size plus its size, otherwise
            // twice the receiver size; e.g. size 3 with an unsized Iterable gives mapCapacity(6).
            val result = LinkedHashSet<T>(mapCapacity((if (elements is Collection) size + elements.size else size * 2)))
            result.addAll(this)
            result.addAll(elements)
            return result
        }

        @JvmStatic
        public operator fun <T> Set<T>.plus(element: T): Set<T> {
            val result = LinkedHashSet<T>(mapCapacity(size + 1))
            result.addAll(this)
            // An element already present is ignored by add, so the result equals the receiver.
            result.add(element)
            return result
        }
    }
}
