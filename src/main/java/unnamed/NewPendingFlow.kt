/*
 * Maps each set from source to a "new_pending:" string that leaves out pendingIds.
 */
package unnamed

class NewPendingFlow(
    val source: PendingSetFlow,
    val pendingIds: Set<String>
) : DataStream<String> {
    override suspend fun collect(collector: FlowCollector3<String>) {
        source.collect(PendingSetCollector(collector, pendingIds))
    }
}
