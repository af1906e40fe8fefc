package unnamed

class LocaleFlowCollector<T : Any?>(val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {
    /**
     * Emits once per upstream value, even when the locale has not changed.
     */
    override suspend fun emit(value: Preferences) {
        // An empty locale is emitted as null.
        downstream.emit(((readPreference(value, "locale") as String?)?.takeIf {
            it.isNotEmpty()
        }))
    }
}
