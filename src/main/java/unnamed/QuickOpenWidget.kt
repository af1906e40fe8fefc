/*
 * Glance widget that, inside a "quick_open" telemetry lifetime, observes widget snapshots off the
 * main thread and renders QuickOpenContent with each state that withQuickWidgetSessionSnapshots
 * hands to its block.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition

class QuickOpenWidget : WidgetRefreshTarget(0) {
    /**
     * Widget state is kept in the preferences-backed Glance store.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, calendarNavigator: GlanceId) {
        WidgetTelemetry.provideWithLifetime("quick_open", calendarNavigator) {
            val flowOn = observeQuickOpenWidgetSnapshot(context, calendarNavigator)
                .flowOn(Dispatchers.IO)
            flowOn.withQuickWidgetSessionSnapshots { state ->
                val manager = GlanceAppWidgetManager(context)
                // Maps the Glance id to the platform's integer widget id for the content.
                val widgetId =
                    manager.getAppWidgetId(calendarNavigator)

                provideContent {
                    QuickOpenContent(calendarNavigator, state, context, widgetId)
                }
            }
        }
    }
}
