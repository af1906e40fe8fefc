package unnamed

import android.content.Context

/**
 * Which Chinese the app shows, by its locale (getCurrentAppLocale): the script when the locale
 * names one, else the region (mainland China and Singapore write simplified, Hong Kong, Macao and
 * Taiwan traditional; Chinese without either counts as simplified), as the client info reports it.
 */
object LocaleHelper {
    private fun chineseScript(context: Context): String? {
        val locale = context.getCurrentAppLocale()
        if (locale.language != "zh") return null
        return when (locale.script) {
            "Hans", "Hant" -> locale.script
            else -> if (locale.country in setOf("HK", "MO", "TW")) "Hant" else "Hans"
        }
    }

    fun isChineseSimplified(context: Context): Boolean = chineseScript(context) == "Hans"

    fun isChineseTraditional(context: Context): Boolean = chineseScript(context) == "Hant"
}
