/*
 * Rebuilds an IndexedFlag from a two-item list: item 0 restores through FIFTH_PAIR to the index,
 * item 1 becomes the flag.
 */
package unnamed

internal val listToPairConverter = { list: List<Any?> ->
    val first = list[0]
    val indexValue = if (first == false || first == null) {
        null
    } else {
        PairRegistry.FIFTH_PAIR.restore(first) as IndexedFlag.IndexValue?
    }
    IndexedFlag(
        index = indexValue!!.index,
        flag = (list[1] as Boolean?)!!,
    )
}
