/*
 * Defines the calendar widget: Glance calls provideGlance for each widget id, which runs
 * ProvideGlanceLambda under WidgetTelemetry with the "calendar" tag.
 */
package unnamed

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.state.PreferencesGlanceStateDefinition

class CalendarWidget : GlanceAppWidget(0) {

    /**
     * Content is composed for the exact size reported.
     */
    override val sizeMode: SizeMode.Exact =
        SizeMode.Exact

    override val stateDefinition = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        WidgetTelemetry.provideWithLifetime("calendar", id, ProvideGlanceLambda(context, id, this))
    }
}
