/*
 * Refreshes every calendar widget each time the flow from uwg.h emits. start suspends while that
 * flow is collected, handing each value to CalendarWidgetCollector. The collector ignores the
 * value and finds the current widget ids. When there are ids, it bumps TraceEvents.seq once, then
 * updates each widget with a single CalendarWidget instance.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.lorleto.prirelia.common.glance.CalendarWidgetReceiver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CalendarWidgetStartJob(private val context: Context) {

    suspend fun start() {
        uwg.h(TraceEvents.refreshEvents, 350L)
            .collect(CalendarWidgetCollector(context))
    }

    class CalendarWidgetCollector(private val context: Context) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            val ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, CalendarWidgetReceiver::class.java))

            // With no widgets placed, the collector returns before seq is incremented, so the
            // counter only moves when an update will run.
            if (ids.isEmpty()) {
                return
            }

            // Uses update, so the increment happens as an atomic read-modify-write on the state
            // flow.
            TraceEvents.seq.update { it + 1 }
            val widget2 = CalendarWidget()

            // A failing widget is logged and the remaining widgets are still updated
            for (id in ids) {
                try {
                    widget2.update(context, AppWidgetId(id))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    DebugLog.logMessage("CalendarWidget update failed: ${e.javaClass.simpleName}", "OnPrireLia")
                }
            }
        }
    }
}
