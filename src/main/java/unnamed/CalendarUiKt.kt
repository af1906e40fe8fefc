/*
 * Compose UI for a month calendar driven by the clock's timeline value in epoch milliseconds.
 * CalendarWithPager derives a year and month from that value. It shows a tappable title that swaps
 * a month pager for a year/month picker, and it launches month scrolls on the clock.
 * CalendarWithTimePicker stacks that calendar above a time row and keeps an hour/minute pair that
 * it writes back into the timeline. It also opens a popup in an overlay that closes on a tap
 * outside. MonthGrid lays out one month as week rows, and the two helpers turn millis and pager
 * offsets into calendar parts.
 */
@file:JvmName("CalendarUiKt")

package unnamed

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

@Composable
fun CalendarWithPager(clock: ClockSync) {
    val scope = rememberCoroutineScope()
    // Keyed on the timeline value, so each clock change builds a fresh state from the new millis
    // and drops any year/month written into the old one. Only year and month are kept; the day is
    // discarded.
    val timeline = remember(clock.timeline.value) {
        val date = getDateParts(clock.timeline.value.toLong())
        mutableStateOf(date.first to date.second)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // One flag drives the title tap, the arrow row and the two animated panes below.
        var expanded = remember { mutableStateOf(false) }

        // Month navigation header
        Row(
            modifier = Modifier.fillMaxWidth().height(34.dp).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.pointerInput(Unit) {
                    // Each tap toggles the picker. The same state hides the month arrows and swaps
                    // the panes.
                    detectTapGestures(onTap = { expanded.value = !expanded.value })
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                val textColor = animateColorAsState(
                    if (expanded.value) colorResource(2131099779) else colorResource(2131100965)
                )
                // Turns the right-pointing arrow a quarter turn while the picker is open.
                val rotation = animateFloatAsState(if (expanded.value) 90f else 0f)
                // The resource string receives year, then month, as its two format arguments.
                Text(
                    text = stringResource(2132018072, timeline.value.first, timeline.value.second),
                    color = textColor.value,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.padding(2.dp))
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer { rotationZ = rotation.value }.size(16.dp),
                    tint = colorResource(2131099779)
                )
            }
            // The weight pushes the arrow group to the far end of the header.
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier.offset(x = 14.dp).wrapContentSize(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Month arrows are hidden while the year/month picker is open
                if (!expanded.value) {
                    ClickableIcon(
                        size = 32.dp,
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        tint = colorResource(2131099779),
                        onClick = { scope.launch(block = PreviousMonthScroll(clock)) }
                    )
                    Spacer(Modifier.width(12.dp))
                    ClickableIcon(
                        size = 32.dp,
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        tint = colorResource(2131099779),
                        onClick = { scope.launch(block = NextMonthScroll(clock)) }
                    )
                }
            }
        }
        Spacer(Modifier.height(20.dp))
        // Both panes share this box and are stacked. During a toggle one fades out while the other
        // fades in, so for a moment both are drawn.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            AnimatedVisibility(visible = expanded.value, enter = fadeIn(), exit = fadeOut()) {
                // Picker and pager get the same state object, so a change made by either is what
                // the header shows.
                YearMonthPicker(timeline)
            }
            AnimatedVisibility(visible = !expanded.value, enter = fadeIn(), exit = fadeOut()) {
                MonthPager(timeline, clock)
            }
        }
    }
}

@SuppressLint("DefaultLocale")
@Composable
fun CalendarWithTimePicker(clock: ClockSync) {
    val density = LocalDensity.current
    var expanded = remember { mutableStateOf(false) }

    // Holds the time box's layout coordinates despite its name. They are filled on layout and
    // handed to the popup.
    var selectedYearMonth = remember { mutableStateOf<LayoutCoordinates?>(null) }

    // Seeded once from the clock in the default time zone. Later clock changes do not update this
    // pair.
    var hourMinute = remember {
        var calendar = Calendar.getInstance()
        calendar.time = Date(clock.timeline.value.toLong())
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var minute = calendar.get(Calendar.MINUTE)
        mutableStateOf(hour to minute)
    }

    // Write the picked time of day back into the clock
    LaunchedEffect(hourMinute.value) {
        // Runs once on first composition with the seeded pair, writing back the same hour and
        // minute, and again on every new pick. Seconds, milliseconds and the date stay as the
        // clock had them.
        val calendar = Calendar.getInstance()
        calendar.time = Date(clock.timeline.value.toLong())
        val (hour, minute) = hourMinute.value
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        clock.timeline.value = calendar.time.time
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The weight gives the calendar all the height left after the spacer and the time row.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                CalendarWithPager(clock = clock)
            }
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2132020221),
                    color = colorResource(2131100965),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.weight(1f))
                // Tapping the time box opens the picker. Its position is recorded on each layout
                // pass, before it is ever tapped.
                Box(
                    modifier = Modifier
                        .onGloballyPositioned { selectedYearMonth.value = it }
                        .background(SurfaceColor, AppTheme.shapes.small)
                        .clickable { expanded.value = true }
                        .padding(8.dp)
                ) {
                    val formatter = rememberTimeFormatter()
                    // The picked time is pinned to a fixed UTC day and passed to the formatter
                    // with the same UTC offset, so no local zone shift enters the value. For
                    // example, 9:05 gives 32,700,000 ms.
                    val selectedTimeMillis = LocalTime.of(hourMinute.value.first, hourMinute.value.second)
                        .atDate(
                            LocalDate.of(
                                1970,
                                1,
                                1
                            )
                        ) // Use a fixed date
                        .toInstant(ZoneOffset.UTC)
                        .toEpochMilli()
                    // Tabular figures keep every digit the same width, so the box does not change
                    // size as the time changes.
                    Text(
                        text = formatter.format(selectedTimeMillis, ZoneOffset.UTC),
                        color = colorResource(2131100965),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        style = LocalTextStyle.current.copy(fontFeatureSettings = "tnum")
                    )
                }
            }
        }

        // While the picker is open, a tap outside closes it
        var overlayModifier = Modifier.fillMaxSize()
        // The tap detector is attached only while the picker is open. When it is closed, the
        // overlay has no pointer input and touches pass to the calendar beneath.
        if (expanded.value) {
            overlayModifier = overlayModifier.pointerInput(Unit) {
                detectTapGestures(onTap = { expanded.value = false })
            }
        }
        Box(modifier = overlayModifier) {
            // Transform origin (1, 1) is the bottom-right corner, so the popup grows from and
            // shrinks into the corner it is aligned to.
            AnimatedVisibility(
                visible = expanded.value,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = fadeIn() + scaleIn(transformOrigin = TransformOrigin(1f, 1f)),
                exit = fadeOut() + scaleOut(transformOrigin = TransformOrigin(1f, 1f))
            ) {
                TimePickerPopup(density, selectedYearMonth, hourMinute)
            }
        }
    }
}


/**
 * Draws one month as rows of seven cells starting on Sunday. The month is 1-based, and selected,
 * like every Triple passed to onSelect, is ordered year, month, day, as getDateParts returns it.
 */
@Composable
fun MonthGrid(
    year: Int,
    month: Int,
    selected: Triple<Int, Int, Int>?,
    onSelect: (Triple<Int, Int, Int>) -> Unit,
) {
    val cal = Calendar.getInstance()
    // Calendar months are 0-based, hence month - 1. The day is set to 1 so the month's length can
    // be read.
    cal.set(year, month - 1, 1)
    val maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    val calStart = Calendar.getInstance()
    calStart.set(year, month - 1, 1)
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this gives the number of blank cells before day 1.
    // For example, a month starting on Tuesday gives 2.
    val weekdayOfFirst = (calStart.get(Calendar.DAY_OF_WEEK) - 1) % 7 // 0 = Sunday
    val totalCells = maxDays + weekdayOfFirst
    // Rounds up to whole weeks: 31 days starting on Tuesday fill 33 cells, so 5 rows.
    val numWeeks = ceil(totalCells / 7.0).toInt()
    val today = Calendar.getInstance()
    val currentYear = today.get(Calendar.YEAR)
    val currentMonth = today.get(Calendar.MONTH) + 1
    val currentDay = today.get(Calendar.DAY_OF_MONTH)

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            for (week in 0 until numWeeks) {
                Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    for (dayIdx in 0 until 7) {
                        // With 2 leading blanks, week 0 column 0 gives day -1 (blank) and column 2
                        // gives day 1. The last row may run past maxDays.
                        val day = week * 7 + dayIdx - weekdayOfFirst + 1
                        val isToday = year == currentYear && month == currentMonth && day == currentDay
                        val isSelected =
                            selected == Triple(year, month, day) // make sure order matches!
                        val primary = colorResource(2131099779)
                        // A selected today is fully opaque with white text, and any other
                        // selection gets a 12% tint. Today alone, when not selected, gets no
                        // highlight.
                        val background =
                            if (isSelected) primary.copy(alpha = if (isToday) 1.0f else 0.12f) else Color.Transparent
                        Box(
                            modifier = Modifier.fillMaxHeight().weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            // Cells before the first and after the last day stay empty
                            if (day in 1..maxDays) {
                                // Only real days are clickable, so onSelect never receives a day
                                // outside 1..maxDays.
                                Text(
                                    text = day.toString(),
                                    color = if (isSelected && isToday) Color.White else primary,
                                    modifier = Modifier
                                        .background(background, CircleShape)
                                        .clickable { onSelect(Triple(year, month, day)) }
                                        .padding(8.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * Splits epoch millis into a year, a 1-based month and a day in the device's default time zone.
 */
fun getDateParts(millis: Long): Triple<Int, Int, Int> {
    val cal = Calendar.getInstance()
    cal.time = Date(millis)
    val year = cal.get(Calendar.YEAR)
    val month = cal.get(Calendar.MONTH) + 1 // Calendar months are 0-based
    val day = cal.get(Calendar.DAY_OF_MONTH)
    return Triple(year, month, day)
}

/**
 * Maps a pager page to a year and month relative to today. Offset 1073741823 is the current month,
 * one more is next month and one less is the previous month, with Calendar.add carrying across
 * year ends.
 */
fun getYearMonthForOffset(offset: Int): Pair<Int, Int> {
    val cal = Calendar.getInstance()
    cal.add(Calendar.MONTH, offset - 1073741823) // offset counted from the middle of the Int range
    val year = cal.get(Calendar.YEAR)
    val month = cal.get(Calendar.MONTH) + 1 // 1-based
    return year to month
}


val ZERO = 0
/**
 * Background fill behind the time box.
 */
val SurfaceColor = Color(0x1F787878)
