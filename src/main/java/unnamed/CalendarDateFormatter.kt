/*
 * Builds a year/month/day date formatter for the app's chosen language, falling back to the
 * device's first configured locale.
 */
package unnamed

import android.content.Context
import android.icu.text.DateFormat
import java.util.Locale

fun calendarDateFormatter(context: Context): DateFormat {
    val language = PreferenceHolder.instance.languageTag.value
    val locale = if (language != null) {
        Locale.forLanguageTag(language)
    } else {
        context.resources.configuration.locales.get(0)
    }
    return DateFormat.getInstanceForSkeleton("yyyy/MM/dd", locale)
}
