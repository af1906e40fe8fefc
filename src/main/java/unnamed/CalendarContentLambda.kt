/*
 * Renders one calendar frame: looks up the app widget id for the Glance id and passes it, with the
 * frame and settings, to CalendarWidgetContent.
 */
package unnamed

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent

class CalendarContentLambda(
    private val context: Context,
    private val glanceId: GlanceId,
    private val widget: CalendarWidget,
    private val configManager: ConfigManager,
) : suspend (CalendarWidgetFrame) -> Unit {
    override suspend fun invoke(frame: CalendarWidgetFrame) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        // provideContent does not return, so this call stays suspended until a newer frame cancels
        // it.
        widget.provideContent {
            CalendarWidgetContent(glanceId, frame, configManager, appWidgetId)
        }
    }
}
