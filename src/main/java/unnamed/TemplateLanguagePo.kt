/*
 * Resolves the languages used for templates and translation. Translation choices are stored per
 * key in the context's data store and observed as a flow. Missing or unrecognized values fall back
 * to a language derived from the stored app locale, which is read by blocking the thread.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

val systemCardLanguage = EventStore("TEMPLATE_SYSTEM_LAN")
private const val TRANSLATE_LANGUAGE_KEY_PREFIX = "TRANSLATE_LANGUAGE"

suspend fun getSelectedIndustry(context: Context): List<String> {
    return emptyList()
}

/**
 * Prefers the context's language, otherwise English on the Google platform build and Simplified
 * Chinese elsewhere.
 */
fun getTemplateDefaultLanguage(context: Context): Language = Language.fromContext(context)
    ?: if (CommonBuildConfig.isGooglePlatform) Language.ENGLISH else Language.SIMPLIFIED_CHINESE

fun getTranslateLanguageFlow(context: Context, languageKey: String): Flow<Language> {
    // For example, languageKey "note" reads the key TRANSLATE_LANGUAGE_note.
    val key = getTranslateLanguageKey(languageKey)
    // Each stored string is matched against Language.value, and an absent or unknown string uses
    // the locale fallback.
    return context.dataStore.observeKey(key).map { value ->
        val stored = (value as String?)
            ?.let { raw ->
                Language.entries.firstOrNull { it.value == raw }
            }
        stored ?: getCurrentTranslateLanguage(context)
    }
}

private fun getTranslateLanguageKey(languageKey: String): String =
    "${TRANSLATE_LANGUAGE_KEY_PREFIX}_$languageKey"

fun getCurrentTranslateLanguage(context: Context): Language {
    // Blocks the calling thread until the stored app locale has been read.
    val locale: Locale = runBlocking(EmptyCoroutineContext) {
        appLocaleMigratedKey(context).first()
    }
    // Chinese is checked by variant first, because a bare "zh" language code cannot tell
    // Simplified from Traditional.
    if (locale.isSimplifiedChinese) return Language.SIMPLIFIED_CHINESE
    if (locale.isTraditionalChinese) return Language.TRADITIONAL_CHINESE
    // Otherwise the first entry whose language code matches, ignoring case, wins, and English is
    // used if none does.
    return Language.entries.firstOrNull { it.locale.language.equals(locale.language, ignoreCase = true) }
        ?: Language.ENGLISH
}
