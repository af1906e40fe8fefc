/*
 * Turns a flow of preference holders into a flow of the flag stored under
 * "alreadyRequestPrivacyKey". Each incoming holder emits exactly one value, which is null when the
 * flag reads as null.
 */
package unnamed

private class PrivacyFlow(
    private val source: CollectableFlow<PreferencesHolder>,
) : CollectableFlow<Boolean?> {
    override suspend fun collect(collector: Emitter<Boolean?>) {
        source.collect(
            PrivacyFlowCollector(collector)
        )
    }

    private class PrivacyFlowCollector(
        private val downstream: Emitter<Boolean?>,
    ) : Emitter<PreferencesHolder> {
        override suspend fun emit(value: PreferencesHolder) {
            val alreadyAsked = readPreference(value, "alreadyRequestPrivacyKey") as Boolean?
            downstream.emit(alreadyAsked)
        }
    }
}
