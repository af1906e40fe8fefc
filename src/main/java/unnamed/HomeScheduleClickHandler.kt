/*
 * Handles a tapped calendar event by selecting it in the sheet state with an empty list, then
 * starting the follow-up work in the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeScheduleClickHandler(private val sheetState: CalendarEventSheetState, private val scope: CoroutineScope, private val mainViewModel: MainViewModel) : (CalendarEvent) -> Unit {
    override fun invoke(event: CalendarEvent) {
        sheetState.onEventSelected(event, emptyList())
        val clickCoroutine = ScheduleClickCoroutine(mainViewModel, event, sheetState)
        // launch returns at once, so the selection above always happens before the coroutine runs.
        scope.launch { clickCoroutine.run() }
    }
}
