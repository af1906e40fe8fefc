/*
 * Runs a preferences edit on the DataStore held by JavaDataStorage while a shared flag marks an
 * edit as in progress. A nested call fails fast with an error instead of deadlocking.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

private suspend fun edit(javaDataStorage: JavaDataStorage, block: (MutablePreferences) -> Unit): Preferences {
    val guard = javaDataStorage.editing
    // A null flag counts as not editing, since only an exact true blocks.
    return if (guard.get() == true) {
        error("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
    } else {
        guard.set(true)
        try {
            javaDataStorage.dataStore.edit { preferences -> block(preferences) }
        } finally {
            // Clearing in finally keeps a failing block from leaving every later edit rejected.
            guard.set(false)
        }
    }
}
