package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.glance.appwidget.updateAll
import com.lorleto.prirelia.common.glance.TodoWidgetReceiver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class TodoWidgetCollector(
    private val todoWidget: BaseApplication
) : FlowCollector<Unit> {

    override suspend fun emit(countEmission: Unit) {
        // This is marked before the widget check, so the signal is recorded even when no widget is
        // placed.
        TodoWidgetSignals.markUpdated()
        try {
            val widgetComponent = ComponentName(todoWidget, TodoWidgetReceiver::class.java)
            val count = AppWidgetManager.getInstance(todoWidget).getAppWidgetIds(widgetComponent)
            // With no placed widgets, the Glance update is skipped.
            if (count.isEmpty()) return
            TodoGlanceWidget().updateAll(todoWidget)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DebugLog.logMessage("TodoWidget refresh failed: ${e.message}", "OnPrireLia")
        }
    }
}
