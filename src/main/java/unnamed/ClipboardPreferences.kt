package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import com.lorleto.prirelia.R
import org.json.JSONArray

/**
 * The voice keyboard's quick phrases: each user's own list, kept as a JSON array under the user's
 * id; a user without a list gets the defaults of the input language.
 */
object ClipboardPreferences {
    class Entry(val uid: String, val items: List<String>)

    fun preferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("keyboard_quick_phrases", Context.MODE_PRIVATE)

    /** The user's saved list; null when the user has none (or no user is signed in). */
    fun findEntry(context: Context, uid: String): Entry? {
        if (uid.isBlank()) return null
        val json = preferences(context).getString(uid, null) ?: return null
        val array = runCatching { JSONArray(json) }.getOrNull() ?: return null
        return Entry(uid, List(array.length()) { array.getString(it) })
    }

    fun saveItems(context: Context, uid: String, items: List<String>) {
        preferences(context).edit().putString(uid, JSONArray(items).toString()).apply()
    }

    fun defaultItems(context: Context, chineseInputActive: Boolean): List<String> =
        context.resources.getStringArray(
            if (chineseInputActive) R.array.keyboard_quick_phrases_zh else R.array.keyboard_quick_phrases_en,
        ).toList()
}

/** Bumps version on every change of the quick phrases, so what reads them reloads. */
class PreferencesChangeListener(
    private val prefs: SharedPreferences,
    private val version: MutableIntState,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (sharedPreferences == prefs) version.intValue++
    }
}

/** Listens to the preferences while the composition holds this call. */
@Composable
fun observePreferences(prefs: SharedPreferences, listener: PreferencesChangeListener) {
    DisposableEffect(prefs, listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
