/*
 * Lists the voice note languages, each with a name string, a string resource for its label and a
 * Locale. Two companion lookups find an entry by the device's locale or by its name string. Both
 * scan entries in declaration order, so the order of the constants decides which one wins when
 * more than one matches.
 */
package unnamed

import android.content.Context
import java.util.Locale
import com.lorleto.prirelia.R

/**
 * The value is the exact string getByValue compares against, and label holds a string resource id.
 */
enum class Language(
    val value: String,
    val label: Int,
    val locale: Locale,
) {
    ARABIC("Arabic", R.string.voice_note_language_arabic, Locale("ar")),
    BOSNIAN("Bosnian", R.string.voice_note_language_bosnian, Locale("bs")),
    BULGARIAN("Bulgarian", R.string.voice_note_language_bulgarian, Locale("bg")),
    CATALAN("Catalan", R.string.voice_note_language_catalan, Locale("ca")),
    /**
     * Locale.SIMPLIFIED_CHINESE carries country CN, so fromContext picks this entry only for
     * devices set to zh-CN.
     */
    SIMPLIFIED_CHINESE(
        "Simplified Chinese",
        R.string.voice_note_language_chinese,
        Locale.SIMPLIFIED_CHINESE,
    ),
    TRADITIONAL_CHINESE(
        "Traditional Chinese",
        R.string.voice_note_language_chinese_traditional,
        Locale.TRADITIONAL_CHINESE,
    ),
    CROATIAN("Croatian", R.string.voice_note_language_croatian, Locale("hr")),
    CZECH("Czech", R.string.voice_note_language_czech, Locale("cs")),
    DANISH("Danish", R.string.voice_note_language_danish, Locale("da")),
    DUTCH("Dutch", R.string.voice_note_language_dutch, Locale("nl")),
    /**
     * The country is pinned to US, so fromContext returns null for a device set to en-GB, while
     * fr, pt and es are pinned the same way.
     */
    ENGLISH("English", R.string.voice_note_language_english, Locale("en", "US")),
    FINNISH("Finnish", R.string.voice_note_language_finnish, Locale("fi")),
    FRENCH("French", R.string.voice_note_language_french, Locale("fr", "FR")),
    GALICIAN("Galician", R.string.voice_note_language_galician, Locale("gl")),
    /**
     * German has no country, so any German device locale matches, for example de-AT.
     */
    GERMAN("German", R.string.voice_note_language_german, Locale("de")),
    GREEK("Greek", R.string.voice_note_language_greek, Locale("el")),
    HINDI("Hindi", R.string.voice_note_language_hindi, Locale("hi")),
    HUNGARIAN("Hungarian", R.string.voice_note_language_hungarian, Locale("hu")),
    INDONESIAN("Indonesian", R.string.voice_note_language_indonesian, Locale("id")),
    ITALIAN("Italian", R.string.voice_note_language_italian, Locale("it")),
    JAPANESE("Japanese", R.string.voice_note_language_japanese, Locale.JAPANESE),
    KOREAN("Korean", R.string.voice_note_language_korean, Locale.KOREAN),
    MACEDONIAN("Macedonian", R.string.voice_note_language_macedonian, Locale("mk")),
    MALAY("Malay", R.string.voice_note_language_malay, Locale("ms")),
    NORWEGIAN("Norwegian", R.string.voice_note_language_norwegian, Locale("no")),
    POLISH("Polish", R.string.voice_note_language_polish, Locale("pl")),
    PORTUGUESE("Portuguese", R.string.voice_note_language_portuguese, Locale("pt", "BR")),
    ROMANIAN("Romanian", R.string.voice_note_language_romanian, Locale("ro")),
    RUSSIAN("Russian", R.string.voice_note_language_russian, Locale("ru")),
    SLOVAK("Slovak", R.string.voice_note_language_slovak, Locale("sk")),
    SPANISH("Spanish", R.string.voice_note_language_spanish, Locale("es", "MX")),
    SWEDISH("Swedish", R.string.voice_note_language_swedish, Locale("sv")),
    TAGALOG("Tagalog", R.string.voice_note_language_tagalog, Locale("tl")),
    TAMIL("Tamil", R.string.voice_note_language_tamil, Locale("ta")),
    THAI("Thai", R.string.voice_note_language_thai, Locale("th")),
    TURKISH("Turkish", R.string.voice_note_language_turkish, Locale("tr")),
    UKRAINIAN("Ukrainian", R.string.voice_note_language_ukrainian, Locale("uk")),
    VIETNAMESE("Vietnamese", R.string.voice_note_language_vietnamese, Locale("vi")),
    CLEAR_TRANSLATION("Clear Translation", R.string.voice_note_clear_translation, Locale.ROOT);

    companion object {
        /**
         * Returns the first entry whose language matches the device locale's language, ignoring
         * case, and whose country is empty or also matches. For example, zh-TW skips
         * SIMPLIFIED_CHINESE (CN ≠ TW) and yields TRADITIONAL_CHINESE, while pt-PT yields null
         * because PORTUGUESE requires BR.
         */
        fun fromContext(context: Context): Language? {
            // Only the first, most preferred locale in the configuration is considered, and the
            // rest of the user's list is ignored.
            val deviceLocale = context.resources.configuration.locales[0]

            return entries.firstOrNull { language: Language ->
                language.locale.language.equals(deviceLocale.language, ignoreCase = true) &&
                        (language.locale.country.isEmpty() || language.locale.country.equals(
                            deviceLocale.country,
                            ignoreCase = true
                        ))
            }
        }

        /**
         * Exact, case-sensitive match on the value string, so "english" finds nothing. It returns
         * null when no entry matches.
         */
        fun getByValue(value: String): Language? {
            return entries.find { it.value == value }
        }
    }
}
