/*
 * Forwards each emitted Boolean into the calendar state's loading flag.
 */
package unnamed

class BooleanStateCollector(private val calendarState: CalendarState) : owg<Boolean> {
    override suspend fun emit(value: Boolean) {
        calendarState.loadingState.value = value
    }
}
