package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import java.text.DateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// The calendar widget's data chain and face (the first commit lacks these; written from the calls
// of CalendarEventLoader, FramesFlowLambda, ProvideGlanceLambda and CalendarContentLambda;
// CalendarDataSource.java is its entry point).

/** The calendar widget's settings: the second calendar beside the dates, and whether todos show. */
enum class CalendarType { LANGUAGE, CHINESE, OFF }

data class CalendarSettings(val type: CalendarType, val todosEnabled: Boolean)

/** A tick each minute, so the widget's week and its events are read again. */
object TimeTicker {
    val ticks: Flow<Long> = flow {
        while (true) {
            emit(System.currentTimeMillis())
            delay(60_000)
        }
    }
}

/** The phone's events (each repeat as the provider lists it) overlapping [weekStart, weekEnd); none without the permission. */
suspend fun getWidgetEventWithRecurrence(
    queryRepository: CalendarRepository,
    userId: String?,
    weekStart: Long,
    weekEnd: Long,
): List<CalendarEvent> {
    if (userId == null || !queryRepository.context.hasCalendarPermission()) return emptyList()
    val zone = ZoneId.systemDefault()
    val first = Instant.ofEpochMilli(weekStart).atZone(zone).toLocalDate()
    val last = Instant.ofEpochMilli(weekEnd - 1).atZone(zone).toLocalDate()
    return queryRepository.queryDeviceEvents(first, last).filter { it.start < weekEnd && it.end > weekStart }
}

/** The phone calendar's colour (its ARGB value, which the event keeps as a Long) as a colour int. */
fun Long.toArgbColor(): Int = toInt()

/**
 * The calendar widget's face: the week's events and open todos (while its settings show them) by start, each with its day and
 * time; signed out, a word to sign in. A tap opens the app at its calendar (LauncherActivity with
 * go_calendar_widget, which the main screen handles, as the widget's launcher action sets it).
 */
@Composable
fun CalendarWidgetContent(glanceId: GlanceId, frame: CalendarWidgetFrame, configManager: ConfigManager, appWidgetId: Int) {
    val context = androidx.glance.LocalContext.current
    val range = frame.snapshot
    val open = actionStartActivity(Intent(context, LauncherActivity::class.java).putExtra("go_calendar_widget", true))
    val zone = ZoneId.systemDefault()
    val today = Instant.ofEpochMilli(range.nowMillis).atZone(zone).toLocalDate()
    // The widget's saved settings (its Glance state, as its settings screen stores them): todos show only when on.
    val settings = CalendarEventLoader.readCalendarSettings(currentState())
    val entries = range.entries.filter { it.todoId == null || settings.todosEnabled }
    Column(GlanceModifier.fillMaxSize().background(ColorProvider(Color.White)).padding(12.dp).clickable(open)) {
        Text(context.getString(R.string.calendar_title), style = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp))
        when {
            range.accountId == null -> Text(context.getString(R.string.calendar_widget_signed_out))
            entries.isEmpty() -> Text(context.getString(R.string.calendar_no_events))
            else -> entries.sortedBy { it.start }.take(12).forEach { entry ->
                Text(entryLabel(context, entry, today, zone), GlanceModifier.fillMaxWidth().padding(vertical = 2.dp))
            }
        }
    }
}

/** "Today 10:00 Standup", "Thu Buy milk" (all day), in the phone's date and time forms. */
private fun entryLabel(context: Context, entry: CalendarWidgetEntry, today: LocalDate, zone: ZoneId): String {
    val day = Instant.ofEpochMilli(entry.start).atZone(zone).toLocalDate()
    val dayLabel = if (day == today) context.getString(R.string.calendar_today)
    else day.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault())
    val time = if (entry.allDay) "" else DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(entry.start)) + " "
    return "$dayLabel $time${entry.title}"
}
