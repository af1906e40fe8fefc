/*
 * Wraps a preferences DataStore and passes reads straight through. Each update runs the caller's
 * transform and then sets a flag inside the result to true before returning it to the delegate.
 * The transform must return MutablePreferences, or the cast throws ClassCastException.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import androidx.datastore.preferences.core.MutablePreferences

class PreferenceDataStoreWrapper(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData {
            val prefs = transform(it)
            ((prefs as MutablePreferences).b.b as AtomicBoolean).set(true) // 加锁
            prefs
        }
    }
    override val data: Flow<Preferences>
        get() = delegate.data
}
