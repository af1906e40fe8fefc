package unnamed

import android.content.Context
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import com.lorleto.prirelia.R

/**
 * The scheduled task list's schedule lines (written from the page's task card): how often a task
 * repeats, on which days and at what time, when it ends, and when it runs next.
 */
object ScheduleFormatter {
    fun describe(context: Context, spec: RecurrenceRule): String {
        val unit = when (spec.frequency) {
            RecurrenceRule.RecurrenceFrequency.DAILY -> R.string.schedule_unit_day
            RecurrenceRule.RecurrenceFrequency.WEEKLY -> R.string.schedule_unit_week
            RecurrenceRule.RecurrenceFrequency.MONTHLY -> R.string.schedule_unit_month
            RecurrenceRule.RecurrenceFrequency.YEARLY -> R.string.schedule_unit_year
            null -> return context.getString(R.string.schedule_type_once)
        }
        return context.getString(R.string.schedule_every, spec.interval, context.getString(unit))
    }

    fun detail(context: Context, spec: RecurrenceRule): String {
        val locale = context.resources.configuration.locales[0]
        val days = spec.byDay.sorted().map { it.getDisplayName(TextStyle.SHORT, locale) } +
            spec.byMonthDay.sorted().map(Int::toString)
        val time = DateTimeFormatter.ofPattern("HH:mm", locale).format(spec.start)
        return (days + time).joinToString(" ") + repeatingLabel(spec)
    }

    /** " · until <date>" for a rule with an end, else nothing. */
    fun repeatingLabel(spec: RecurrenceRule): String =
        spec.until?.let { " · " + DateTimeFormatter.ISO_LOCAL_DATE.format(it.atZone(spec.zone)) } ?: ""

    /** The next run's line, when the task has one to show. */
    fun nextRun(context: Context, task: ScheduledTask, next: EventVisibility): String? {
        val at = (next as? EventVisibility.At)?.instant ?: return null
        val zone = runCatching { ZoneId.of(task.timezone) }.getOrDefault(ZoneId.systemDefault())
        val pattern = DateTimeFormatter.ofPattern(
            context.getString(R.string.datetime_format),
            context.resources.configuration.locales[0],
        )
        return context.getString(R.string.schedule_next_run, pattern.format(at.atZone(zone)))
    }
}
