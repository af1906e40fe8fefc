package unnamed

internal class DistinctStringConsumer(
    private val delegate: SingleParamCallback<String>,
    private val lastEmittedPayload: String?
) : SingleParamCallback<String> {
    override fun invoke(payload: String) {
        // Only the value fixed at construction is suppressed; other repeats still pass.
        if (lastEmittedPayload == payload) return
        delegate(payload)
    }

}
