/*
 * Forwards each payload to delegate unless it equals lastEmittedPayload, which is fixed at
 * construction.
 */
package unnamed

internal class DistinctStringConsumer(
    private val delegate: Function1<String, Unit>,
    private val lastEmittedPayload: String?
) : Function1<String, Unit> {
    override fun invoke(payload: String) {
        if (lastEmittedPayload == payload) return
        delegate(payload)
    }

}
