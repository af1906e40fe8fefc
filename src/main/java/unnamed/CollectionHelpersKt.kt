/*
 * Extension helpers for bulk-adding from iterables and for removing elements by predicate. The
 * list variant compacts a random-access list in one pass and falls back to iterator removal
 * otherwise. Both public removal helpers pass condition true, so they drop every element for which
 * the predicate returns true. removeLastElement routes an empty list to ArrayPreconditions.fail,
 * while removeLastOrNull returns null for it.
 */
@file:JvmName("CollectionHelpersKt")

package unnamed

import java.util.RandomAccess

internal fun <T> MutableCollection<in T>.addAllInto(iterable: Iterable<T>)
{
    // A Collection is handed to a single addAll call. Any other Iterable is walked element by
    // element.
    if (iterable is Collection)
    {
        this.addAll(iterable)
    }
    else
    {
        for (element in iterable)
        {
            this.add(element)
        }
    }
}

// Removes every element whose predicate result equals condition, compacting in place for random-access lists.
private fun <T> MutableList<T>.removeMatchingRandomAccess(predicate: (T) -> Boolean, condition: Boolean): Boolean
{
    // Lists without RandomAccess take the iterator path, so this one-pass compaction only uses
    // indexed access where the list marks it as supported.
    if (this !is RandomAccess)
    {
        return this.removeMatchingIterable(predicate, condition)
    }
    // preservedCount is the write position. Elements kept so far sit packed in indices 0 until
    // preservedCount.
    var preservedCount = 0
    for (index in 0..this.lastIndex)
    {
        val element = this[index]
        val matchesCondition = predicate(element)
        if (matchesCondition != condition)
        {
            // This skips self-assignment while nothing has been removed yet.
            if (preservedCount != index)
            {
                this[preservedCount] = element
            }
            preservedCount++
        }
    }
    if (preservedCount < this.size)
    {
        // The tail is trimmed from the end so each removeAt drops the current last element. For
        // example, removing evens from [1,2,3,4] leaves [1,3,3,4] with preservedCount 2, then
        // removes indices 3 and 2 to give [1,3] and returns true.
        for (i in this.lastIndex downTo preservedCount)
        {
            this.removeAt(i)
        }
        return true
    }
    else
    {
        return false
    }
}

private fun <T> MutableIterable<T>.removeMatchingIterable(predicate: (T) -> Boolean, condition: Boolean): Boolean
{
    val iterator = this.iterator()
    var changed = false
    while (iterator.hasNext())
    {
        val element = iterator.next()
        val matchesCondition = predicate(element)
        // changed records whether any element was removed, so the caller knows if the collection
        // changed.
        if (matchesCondition == condition)
        {
            iterator.remove()
            changed = true
        }
    }
    return changed
}

internal fun <T> MutableIterable<T>.removeAllMatching(predicate: (T) -> Boolean)
{
    this.removeMatchingIterable(predicate, true)
}

internal fun <T> MutableList<T>.removeAllMatchingList(predicate: (T) -> Boolean)
{
    this.removeMatchingRandomAccess(predicate, true)
}

internal fun<T> MutableList<T>.removeLastElement(): T
{
    return if (this.isNotEmpty())
    {
        this.removeAt(this.size.minus(1))
    }
    else
    {
        ArrayPreconditions.fail("List is empty.")
    }
}

internal fun<T> MutableList<T>.removeLastOrNull(): T? = if (this.isEmpty())
{
    null
}
else
{
    this.removeAt(this.size.minus(1))
}
