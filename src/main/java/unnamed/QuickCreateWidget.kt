package unnamed

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class QuickCreateWidget : GlanceAppWidget(0) {
    /**
     * Single mode composes one layout, not one per reported size.
     */
    override val sizeMode: SizeMode = SizeMode.Single

    override suspend fun provideGlance(
        context: Context,
        id: GlanceId,
    ) {
        WidgetTelemetry.provideWithLifetime("quick_create", id) {
            // The flow's producer runs on Dispatchers.IO, off the caller's thread.
            flow(faq(context, id, null))
                .flowOn(Dispatchers.IO)
                .collectLatest { scope ->
                    val refreshed = GlanceAppWidgetManager(context).getAppWidgetId(id)
                    // provideContent never returns; collectLatest cancels it when a newer value
                    // arrives.
                    provideContent {
                        QuickCreateContent(id, scope, context, refreshed)
                    }
                }
        }
    }
}
