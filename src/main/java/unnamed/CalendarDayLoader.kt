/*
 * Turns calendar state into a snapshot flow, buffers it and collects it with an action that
 * forwards the fixed dates to the holder's current callback.
 */
package unnamed

import java.time.LocalDate

public class CalendarDayLoader(private val state: StateHolder2, private val flow: ValueHolder<suspend (List<LocalDate>) -> Unit>, private val days: List<LocalDate>) {
    suspend operator fun invoke() {
        val source = SnapshotFlows.fromState(CalendarStateReader(state))
        val action = CalendarDayCollector(flow, days)
        FlowBuffers.buffer(source, -1).collect(ActionCollector(action))
    }
}
