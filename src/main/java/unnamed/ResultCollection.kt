/*
 * Narrows add and filterBy to return PersistentLinkedSet.
 */
package unnamed

interface ResultCollection<E> : MutableSetView<E>, Collection<E> {
    override fun add(element: E): PersistentLinkedSet<E>
    override fun filterBy(filter: KeyPathElement.Filter): PersistentLinkedSet<E>
}
