package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LastLoginTypeCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // value must be a PreferencesHolder or the cast throws; a missing or unmatched id emits
        // null.
        val transformed = LedgerReader.read(value as PreferencesHolder, "lastLoginTypeKey") as Int?
        // Looks up the login type whose id matches the stored value
        val result = transformed?.let { LoginType.all.find { type -> type.id == transformed } }
        this.downstream.emit(result)
    }
}
