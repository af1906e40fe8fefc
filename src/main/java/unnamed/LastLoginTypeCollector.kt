package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LastLoginTypeCollector(
    private val downstream: FlowCollector<LoginMethod?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing or unmatched id emits null.
        val transformed = value[intPreferencesKey("lastLoginTypeKey")]
        // Looks up the login type whose id matches the stored value
        val result = transformed?.let { LoginMethod.entries.find { type -> type.id == transformed } }
        this.downstream.emit(result)
    }
}
