/*
 * Picks a user's language from the value saved per uid, then from the config's transcription
 * setting if that config's uid matches, else a default that depends on isAppPackage.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.first

suspend fun resolveLanguage(context: Context, uid: String): String {
    val appContext = context.applicationContext
    val dataStore = MediaFiles.getDataStore2(appContext)
    val saved = dataStore.readString("default_language_key_$uid").first()
    val configLanguage = ConfigManager.get(context)
        ?.takeIf { it.uid == uid }
        ?.getSettingString(SettingKey.SPEECH_TRANSCRIPTION_LANGUAGE, "")
    // An unknown saved value is filtered out here, so the config value is tried next.
    return listOfNotNull(saved, configLanguage)
        .mapNotNull { value -> LanguageOption.entries.firstOrNull { it.value == value }?.value }
        .firstOrNull()
        ?: if (isAppPackage(context)) LanguageOption.AUTO.value else LanguageOption.SIMPLIFIED_CHINESE.value
}
