/*
 * Holds a favorites snapshot and checks its results against the pending operations and its items
 * for validity. The checks stop at the first problem, which is reported through the logger.
 */
package unnamed

data class FavSnapshot(
    val revision: Long,
    val orderInitialized: Boolean,
    val items: ArrayList<FavItem>,
    val results: ArrayList<FavResult>
) {

    fun validateResults(operations: List<FavPending>) {
        // Results and operations must pair one to one; with 2 results and 3 operations the check
        // stops here.
        if (results.size != operations.size) {
            Logger2.report("Incomplete favorite results")
            return
        }
        val resultList = results
        val operationList = operations
        for ((i, p) in resultList.zip(operationList).withIndex()) {
            val item = p.first
            val op = p.second
            // Result i must have index i, its operation's mutation id and an accepted reason.
            if (item.index != i || item.mutationId != op.parseOperation()?.mutationId || item.result !in acceptedReasons) {
                Logger2.report("Mismatched favorite result")
                return
            }
        }
        val itemList = items
        // Items with equal targets shrink the set, so 3 items with only 2 distinct targets count
        // as a duplicate.
        if (itemList.map { it.target }.toSet().size != itemList.size) {
            Logger2.report("Duplicate favorite identity")
            return
        }
        // A null sort order counts as 0 and passes; only negative orders fail.
        if (itemList.any { it.itemId.isNullOrBlank() || it.target.key.isEmpty() || (it.sortOrder ?: 0) < 0 }) {
            Logger2.report("Failed requirement.")
            return
        }
    }

    companion object {
        val acceptedReasons = setOf(
            "applied", "noop", "invalid", "conflict", "gone", "ineligible"
        )
    }
}
