/*
 * Composes a calendar widget body: an error label when the state carries an error message,
 * otherwise the day list split into height-limited pages. Items are packed in order into each page
 * until their estimated height passes the page limit. A date header row goes in whenever an item's
 * day differs from the previous one, starting from the selected date. The pages go to
 * CalendarWidgetUi.DaySection, followed by a label when the list is empty and empty lists are
 * allowed. Replace groups are opened and closed in matching pairs on both branches.
 */
package unnamed

import android.content.Context
import java.time.LocalDate
import kotlin.math.ceil
import androidx.compose.runtime.Composer

class CalendarStrip(
    val state: CalendarDateRange,
    val context: Context,
    val items: List<CalendarWidgetDayItem>,
    val containerWidth: Long,
    val density: Float,
    val selectedDate: LocalDate,
) : (Transformer, Composer, Int) -> Unit {

    override fun invoke(scope: Transformer, composer: Composer, changed: Int) {
        val color = CalendarWidgetUi.paletteGreen
        val errorMessage = state.errorMessage
        val allowEmpty = state.allowEmpty
        if (errorMessage != null) {
            composer.startReplaceGroup(-451568677)
            val message = context.getString(2132018112)
            LabelledRow.render(message, null, TextStyle2(color, FontSize(TextUnits.sp(13)), null, null, 124), 0, composer, 0, 10)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1113556659)
            val list = items
            // The empty state shows only when empty lists are not allowed; when they are, the
            // label after DaySection is shown instead.
            val showEmpty = !allowEmpty && list.isEmpty()
            if (showEmpty) {
                composer.startReplaceGroup(-451556140)
                CalendarWidgetUi.EmptyState(0, composer)
            } else {
                composer.startReplaceGroup(-1121813602)
            }
            composer.endReplaceGroup()

            // Height left for rows after the fixed header, the spacing and the optional empty state.
            val available = SizeValue.width(containerWidth) - 37.0f
            // If SizeValue.width returns 400 at density 2, this gives 400 - 37 - 96 = 267, or 195
            // when the empty state takes its extra 72.
            val height = (available - 48.0f * density - (if (showEmpty) 36.0f * density else 0.0f)).toInt()
            // Negative space clamps to 0, so no item fits on the page.
            val maxHeight = if (height < 0) 0 else height

            val heights: List<Int> = ListFactory.of(maxHeight)
            val pages = ArrayList<Any?>(CollectionSizes.sizeOrDefault(heights, 10))
            var previousDay = selectedDate
            var index = 0
            // Each height limit becomes one page, and index carries over so that a later page
            // resumes where the previous one stopped.
            for (limit in heights) {
                val rows = ListFactory.newBuilder()
                var used = 0
                // Add entries, with a date header whenever the day changes, until the height is used up.
                while (index < list.size) {
                    val item = list[index]
                    val day = item.day
                    val sameDay = day == previousDay
                    // At density 2, a compact entry needs ceil(36 + 12) = 48 and a full one needs
                    // 72, and a day change adds a 48 header.
                    val itemHeight = ceil((if (item.entry.isCompact) 18.0f else 30.0f) * density + 12.0f).toInt()
                    val headerHeight = if (!sameDay) ceil(24.0f * density).toInt() else 0
                    used = itemHeight + headerHeight + used
                    // The overflowing item is not added and stays at index for the next page; if
                    // the first item alone exceeds the limit, the page stays empty.
                    if (used > limit) {
                        break
                    }
                    if (!sameDay) {
                        rows.add(CalendarRowLayout.ListRow(null, item.day, density, 1))
                    }
                    rows.add(CalendarRowLayout.ListRow(item, null, density, 2))
                    index++
                    previousDay = day
                }
                pages.add(ListFactory.build(rows))
            }
            CalendarWidgetUi.DaySection(pages.toList(), selectedDate, composer, 0)

            // This label is shown only when the list is empty and allowed to be, and it uses the
            // same string resource and style as the error branch.
            if (list.isEmpty() && allowEmpty) {
                composer.startReplaceGroup(-451544357)
                val message = context.getString(2132018112)
                LabelledRow.render(message, null, TextStyle2(color, FontSize(TextUnits.sp(13)), null, null, 124), 0, composer, 0, 10)
            } else {
                composer.startReplaceGroup(-1121813602)
            }
            composer.endReplaceGroup()
            // Closes the outer group opened at the start of this branch.
            composer.endReplaceGroup()
        }
    }
}
