package unnamed

internal class DistinctStringConsumer(
    private val delegate: Function1<String>,
    private val lastEmittedPayload: String?
) : Function1<String> {
    override fun invoke(payload: String) {
        // Only the value fixed at construction is suppressed; other repeats still pass.
        if (lastEmittedPayload == payload) return
        delegate(payload)
    }

}
