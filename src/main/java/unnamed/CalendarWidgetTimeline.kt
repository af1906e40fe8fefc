/*
 * Immutable snapshot of one calendar widget window, its event placements, overflow indicators and
 * represented event identities.
 */
package unnamed

internal data class CalendarWidgetTimeline(
    val window: CalendarWidgetWindow,
    val placements: ArrayList<CalendarEventPlacement>,
    val overflow: ArrayList<CalendarOverflowIndicator>,
    val represented: LinkedHashSet<CalendarEventIdentity>,
)
