/*
 * Hands the stored dates to the suspend callback read from the holder at call time.
 */
package unnamed

import java.time.LocalDate

public class CalendarDayCollector(private val flow: ValueHolder<suspend (List<LocalDate>) -> Unit>, private val days: List<LocalDate>) {
    suspend operator fun invoke() {
        val callback = flow.value
        callback(days)
    }
}
