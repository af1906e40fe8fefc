/*
 * Base for persistent lists whose edit methods return new lists instead of changing this one;
 * membership and iteration are settled here on top of indexOf and listIterator.
 */
package unnamed

internal abstract class ImmutableList2<out E> : AbstractReadOnlyList<E>(), ReadOnlyList3<E> {
    /**
     * Found by a linear indexOf search, so any matching position counts and duplicates do not
     * matter.
     */
    final override fun contains(element: @UnsafeVariance E): Boolean = indexOf(element) != -1

    /**
     * An empty collection is contained vacuously; otherwise each element is checked with contains.
     */
    final override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean =
        if (elements.isEmpty()) true else elements.all { contains(it) }

    /**
     * Plain iteration starts the list iterator at index 0, the same as listIterator().
     */
    final override fun iterator(): Iterator<E> = listIterator(0)

    abstract fun replaceAt(index: Int, element: @UnsafeVariance E): ImmutableList2<E>

    abstract fun insertAt(index: Int, element: @UnsafeVariance E): ImmutableList2<E>

    abstract fun removeAt(index: Int): ImmutableList2<E>

    abstract fun plusElement(element: @UnsafeVariance E): ImmutableList2<E>

    /** Returns a new list that appends all [elements] at the end. */
    open fun plusAll(elements: Collection<@UnsafeVariance E>): ImmutableList2<E> = createBuilder().apply {
        addAll(elements)
    }.build()

    abstract fun filterBy(predicate: ElementFilter): ImmutableList2<E>

    abstract fun createBuilder(): MutableStateList<@UnsafeVariance E>

    final override fun listIterator(): ListIterator<E> = listIterator(0)

    final override fun subList(fromIndex: Int, toIndex: Int): List<E> =
        ReadOnlyList3.SubList(this, fromIndex, toIndex)
}
