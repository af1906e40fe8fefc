/*
 * Builds an ICU date formatter showing the abbreviated month, the day and a 12-hour time with its
 * marker, arranged for the locale. The locale comes from the stored language tag or, when there is
 * none, from the device's first configured locale.
 */
package unnamed

import android.content.Context
import android.icu.text.DateFormat
import java.util.Locale

fun createDateFormat(context: Context): DateFormat {
    val tag = PreferenceHolder.instance.languageTag.value
    val locale = if (tag != null) {
        Locale.forLanguageTag(tag)
    } else {
        context.resources.configuration.locales[0]
    }
    val dateFormat = DateFormat.getInstanceForSkeleton("MMMd h:mm a", locale)
    return dateFormat
}
