package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The assistant's action cards (todo, custom, ...) as the server's configuration hands them out,
 * kept in the settings storage under ACTION_CARDS; empty until they have been stored.
 */
class CardRepository private constructor(private val config: ConfigManager) {
    companion object {
        fun getInstance(context: Context): CardRepository = CardRepository(ConfigManager.getInstance(context))
    }

    fun cards(): List<ActionCard> {
        val json = config.getEntry(PreferenceKey.ACTION_CARDS.name) ?: return emptyList()
        return runCatching { Gson().fromJson<List<ActionCard>>(json, object : TypeToken<List<ActionCard>>() {}.type) }.getOrNull().orEmpty()
    }
}
