/*
 * Glance widget that provides its content inside WidgetTelemetry's lifetime wrapper under the
 * "new_record" key. The content invokes a NewRecordShortcutAction bound to this widget's GlanceId
 * as composable content.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent

class NewRecordGlanceWidget(value: Int): GlanceAppWidget(value){
    override suspend fun provideGlance(context: Context, navigator: GlanceId){
        WidgetTelemetry.provideWithLifetime("new_record", navigator){
            val action = NewRecordShortcutAction(navigator)
            provideContent { action.invoke(currentComposer, 0) }
        }
    }
}
