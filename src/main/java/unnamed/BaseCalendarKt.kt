/*
 * Draws a month calendar in Compose and manages its collapse gesture. MonthGrid stacks
 * equal-weight week rows inside a clipped box that can shrink toward one row. It slides the rows
 * so the anchor date's row stays in view. Each row is a DayRow, which paints day numbers, today
 * and selection circles and count dots on a Canvas, and can add per-day accessibility nodes.
 * dragBy, launchSettle and animateOffset move one shared offset state between a negative minimum
 * and zero, and flip a shared Boolean whenever the offset crosses a threshold.
 */
@file:JvmName("BaseCalendarKt")

package unnamed

import android.graphics.Paint
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun DatePickerDialogHost(state: DatePickerState) {
    // The scope is tied to this composition, so pending emits are cancelled when the host leaves
    // it; emit is suspending, hence each click launches a coroutine.
    val scope = rememberCoroutineScope()
    DatePickerDialog(
        visible = state.loading.value,
        onDismissRequest = {
            scope.launch {
                // Dismissing outside the buttons emits false, the same value as the cancel button.
                DismissFlagCoroutine(state).run()
            }
        }
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            TextButton(onClick = {
                scope.launch {
                    DismissFlagCoroutineAlt(state).run()
                }
            }) {
                Text(text = stringResource(android.R.string.cancel))
            }
            TextButton(onClick = {
                scope.launch {
                    // Only the OK button emits true.
                    ShowFlagCoroutine(state).run()
                }
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}

@Composable
fun RowScope.TextCell(text: String, textColor: Color, backgroundColor: Color, onClick: () -> Unit) {
    // Clipping before background keeps both the fill and the click ripple inside the circle; equal
    // weight shares the row's width among all cells.
    Box(modifier = Modifier
        .weight(1F)
        .height(48.dp)
        .clip(CircleShape)
        .background(backgroundColor)
        .clickable(role = Role.Button, onClick = { onClick() }), contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun MonthGrid(
    months: List<List<LocalDate>>,
    yearMonth: YearMonth,
    anchorDate: LocalDate?,
    weekHeightPx: Dp,
    firstDayOfWeekMinFlingVelocityPx: Dp,
    firstDayInMonthScaleStrategy: Boolean,
    onDayCount: (Long) -> Int,
    onEventCount: (Long) -> Int,
    onTodoCount: (Long) -> Int,
    onDateClick: (LocalDate) -> Unit
) {
    val density = LocalDensity.current
    // Clipping at the layer stops rows that are translated above or below the box from drawing
    // outside it.
    Box(modifier = Modifier
        .graphicsLayer { clip = true }
        .fillMaxWidth()
    ) {
        // Row holding the anchor date; the last matching row wins
        val anchorRowIndex = remember(anchorDate, months) {
            // Stays 0 when anchorDate is null or not in any week, so the grid is then pinned to
            // its first row.
            var rowIndex = 0
            months.forEachIndexed { index, week ->
                week.forEach { day ->
                    if (day == anchorDate) {
                        rowIndex = index
                    }
                }
            }
            rowIndex
        }
        // rowHeight is one sixth of the full grid height, and the offset math below assumes this.
        val rowHeight = weekHeightPx / 6F
        // Shifts the grid so the anchor row stays visible while the grid collapses
        val offsetY = with(density) { (rowHeight * anchorRowIndex).toPx() } *
            -(1F - (firstDayOfWeekMinFlingVelocityPx - rowHeight) / (5F * rowHeight))

        // With a disabled verticalScroll, the child gets unbounded height, so the taller Column
        // can exceed this box without the user being able to scroll it.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(firstDayOfWeekMinFlingVelocityPx)
            .verticalScroll(rememberScrollState(), enabled = false)
        ) {
            Column(modifier = Modifier
                .graphicsLayer { translationY = offsetY }
                .fillMaxWidth()
                .height(weekHeightPx)
            ) {
                months.forEachIndexed { stepIndex, daysRow ->
                    val rowTop = with(density) { rowHeight.toPx() } * stepIndex + offsetY
                    // A row counts as visible if any part of it lies between 0 and the visible
                    // height.
                    val rowVisible = with(density) { rowHeight.toPx() } + rowTop > 0F &&
                        rowTop < with(density) { firstDayOfWeekMinFlingVelocityPx.toPx() }
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F)
                    ) {
                        DayRow(
                            month = yearMonth,
                            anchorDate = anchorDate,
                            days = daysRow,
                            showHeader = firstDayInMonthScaleStrategy && rowVisible,
                            onDayCount = onDayCount,
                            onEventCount = onEventCount,
                            onTodoCount = onTodoCount,
                            onDateClick = onDateClick
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun CalendarViewColumn(
    calendar: CalendarData?,
    onDayCount: (Long) -> Int,
    onEventCount: (Long) -> Int,
    onTodoCount: (Long) -> Int,
    onMonthChange: (YearMonth, LocalDate?) -> Unit,
    footer: (@Composable () -> Unit)?
) {
    // Keeps the newest onMonthChange for consumers that outlive a recomposition.
    val currentOnMonthChange = rememberUpdatedState(onMonthChange)
    // One picker state survives recompositions and is shared between the dialog page and the
    // column content.
    val pickerState = remember { DatePickerState() }
    // Registered on every composition under a fixed key, so each call replaces the previous entry.
    LocalDialogPages.current.pages["calendar_view_column_calendar_page"] = @Composable {
        DatePickerDialogHost(state = pickerState)
    }
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        CalendarColumnContent(
            calendar = calendar,
            pickerState = pickerState,
            monthChangeState = currentOnMonthChange,
            onDayCount = onDayCount,
            onEventCount = onEventCount,
            onTodoCount = onTodoCount,
            footer = footer
        )
    }
}

@Composable
fun DayRow(
    month: YearMonth,
    anchorDate: LocalDate?,
    days: List<LocalDate>,
    showHeader: Boolean,
    onDayCount: (Long) -> Int,
    onEventCount: (Long) -> Int,
    onTodoCount: (Long) -> Int,
    onDateClick: (LocalDate) -> Unit
) {
    // Read during composition, so the today marker only moves when the row recomposes.
    val today = LocalDate.now()
    val textColor = colorResource(id = 2131099920)
    val secondaryTextColor = colorResource(id = 2131099962)
    val todayColor = colorResource(id = 2131100965)
    val selectedColor = colorResource(id = 2131099920)
    val selectedTextColor = colorResource(id = 2131099923)
    val dayDotColor = colorResource(id = 2131099779)
    val eventDotColor = colorResource(id = 2131099927)
    val todoDotColor = colorResource(id = 2131099696)
    val density = LocalDensity.current
    val textSizePx = with(density) { 15.sp.toPx() }
    val dotRadiusPx = with(density) { 2.5.dp.toPx() }
    val dotSpacingPx = with(density) { 4.dp.toPx() }
    val dotOffsetPx = with(density) { 5.dp.toPx() }
    val strokeWidthPx = with(density) { 1.dp.toPx() }

    val cells = days.map { day ->
        val isInMonth = day.month == month.month
        val isToday = day == today
        val isSelected = day == anchorDate
        val millis = day.toEpochMillis()
        val dots = buildList {
            if (onDayCount(millis) != 0) {
                add(dayDotColor)
            }
            if (onEventCount(millis) != 0) {
                add(eventDotColor)
            }
            if (onTodoCount(millis) != 0) {
                add(todoDotColor)
            }
        }
        CalendarDay(day, isSelected, isToday, isInMonth, dots)
    }

    // The Paint is created once per composition and then changed in place: the text size here and
    // the color per cell while drawing.
    val paint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
    }
    // Text size is set again on each composition so that a density change takes effect.
    paint.textSize = textSizePx
    val locale = LocalConfiguration.current.locales[0]
    // The formatter is rebuilt only when the first configured locale changes.
    val formatter = remember(locale) {
        DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(locale)
    }
    val todayLabel = stringResource(id = 2132018841)
    val currentOnDateClick = rememberUpdatedState(onDateClick)

    Box(modifier = Modifier.fillMaxSize()) {
        Canvas(modifier = Modifier
            .fillMaxSize()
            .pointerInput(days) {
                // The cell index is x divided by cell width. Example: 700px wide with 7 days gives
                // 100px cells, so x=350 selects index 3. getOrNull ignores taps that land on an
                // index equal to days.size at the right edge.
                detectTapGestures(onTap = { position ->
                    val index = (position.x / (size.width.toFloat() / days.size)).toInt()
                    days.getOrNull(index)?.let(currentOnDateClick.value)
                })
            }
        ) {
            // An empty cells list draws nothing, because the loop below never runs.
            val cellWidth = size.width / cells.size
            val centerY = size.height / 2F
            cells.forEachIndexed { index, cell ->
                val center = Offset(cellWidth * index + cellWidth / 2F, centerY)
                // Subtracting the stroke width keeps the today outline inside the cell.
                val radius = minOf(cellWidth, size.height) / 2F - strokeWidthPx
                // Selection takes precedence over the today outline; a selected today gets only
                // the filled circle.
                if (cell.isSelected) {
                    drawCircle(color = selectedColor, radius = radius, center = center)
                } else if (cell.isToday) {
                    drawCircle(
                        color = todayColor,
                        radius = radius,
                        center = center,
                        style = Stroke(width = strokeWidthPx)
                    )
                }
                paint.color = when {
                    cell.isSelected -> selectedTextColor
                    cell.isInMonth -> textColor
                    else -> secondaryTextColor
                }.toArgb()
                // Native drawText takes a baseline, and ascent is negative, so subtracting half of
                // ascent plus descent centers the glyphs on center.y.
                drawContext.canvas.nativeCanvas.drawText(
                    cell.date.dayOfMonth.toString(),
                    center.x,
                    center.y - (paint.ascent() + paint.descent()) / 2F,
                    paint
                )
                // Event markers are centered in a row below the day number
                val dotCount = cell.dots.size
                // With n dots the width is n diameters plus n-1 gaps. Example: 3 dots, radius
                // 2.5dp, gap 4dp gives 15+8 = 23dp, and the first center is 11.5-2.5 = 9dp left of
                // center. The coerce gives 0 width for no dots.
                val dotsWidth = dotCount * dotRadiusPx * 2F + (dotCount - 1).coerceAtLeast(0) * dotSpacingPx
                var dotX = center.x - dotsWidth / 2F + dotRadiusPx
                cell.dots.forEach { dotColor ->
                    drawCircle(
                        color = dotColor,
                        radius = dotRadiusPx,
                        center = Offset(dotX, center.y + radius - dotOffsetPx)
                    )
                    dotX += dotRadiusPx * 2F + dotSpacingPx
                }
            }
        }
        // Without this overlay the drawn cells expose no per-day semantics.
        if (showHeader) {
            // Accessibility targets laid over the drawn cells
            Row(modifier = Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = false) { isTraversalGroup = true }
            ) {
                cells.forEach { cell ->
                    key(cell.date) {
                        val label = if (cell.isToday) {
                            formatter.format(cell.date) + ", " + todayLabel
                        } else {
                            formatter.format(cell.date)
                        }
                        Box(modifier = Modifier
                            .weight(1F)
                            .fillMaxHeight()
                            .semantics(mergeDescendants = false) {
                                contentDescription = label
                                // Returning true reports the accessibility click as handled.
                                onClick {
                                    onDateClick(cell.date)
                                    true
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

suspend fun animateOffset(
    offsetAnimatable: MutableState<Float>,
    scaleMaxOffsetAnimatable: Float,
    firstDayInMonthScaleStrategy: MutableState<Boolean>,
    targetOffset: Float
) {
    // The animation starts from the state's current value. Every frame over 200ms writes the value
    // back, so whatever reads the state follows the animation. The call suspends until the
    // animation finishes.
    AnimationState(initialValue = offsetAnimatable.value).animateTo(
        targetValue = targetOffset,
        animationSpec = tween(durationMillis = 200, easing = LinearOutSlowInEasing)
    ) {
        offsetAnimatable.value = value
        val expanded = value > scaleMaxOffsetAnimatable
        // The flag is written only when it actually changes, which avoids redundant state writes
        // on every frame.
        if (firstDayInMonthScaleStrategy.value != expanded) {
            firstDayInMonthScaleStrategy.value = expanded
        }
    }
}

fun launchSettle(
    scaleMinOffsetAnimatable: Float,
    scaleMaxOffsetAnimatable: Float,
    scope: CoroutineScope,
    positionAnimatable: MutableState<Float>,
    firstDayInMonthScaleStrategy: MutableState<Boolean>
) {
    // Snaps to the nearer end, with the minimum taken as negative. Example: with a minimum of
    // -400, an offset of -250 settles at -400 and -150 settles at 0.
    val target = if (positionAnimatable.value < scaleMinOffsetAnimatable / 2F) {
        scaleMinOffsetAnimatable
    } else {
        0F
    }
    // The animation is launched and the function returns at once.
    scope.launch {
        animateOffset(positionAnimatable, scaleMaxOffsetAnimatable, firstDayInMonthScaleStrategy, target)
    }
}

fun dragBy(
    offsetAnimatable: MutableState<Float>,
    scaleMinOffsetAnimatable: Float,
    scaleMaxOffsetAnimatable: Float,
    firstDayInMonthScaleStrategy: MutableState<Boolean>,
    delta: Float
): Float {
    val currentOffset = offsetAnimatable.value
    // The offset is held in the range from the minimum to 0; coerceIn throws if the minimum is
    // above 0.
    val targetOffset = offsetAnimatable.value
        .plus(delta)
        .coerceIn(
            scaleMinOffsetAnimatable,
            0F
        )
    // Returning 0 tells the caller nothing was consumed when the offset is already at a bound.
    if (targetOffset == currentOffset) {
        return 0F
    }
    offsetAnimatable.value = targetOffset
    val expanded = targetOffset > scaleMaxOffsetAnimatable
    if (firstDayInMonthScaleStrategy.value != expanded) {
        firstDayInMonthScaleStrategy.value = expanded
    }
    // Returns the part of delta actually applied. Example: offset -390, minimum -400, delta -30
    // gives a new offset of -400 and a return value of -10.
    return targetOffset - currentOffset
}

fun java.util.Date.toLocalDate(): LocalDate {
    // Uses the device zone, matching toEpochMillis, so a date converted to millis and back gives
    // the same date.
    val zone = ZoneId.systemDefault()
    return Instant.ofEpochMilli(time)
        .atZone(zone)
        .toLocalDate()
}

fun LocalDate.toEpochMillis(): Long {
    val zone = ZoneId.systemDefault()
    // If midnight falls in a time-zone gap, atStartOfDay gives the first valid instant of that
    // day.
    return atStartOfDay(zone)
        .toInstant()
        .toEpochMilli()
}
