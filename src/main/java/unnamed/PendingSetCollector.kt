/*
 * Turns each emitted set into "new_pending:" followed by the SetUtils.minusCollection result
 * against pendingIds, then emits it downstream.
 */
package unnamed

class PendingSetCollector(
    val downstream: FlowCollector3<String>,
    val pendingIds: Set<String>
) : FlowCollector3<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        val result: String = "new_pending:" + SetUtils.minusCollection(value, pendingIds)
        downstream.emit(result)
    }
}
