/*
 * Pairs a calendar day item with its top offset, height, column index and column count.
 */
package unnamed

internal data class CalendarWidgetPlacement(
    val item: CalendarWidgetDayItem,
    val top: Float,
    val height: Float,
    val column: Int,
    val columns: Int,
)
