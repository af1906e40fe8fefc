/*
 * Renders the calendar widget with Glance: WidgetContent filters the range's entries and splits
 * each one into per-day items across the week dates, then hands the sorted items to WidgetBody.
 * DayViewCompact builds two time windows, the rest of today and tomorrow, and passes them to
 * TimelineDays. TimeBlockTimeline turns one window's timed items into positioned blocks: it groups
 * overlapping slots, assigns columns and collects the items that do not fit into overflow markers.
 * It then caches a TimelineRenderer with remember. The remaining helpers build launch actions,
 * source-prefixed titles, derived colors and a font scale that never drops below 1.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.LocalAppWidgetOptions
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.lorleto.prirelia.common.R
import com.lorleto.prirelia.common.glance.CompleteTodoWidgetAction
import com.lorleto.prirelia.common.glance.calendar.CalendarWidgetSettingsActivity
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Builds the widget's item list in two passes, filtering with prepared and expanding into per-day
 * items with itemEntries, then draws it inside a rounded, padded column.
 */
@Composable
fun WidgetContent(
    range: CalendarDateRange,
    settings: CalendarSettings,
    appWidgetId: Int
) {
    val context = LocalContext.current
    val widgetSize = LocalSize.current
    val fontScale = fontScale(context)
    val zoneId = ZoneId.systemDefault()
    // "Today" comes from range.startMillis, not from the system clock, so the range decides which
    // day counts as current.
    val todayDate = java.time.Instant.ofEpochMilli(range.startMillis).atZone(zoneId).toLocalDate()
    val compact = widgetSize.width < 220.dp
    val todoId = range.todoId

    val prepared = run {
        val showTodos = settings.showTodos
        if (todoId.isNullOrBlank()) {
            emptyList()
        } else {
            val todoWindow = DateUtils.getWeekDates(range.startMillis, zoneId).first()
            range.entries.filter { entry ->
                if (entry.todoId == null) {
                    val belongsToTodo = entry.uid == null || entry.uid == todoId
                    belongsToTodo && (!entry.restricted || range.calendarPermissionGranted)
                } else {
                    if (!showTodos) return@filter false
                    if (entry.uid != todoId) return@filter false
                    if (compact) {
                        val dayStart = DateUtils.toEpochMillis(todoWindow, zoneId)
                        val dayEnd = DateUtils.toEpochMillis(todoWindow.plusDays(1), zoneId)
                        entry.startMillis >= dayStart && entry.startMillis < dayEnd
                    } else {
                        true
                    }
                }
            }
        }
    }

    // Entries are deduplicated by id, keeping the first, and each survivor yields one
    // CalendarWidgetDayItem per week date it touches.
    val itemEntries = run {
        val result = buildList {
            val days = DateUtils.getWeekDates(range.startMillis, zoneId)
            prepared.distinctBy { it.id }.forEach { entry ->
                val isMultiDay = entry.allDay
                val startMillis = entry.startMillis
                val endMillis = entry.endMillis
                // All-day entries cover the dates [first, last); unparsable dates skip the entry.
                val multiDayRange = if (isMultiDay) {
                    runCatching {
                        val dateZone = if (entry.useUtc) ZoneOffset.UTC else zoneId
                        val firstDate = when {
                            entry.startDate != null -> LocalDate.parse(entry.startDate)
                            else -> java.time.Instant.ofEpochMilli(startMillis)
                                .atZone(dateZone)
                                .toLocalDate()
                        }
                        val lastDate = when {
                            entry.endDate != null -> LocalDate.parse(entry.endDate)
                            // An end at or before the start makes the range cover only the first
                            // date.
                            endMillis <= startMillis -> firstDate.plusDays(1)
                            else -> java.time.Instant.ofEpochMilli(endMillis)
                                .atZone(dateZone)
                                .toLocalDate()
                        }
                        val nextDate = firstDate.plusDays(1)
                        // The range always covers at least its first date, so an end date equal to
                        // the start date still yields one item.
                        val safeLastDate = lastDate.coerceAtLeast(nextDate)
                        firstDate to safeLastDate
                    }.getOrNull() ?: return@forEach
                } else {
                    null
                }
                // Each week date is tested independently, so one entry can produce several items,
                // one per day it covers.
                days.forEach { day ->
                    val dayStart = DateUtils.toEpochMillis(day, zoneId)
                    val dayEnd = DateUtils.toEpochMillis(day.plusDays(1), zoneId)
                    if (multiDayRange != null) {
                        val (startDate, endDate) = multiDayRange
                        if (day >= startDate && day < endDate) {
                            add(
                                CalendarWidgetDayItem(
                                    entry = entry,
                                    day = day,
                                    start = dayStart,
                                    end = dayEnd
                                )
                            )
                        }
                    } else if (entry.todoId != null) {
                        val anchor = entry.startMillis
                        if (anchor >= dayStart && anchor < dayEnd) {
                            add(
                                CalendarWidgetDayItem(
                                    entry = entry,
                                    day = day,
                                    start = anchor,
                                    end = anchor
                                )
                            )
                        }
                    } else if (endMillis > range.startMillis && startMillis < dayEnd && endMillis > dayStart) {
                        // Timed events must end after range.startMillis and overlap the day, and
                        // are clipped to it. An event from 22:00 to 02:00 gives 22:00–24:00 on its
                        // first day and 00:00–02:00 on the next.
                        val clippedStart = maxOf(dayStart, startMillis)
                        val clippedEnd = minOf(dayEnd, endMillis)
                        add(
                            CalendarWidgetDayItem(
                                entry = entry,
                                day = day,
                                start = clippedStart,
                                end = clippedEnd
                            )
                        )
                    }
                }
            }
        }
        // The order is by day, then by start. At equal starts all-day items come first, because
        // descending puts true before false. Title breaks any remaining ties.
        result
            .sortedWith(
                compareBy<CalendarWidgetDayItem> { it.day }
                    .thenBy { it.start }
                    .thenByDescending { it.entry.allDay }
                    .thenBy { it.entry.title }
            )
    }

    // Compact widgets get 12dp of padding on every side; larger ones get only horizontal padding.
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(paletteBlue)
            .cornerRadius(22.dp)
            .then(
                if (compact) {
                    GlanceModifier.padding(12.dp)
                } else {
                    GlanceModifier.padding(horizontal = 12.dp, vertical = 0.dp)
                }
            )
    ) {
        WidgetBody(
            compact,
            range,
            settings,
            itemEntries,
            todayDate,
            appWidgetId,
            context,
            widgetSize,
            fontScale
        )
    }
}

/**
 * Shows the compact two-day timeline: today from the current hour, and tomorrow from its earliest
 * relevant hour.
 */
@Composable
fun DayViewCompact(
    range: CalendarDateRange,
    settings: CalendarSettings,
    entries: List<CalendarWidgetDayItem>,
    date: LocalDate,
    appWidgetId: Int
) {
    val nowMillis = range.startMillis
    val context = LocalContext.current
    val zoneId = ZoneId.systemDefault()
    val visibleEntries = entries.filter { it.entry.todoId == null || it.start >= nowMillis }

    val now = Instant.ofEpochMilli(nowMillis).atZone(zoneId)
    val today = now.toLocalDate()
    // The today window starts at the top of the current hour, so at 14:35 it begins at 14:00 and
    // runs to midnight.
    val currentHourStart = now.withMinute(0).withSecond(0).withNano(0).toInstant().toEpochMilli()
    val tomorrow = today.plusDays(1)
    val tomorrowMorning = tomorrow.atTime(9, 0).atZone(zoneId).toInstant().toEpochMilli()
    val firstTimedStart = visibleEntries
        .filter { it.day == tomorrow && !it.entry.allDay }
        .minOfOrNull { it.start }
    // Tomorrow starts at 9:00 or at the hour of its first timed event, whichever is earlier.
    val firstTimedHour = if (firstTimedStart != null) {
        Instant.ofEpochMilli(firstTimedStart).atZone(zoneId)
            .withMinute(0).withSecond(0).withNano(0)
            .toInstant().toEpochMilli()
    } else {
        tomorrowMorning
    }
    // If tomorrow's first timed event starts at 7:30, the second window begins at 7:00; with no
    // timed events, or a first one after 9:00, it begins at 9:00.
    val windows = listOf(
        CalendarWidgetWindow(today, currentHourStart, DateUtils.toEpochMillis(tomorrow, zoneId)),
        CalendarWidgetWindow(
            tomorrow,
            min(tomorrowMorning, firstTimedHour),
            DateUtils.toEpochMillis(tomorrow.plusDays(1), zoneId)
        )
    )

    val fontScale = fontScale(context)
    // Bundle.getInt returns 0 for a missing key, and a non-positive option falls back to the
    // measured width.
    val minWidth = LocalAppWidgetOptions.current.getInt("appWidgetMinWidth")
    val sizeWidth = LocalSize.current.width.value
    val optionWidth = minWidth.takeIf { it > 0 }?.toFloat()
    val width = optionWidth ?: LocalSize.current.width.value
    // Each of the two columns gets half the width minus margins, with a floor of 30. For example,
    // a width of 300 at scale 1 gives (300 − 34) / 2 − 29 = 104.
    val columnWidth = ((min(sizeWidth, width) - 34f) / 2f - 29f * fontScale).coerceAtLeast(30f)

    Row(modifier = GlanceModifier.fillMaxSize()) {
        TimelineDays(range, context, windows, visibleEntries, columnWidth, appWidgetId, date, settings)
    }
}

@Composable
fun CompleteTodoButton(entry: CalendarWidgetEntry) {
    val contentDescription = LocalContext.current.getString(2132018590)
    val modifier = GlanceModifier.size(24.dp).padding(2.dp)
    val action = actionRunCallback<CompleteTodoWidgetAction>(
        actionParametersOf(
            TodoActionKeys.todoIdKey to entry.todoId!!,
            TodoActionKeys.uidKey to entry.uid!!
        )
    )
    Image(
        provider = ImageProvider(2131231531),
        contentDescription = contentDescription,
        modifier = modifier.clickable(action),
        colorFilter = ColorFilter.tint(
            CalendarColor(ColorUtils.fromArgb(0xFFE2AA32), ColorUtils.fromArgb(0xFFFFCC54))
        )
    )
}

/**
 * More than MANY_EVENT_DAY_THRESHOLD items switches to DateGroupRenderer; exactly eight or fewer
 * use DateLabelContent.
 */
@Composable
fun DaySection(items: List<DateUtils.DayEvent>, sourceLabel: LocalDate) {
    if (items.size > MANY_EVENT_DAY_THRESHOLD) {
        Column {
            DateGroupRenderer(items, sourceLabel)
        }
    } else {
        Column {
            DateLabelContent(items, sourceLabel)
        }
    }
}

/**
 * Draws one item in a full-width box whose height is taken as dp, with 4dp of bottom padding
 * inside that height.
 */
@Composable
fun EventChip(
    item: CalendarWidgetDayItem,
    height: Int
) {
    val context = LocalContext.current
    val entry = item.entry
    val chipModifier = GlanceModifier.fillMaxWidth().height(height.dp).padding(bottom = 4.dp)
    return Box(
        modifier = chipModifier
    ) {
        EventChipContent(
            item = item,
            entry = entry,
            context = context
        )
    }
}

/**
 * Lays out one window's timed items as blocks on a vertical scale, hides those that cannot fit,
 * and hands everything to a cached TimelineRenderer.
 */
@Composable
fun TimeBlockTimeline(
    prepared: CalendarWidgetWindow,
    entries: ArrayList<CalendarWidgetDayItem>,
    nowMillis: Long,
    window: Float,
    isToday: Boolean,
    showNow: Boolean,
    modifier: GlanceModifier
) {
    val context = LocalContext.current
    val fontScale = fontScale(context)
    val rangeStart = prepared.start
    val rangeEnd = prepared.end
    val day = prepared.date
    val duration = rangeEnd - rangeStart
    // The scale is 60dp per hour, since 3.6E6 is the number of milliseconds in an hour; a 15-hour
    // window is therefore 900dp tall.
    val timelineHeight = duration.coerceAtLeast(1L) / 3.6E6f * 60f
    val minBlockHeight = MAX_GRID_BLOCK_HEIGHT_DP * fontScale
    // The height is computed from the same duration, so one dp equals 60,000 ms, one minute,
    // whatever the window length.
    val millisPerDp = duration.coerceAtLeast(1L).toDouble() / timelineHeight.coerceAtLeast(1f)
    // The available width buys one column per 68dp (scaled by fontScale), clamped to between 1 and
    // 3. A width of 150 at scale 1 gives 2.
    val maxColumns = (window / (GRID_HOUR_WIDTH_DP * fontScale)).toInt().coerceIn(1, MAX_COLUMNS)

    val timedItems = entries.filter {
        it.day == day && !it.entry.allDay && (it.entry.todoId == null || it.start >= nowMillis)
    }
    // Todos are stacked one after another so their blocks never overlap.
    var lastTodoEnd = Long.MIN_VALUE
    val slots = timedItems
        .sortedWith(compareBy<CalendarWidgetDayItem> { it.start }.thenBy { it.end })
        .mapNotNull { item ->
            val start = item.start
            val end = item.end
            val todoId = item.entry.todoId
            if (start < rangeEnd && (todoId == null || start >= rangeStart) && (todoId != null || end > rangeStart)) {
                val anchor = if (todoId != null) max(start, lastTodoEnd) else max(start, rangeStart)
                val slotEnd = max(end, ceil(minBlockHeight * millisPerDp).toLong() + anchor)
                if (todoId != null) {
                    lastTodoEnd = slotEnd
                }
                TimelineSlot(item, max(anchor, rangeStart), slotEnd)
            } else {
                null
            }
        }
    // At equal starts longer slots come first, so they claim the left-most columns.
    val sortedSlots = slots.sortedWith(
        compareBy<TimelineSlot> { it.start }
            .thenByDescending { it.end }
            .thenBy { it.item.entry.title }
    )

    val blocks = ArrayList<TimelineBlock>()
    val overflows = ArrayList<TimelineOverflow>()
    val allIds = LinkedHashSet<String>()
    var index = 0
    // Groups are chains of transitively overlapping slots. Because the comparison is strict, a
    // slot starting exactly at groupEnd begins a new group.
    while (index < sortedSlots.size) {
        // Collect the run of slots that overlap each other.
        val group = mutableListOf(sortedSlots[index])
        index++
        var groupEnd = group.first().end
        while (index < sortedSlots.size && sortedSlots[index].start < groupEnd) {
            group.add(sortedSlots[index])
            groupEnd = max(groupEnd, sortedSlots[index].end)
            index++
        }

        // Each slot takes the first column that is free at its start.
        val columnEnds = ArrayList<Long>()
        val placed = group.map { slot ->
            var column = columnEnds.indexOfFirst { it <= slot.start }
            if (column < 0) {
                column = columnEnds.size
                columnEnds.add(slot.end)
            } else {
                columnEnds[column] = slot.end
            }
            slot to column
        }
        // Block widths divide by this count, capped at maxColumns even when the group needs more.
        val columnCount = min(maxColumns, columnEnds.size)
        val hiddenIds = LinkedHashSet<String>()
        for ((slot, column) in placed) {
            val item = slot.item
            val entry = item.entry
            val top = ((slot.start - rangeStart) / millisPerDp).toFloat().coerceAtLeast(0f)
            val height = ((min(slot.end, rangeEnd) - slot.start) / millisPerDp).toFloat()
            allIds.add(entry.id)
            // A block is hidden when its column exceeds maxColumns, when it is shorter than the
            // minimum (which happens when rangeEnd clips it), or when a minimum-height block would
            // run past the bottom.
            if (column < maxColumns && !(height < minBlockHeight - 0.5f) && !(top + minBlockHeight > timelineHeight)) {
                blocks.add(TimelineBlock(item, top, height.coerceAtLeast(minBlockHeight), column, columnCount))
            } else {
                hiddenIds.add(entry.id)
            }
        }
        if (hiddenIds.isNotEmpty()) {
            // The group's overflow marker sits at the group's first start, clamped so an 18dp
            // label still fits above the bottom.
            val overflowTop = ((group.first().start - rangeStart) / millisPerDp).toFloat()
            val maxTop = (timelineHeight - GRID_TOP_LABEL_HEIGHT_DP).coerceAtLeast(0f)
            overflows.add(TimelineOverflow(overflowTop.coerceIn(0f, maxTop), hiddenIds))
        }
    }
    // allIds collects every item considered, whether shown as a block or hidden in an overflow.
    val timeline = CalendarWidgetTimeline(prepared, blocks, overflows, allIds)

    val allDayItems = entries.filter { it.day == day && it.entry.allDay }
    // dayKey is the day's epoch-day number times 100.
    val dayKey = day.toEpochDay() * 100L
    // The renderer is reused across recompositions until one of the listed keys changes.
    val renderer = remember(dayKey, context, showNow, allDayItems, prepared, timeline, timelineHeight, nowMillis) {
        TimelineRenderer(
            dayKey,
            isToday,
            showNow,
            allDayItems,
            prepared,
            context,
            timeline,
            timelineHeight,
            nowMillis
        )
    }
    TimelineCanvas(modifier, renderer)
}

/**
 * Draws the hour scale for a timeline in a box that is window dp tall; tapping it opens the
 * launcher.
 */
@Composable
fun DurationLabel(
    prepared: CalendarWidgetTimeline,
    window: Float,
    nowMillis: Long
) {
    val context = LocalContext.current
    val fontScale = fontScale(context)
    val range = prepared.window
    val duration = (range.end - range.start).coerceAtLeast(1L)
    // Hours are rounded up, so a 90-minute window gives 2.
    val hours = ((duration + MILLIS_PER_HOUR - 1) / MILLIS_PER_HOUR).toInt()
    Box(
        modifier = GlanceModifier
            .fillMaxWidth()
            .height(window.dp)
            .clickable(launcherAction(context))
    ) {
        TimelineContent(hours, fontScale, prepared, nowMillis, range, duration, window, context)
    }
}

/**
 * Shown when there is nothing to list: a two-line message, 36dp tall scaled by font, that opens
 * the launcher when tapped.
 */
@Composable
fun EmptyState() {
    val context = LocalContext.current
    val text = localizedString(context, R.string.calendar_widget_empty)
    val modifier = GlanceModifier
        .fillMaxWidth()
        .height((fontScale(context) * 36f).dp)
        .clickable(launcherAction(context))
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(color = paletteGreen, fontSize = 12.sp),
        maxLines = 2
    )
}

@Composable
fun DateHeader(date: LocalDate, settings: CalendarSettings, compact: Boolean) {
    val locale = appLocale(LocalContext.current)
    Row(verticalAlignment = Alignment.CenterVertically) {
        HeaderContent(date, compact, settings, locale)
    }
}

@Composable
fun EventList(
    items: List<CalendarWidgetDayItem>,
    content: @Composable (CalendarWidgetDayItem) -> Unit
) {
    Box(modifier = GlanceModifier.fillMaxSize()) {
        EventListContent(items, content)
    }
}

/**
 * Opens the settings activity, passing this widget's id under the "appWidgetId" extra.
 */
@Composable
fun SettingsButton(appWidgetId: Int) {
    val context = LocalContext.current
    val intent = Intent(context, CalendarWidgetSettingsActivity::class.java)
        .putExtra("appWidgetId", appWidgetId)
        .addFlags(411041792)
    Image(
        provider = ImageProvider(2131231440),
        contentDescription = context.getString(2132018120),
        modifier = GlanceModifier.size(32.dp).padding(6.dp).clickable(actionStartActivity(intent)),
        colorFilter = ColorFilter.tint(paletteGreen)
    )
}

/**
 * Opens LauncherActivity with the go_calendar_widget extra set to true.
 */
fun launcherAction(context: Context): Action {
    val intent = Intent(context, LauncherActivity::class.java).putExtra("go_calendar_widget", true)
    return actionStartActivity(intent)
}

/**
 * Prefixes the title with its source name and a middle dot, as in "Google · Standup". An unknown
 * source, or a localized name that resolves to an empty string, leaves the bare title.
 */
fun sourceTitle(context: Context, entry: CalendarWidgetEntry): String {
    val source = when (entry.source) {
        "google" -> "Google"
        "outlook" -> "Outlook"
        "system" -> localizedString(context, 2132018033)
        "prirelia" -> localizedString(context, 2132017669)
        else -> ""
    }
    if (source.length == 0) {
        return entry.title
    }
    return "$source \u00b7 ${entry.title}"
}

/**
 * Pairs the same color at alpha 0.12 and at alpha 0.18.
 */
fun translucentColors(color: Int): CalendarColor {
    val day = ColorValues.withAlpha(ColorUtils.fromColorInt(color), 0.12f)
    val night = ColorValues.withAlpha(ColorUtils.fromColorInt(color), 0.18f)
    return CalendarColor(day, night)
}

/**
 * The first color is darker: saturation ×1.05 (capped at 1) and value ×0.55. The second is
 * lighter: saturation ×0.55 and value raised to at least 0.92. For example, HSV (200, 0.6, 0.8)
 * gives (200, 0.63, 0.44) and (200, 0.33, 0.92).
 */
fun contrastColors(color: Int): CalendarColor {
    val hsv = FloatArray(3)
    Color.colorToHSV(color, hsv)
    val day = ColorUtils.fromColorInt(
        Color.HSVToColor(floatArrayOf(hsv[0], (hsv[1] * 1.05f).coerceAtMost(1f), hsv[2] * 0.55f))
    )
    val night = ColorUtils.fromColorInt(
        Color.HSVToColor(floatArrayOf(hsv[0], hsv[1] * 0.55f, hsv[2].coerceAtLeast(0.92f)))
    )
    return CalendarColor(day, night)
}

/**
 * Font scales below 1 are raised to 1, so sizes multiplied by this value never shrink below their
 * base.
 */
fun fontScale(context: Context): Float {
    val fontScale = context.resources.configuration.fontScale
    if (fontScale < 1f) {
        return 1f
    }
    return fontScale
}

/**
 * Timeline layout limits: at most three columns, 68dp per column, a 28dp minimum block height,
 * 18dp for overflow labels, and more than eight items switching DaySection to grouped rendering.
 */
private const val MAX_COLUMNS = 3
private const val GRID_HOUR_WIDTH_DP = 68f
private const val MAX_GRID_BLOCK_HEIGHT_DP = 28f
private const val MILLIS_PER_HOUR = 3_600_000L
private const val MANY_EVENT_DAY_THRESHOLD = 8
private const val GRID_TOP_LABEL_HEIGHT_DP = 18f

/**
 * Each palette value is a CalendarColor holding two colors, built from white or fixed ARGB values.
 */
val paletteBlue = CalendarColor(ColorValues.White, ColorUtils.fromArgb(0xFF0D0D0D))
val paletteTeal = CalendarColor(
    ColorUtils.fromArgb(0xFF171717),
    ColorUtils.fromArgb(0xFFF4F4F4)
)
val paletteGreen = CalendarColor(
    ColorUtils.fromArgb(0xFF777777),
    ColorUtils.fromArgb(0xFFA5A5A5)
)
val paletteOrange = CalendarColor(
    ColorUtils.fromArgb(0xFFEAEAEA),
    ColorUtils.fromArgb(0xFF303030)
)
val paletteRed = CalendarColor(
    ColorUtils.fromArgb(0xFFFF3B30),
    ColorUtils.fromArgb(0xFFFF453A)
)
