/*
 * Calls reloadCalendarState with the given calendar state and nothing else.
 */
package unnamed

fun calendarPageEffectOne(calendarState: CalendarState) {
    reloadCalendarState(calendarState)
}
