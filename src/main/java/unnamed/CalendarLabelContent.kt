/*
 * Shows a one-line, ellipsized label for the calendar that new items would go to. The text comes
 * from a three-tier fallback. First, an explicitly selected calendar is resolved against the
 * supplied list. Second, the account's default calendar is matched against the account options or
 * formatted from its provider prefix. Last, a connect or connected prompt is shown.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.b
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun CalendarLabelContent(
    context: Context,
    calendarState: CalendarSelectionState,
    calendarList: List<CalendarEntry>
) {
    val text: String = run {
        val value = calendarState.selectedCalendar.value
        if (value != null) {
            // The selection is parsed as a base-10 Long from the substring helper's result, so a
            // stored value that does not parse yields a null id.
            val calendarId = NumberParsing.parseLongOrNull(10, StringUtils2.substringAfterDelimiter(':', value, value))
            // A null id matches no entry, so an unknown or unparsable selection shows the
            // localized default-calendar text.
            val entry = calendarList.find { calendarId != null && it.id == calendarId }
            entry?.title ?: getLocalizedString(context, LocalizeR.kotlin_todo_google_calendar_default)
        } else {
            val accountJson = calendarState.account()
            if (accountJson != null) {
                val defaultCalendar = accountJson.getDefaultCalendar()
                // A missing default is replaced by the literal "prirelia", which then goes through
                // the same option match and prefix formatting as a real id.
                val defaultCalendarStr = defaultCalendar ?: "prirelia"
                // Look up in account options
                val options = CalendarAccountsKt.buildAccountOptions(calendarState.account(), getLocalizedString(context, LocalizeR.app_localized_string_cic_default_calendar))
                val matchedOption = options.find { it.id == defaultCalendarStr }
                // With no matching option, an id with a google or outlook prefix becomes a
                // provider label plus the rest of the id. Any other id is shown unchanged.
                matchedOption?.label ?: run {
                    val prefix = StringUtils2.substringBeforeDelimiter(defaultCalendarStr, ':')
                    when (prefix) {
                        "google" -> "Google · " + StringUtils2.substringAfterDelimiter(':', defaultCalendarStr, defaultCalendarStr)
                        "outlook" -> "Outlook · " + StringUtils2.substringAfterDelimiter(':', defaultCalendarStr, defaultCalendarStr)
                        else -> defaultCalendarStr
                    }
                }
            } else {
                // With no account data, the label only reflects whether the calendar is connected.
                if (calendarState.isConnected()) {
                    getLocalizedString(context, LocalizeR.kotlin_todo_google_calendar_connected)
                } else {
                    getLocalizedString(context, LocalizeR.ki_connect_google_calendar_button)
                }
            }
        }
    }

    Text(
        text = text,
        modifier = b.t(Modifier, 0f, 1),
        color = ColorResource.colorResource(ColorSemantic.color_on_surface_variant),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
