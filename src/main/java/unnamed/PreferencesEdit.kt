/*
 * Applies transform in place to the MutablePreferences from c() on each current value inside the
 * store's a() call, and returns the result of a().
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun d3e<Preferences>.edit(
    transform: suspend (MutablePreferences) -> Unit
): Preferences {
    return this.a { currentPreferences ->
        val mutablePreferences = currentPreferences.c()
        transform(mutablePreferences)
        mutablePreferences
    }
}
