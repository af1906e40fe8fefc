/*
 * Shows the visible device calendars as a selectable list. Hidden calendars are filtered out. When
 * none remain, a placeholder appears whose text depends on whether the settings are still
 * initializing. A row counts as selected when the pending calendar string equals "system:"
 * followed by that calendar's id.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lorleto.prirelia.common.ui.todo.CalendarEventCalendarActivity

@Composable
fun CalendarEventListComposable(
    calendarsState: CalendarDeviceSettingsState,
    context: Context,
    pendingCalendar: String,
    activity: CalendarEventCalendarActivity
) {
    val calendarList = calendarsState.calendars.filter { it.visible }

    if (calendarList.isEmpty()) {
        val placeholder = if (calendarsState.initializing) {
            LocalizedString.getString(context, 2132018032)
        } else {
            LocalizedString.getString(context, 2132018043)
        }
        AccountsPlaceholder(placeholder)
    }
    // When the placeholder was shown the list is empty, so this loop adds nothing.
    calendarList.forEachIndexed { index, calendar ->
        AccountSetupItem(
            title = calendar.name,
            color = CalendarColor(calendar.color),
            selected = pendingCalendar == "system:${calendar.id}",
            weight = true,
            onSelect = remember(activity, calendar) { CalendarSelectLambda(activity, calendar) }
        )
        // Dividers go only between rows, so three calendars give two dividers and a single
        // calendar gives none.
        if (index != calendarList.size - 1) {
            AccountSetupDivider()
        }
    }
}
