/*
 * Renders the quick-create home screen widget. A snapshot flow for this widget is read on the IO
 * dispatcher and handed to a session helper, whose scope feeds the composed content along with the
 * widget's numeric id. Telemetry wraps the whole provide call under the quick_create label and
 * this widget's id.
 */
package unnamed

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class QuickCreateWidget : GlanceAppWidget(0) {
    /**
     * With a single size mode, Glance composes one layout at the widget's minimum size.
     */
    override val sizeMode: SizeMode = SizeMode.Single

    override suspend fun provideGlance(
        context: Context,
        id: GlanceId,
    ) {
        WidgetTelemetry.provideWithLifetime("quick_create", id) {
            observeQuickCreateWidgetSnapshot(context, id)
                .flowOn(Dispatchers.IO)
                .withQuickWidgetSessionSnapshots { scope ->
                    val refreshed = GlanceAppWidgetManager(context).getAppWidgetId(id)
                    // provideContent never returns; the scope's state flow carries newer values.
                    provideContent {
                        QuickCreateContent(id, scope, context, refreshed)
                    }
                }
        }
    }
}
