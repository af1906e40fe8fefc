package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// What the main screen's upgrade check (upgradeCheckCoroutine) reads and keeps for each offered
// version; it stood in no file, written from its calls.

/** How often the upgrade prompt of one offered version was shown, and when last (epoch millis). */
class UpgradeRecord(var count: Int = 0, var lastShown: Long = 0L)

/** The upgrade record stored under [key] in the app's preferences, or null while there is none. */
class PreferenceFlow(data: Flow<Preferences>, key: String) : Flow<UpgradeRecord?> by data.map({ preferences ->
    preferences[stringPreferencesKey(key)]?.let { Gson().fromJson(it, UpgradeRecord::class.java) }
})
