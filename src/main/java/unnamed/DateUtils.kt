/*
 * Date helpers for the calendar widget: start-of-day epoch millis for a date, seven consecutive
 * dates from an instant, and row heights by row kind and scale.
 */
package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.math.ceil

object DateUtils {

    /** LocalDate 转 epoch millis（当天 00:00） */
    @JvmStatic
    fun toEpochMillis(date: LocalDate, zone: ZoneId?): Long {
        // Start of day follows the zone's rules, so on a day with a gap at midnight it can fall
        // later than 00:00.
        return date.atStartOfDay(zone).toInstant().toEpochMilli()
    }

    /** 从 epoch millis 所在日期起连续的 7 天 */
    @JvmStatic
    fun getWeekDates(epochMillis: Long, zone: ZoneId): ArrayList<LocalDate> {
        val localDate = Instant.ofEpochMilli(epochMillis).atZone(zone).toLocalDate()
        // Dates begin on the instant's local day, not on a week boundary.
        return (0..6).mapTo(ArrayList(7)) { localDate.plusDays(it.toLong()) }
    }

    data class ListRow(
        val item: CalendarWidgetDayItem? = null,
        val heading: LocalDate? = null,
        val scale: Float = 1f
    ) {
        val rowHeight: Int
            get() {
                val baseHeight = if (heading != null) {
                    24f
                } else {
                    // A null item, entry or allDay gets the 30f timed-row height.
                    when (item?.entry?.allDay) {
                        true -> 18f
                        else -> 30f
                    }
                }
                // 标题行不加内边距
                val padding = if (heading != null) 0f else 12f
                // An all-day row at scale 1.5 gives ceil(18 × 1.5 + 12) = 39.
                return ceil((baseHeight * scale + padding)).toInt()
            }
    }
}
