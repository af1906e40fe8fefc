/*
 * Migrates data from a SharedPreferences file into a value of type T. u says whether migration is
 * needed, and v passes the preferences, limited to the chosen keys, to the migrate function. t
 * then removes those keys and deletes the file if it is left empty. A null key set stands for
 * every key in the file.
 */
package unnamed

import android.content.Context
import java.io.IOException

class SharedPrefsMigration<T>(
    private val context: Context,
    private val prefsName: String?,
    keys: Set<String>,
    private val shouldMigratePredicate: suspend (T) -> Boolean,
    private val migrateFunction: suspend (SharedPrefsView, T) -> T,
) : n2e<T> {

    private val prefsHolder = LazyValue3(SharedPrefsProvider(context, prefsName))

    /**
     * Passing exactly the registry's entries set means all keys. Any other set is copied into a
     * mutable set so that t can clear it.
     */
    private val keys: MutableSet<String>? = if (keys === SharedSetRegistry.entries) null else keys.toMutableSet()

    @Throws(IOException::class)
    override suspend fun t() {
        val prefs = prefsHolder.value.edit()
        val ks = keys
        if (ks == null) {
            // With no key set, every entry is removed.
            prefs.clear()
        } else {
            for (key in ks) {
                prefs.remove(key)
            }
        }
        if (prefs.commit()) {
            // The file is deleted only when it is empty and has a name. Clearing the key set
            // afterwards makes u return false on later calls, because any over an empty set is
            // false.
            if (prefsHolder.value.all.isEmpty()) {
                if (prefsName != null) {
                    SharedPrefsDeleter.deleteSharedPreferences(context, prefsName)
                }
            }
            keys?.clear()
        } else {
            Diagnostics.throwIOException("Unable to delete migrated keys from SharedPreferences.")
        }
    }

    override suspend fun u(currentData: T): Boolean {
        if (!shouldMigratePredicate(currentData)) return false
        val prefs = prefsHolder.value
        val ks = keys
        // With all keys selected, migration is needed whenever the file holds any entry.
        return if (ks == null) {
            prefs.all.isNotEmpty()
        } else {
            ks.any { prefs.contains(it) }
        }
    }

    override suspend fun v(currentData: T): T {
        val prefs = SharedPrefsView(
            prefs = prefsHolder.value,
            keys = keys
        )
        return migrateFunction(prefs, currentData)
    }

    object SharedPrefsDeleter {
        fun deleteSharedPreferences(context: Context, name: String): Boolean =
            context.deleteSharedPreferences(name)
    }
}
