/*
 * App widget whose content, for each GlanceId, is the AskAiShortcutAction for that id, supplied
 * inside a WidgetTelemetry.provideWithLifetime call tagged "ask_ai"; the int argument goes
 * straight to GlanceAppWidget.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent

class AskAiGlanceWidget(i: Int) : GlanceAppWidget(i) {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        WidgetTelemetry.provideWithLifetime("ask_ai", id) {
            provideContent {
                AskAiShortcutAction(id).invoke(currentComposer, 0)
            }
        }
    }
}
