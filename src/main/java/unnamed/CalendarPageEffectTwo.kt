/*
 * Calls reloadCalendarState with the given calendar state and nothing else.
 */
package unnamed

fun calendarPageEffectTwo(items: List<*>, calendarState: CalendarState) {
    reloadCalendarState(calendarState)
}
