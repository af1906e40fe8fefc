/*
 * Opens the system calendar editor for the event shown in a sheet, then hides that sheet. Calling
 * the instance first works out optional start and end times. Recurring events use their own stored
 * times, non-recurring events on vivo devices have their times read from the calendar provider on
 * the IO dispatcher, and all other cases send no times. The editor is launched only while the
 * sheet is still visible for the same event id, launch and permission failures show a toast, and
 * isOpening is always cleared at the end.
 */
package com.lorleto.prirelia.common.ui.todo

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.CalendarContract
import android.widget.Toast
import com.lorleto.prirelia.common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.EventSheetState
import unnamed.CalendarEvent
import unnamed.DebugLog
import unnamed.getLocalizedString
import androidx.compose.runtime.MutableState

class OpenCalendarEventEditor(
    private val event: CalendarEvent,
    private val action: EventSheetState,
    private val selection: EventSheetState,
    private val eventId: Long,
    private val context: Context,
    private val eventUri: Uri,
    private val isOpening: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            val freqStr = event.recurrenceFrequency
            // A frequency that is null, blank or "none" with recurring false counts as
            // non-recurring, while "weekly", for example, takes the first branch even when
            // recurring is false.
            val times = if (
                event.recurring ||
                (freqStr != null && freqStr != "none" && !freqStr.isBlank())
            ) {
                event.start to event.end
            } else {
                // On vivo devices the times are read back from the calendar provider
                if (Build.MANUFACTURER.equals("vivo", ignoreCase = true)) {
                    withContext(Dispatchers.IO) {
                        CalendarEventTimeQuery(context, eventUri).invoke()
                    }
                } else null
            }

            // Only continue if the sheet is still open for the same event
            if (action.isVisible.value && selection.currentEventId() == eventId) {
                Intent(Intent.ACTION_EDIT, eventUri).let { intent ->
                    if (times != null) {
                        intent.putExtra("beginTime", times.first)
                        intent.putExtra("endTime", times.second)
                    }
                    context.startActivity(intent)
                }
                // This line is skipped when startActivity throws, so the sheet stays open while
                // the error toast shows.
                action.isVisible.value = false
            }
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(
                context,
                context.getLocalizedString(R.string.calendar_event_activity_not_found_error),
                Toast.LENGTH_SHORT,
            ).show()
        } catch (_: SecurityException) {
            Toast.makeText(
                context,
                context.getLocalizedString(R.string.calendar_event_no_event_writing_permission_error),
                Toast.LENGTH_SHORT,
            ).show()
        } finally {
            // This runs on success, after either caught error and on cancellation, so the opening
            // flag never stays set.
            isOpening.value = false
        }
    }

    private class CalendarEventTimeQuery(
        private val context: Context,
        private val eventUri: Uri,
    ) {
        suspend operator fun invoke(): Pair<Long, Long>? {
            val cursor = try {
                context.contentResolver.query(
                    eventUri,
                    arrayOf(CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND),
                    null, null, null,
                )
            } catch (e: RuntimeException) {
                // Query failures are logged and return null, which sends the intent without time
                // extras, and a null cursor has the same result.
                DebugLog.logMessage("Calendar device event time query failed: " + e.message, "OnPrireLia")
                return null
            } ?: return null

            return try {
                // The use call closes the cursor on every path. Indices 0 and 1 follow the
                // projection order DTSTART then DTEND, and an empty result or either column being
                // null gives null.
                cursor.use { c ->
                    if (c.moveToFirst() &&
                        !c.isNull(0) && !c.isNull(1)
                    ) {
                        c.getLong(0) to c.getLong(1)
                    } else null
                }
            } catch (e: RuntimeException) {
                DebugLog.logMessage("Calendar device event time query failed: " + e.message, "OnPrireLia")
                null
            }
        }
    }
}
