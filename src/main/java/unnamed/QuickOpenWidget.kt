package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import androidx.compose.runtime.internal.ComposableLambdaImpl

class QuickOpenWidget : WidgetRefreshTarget(0) {
    override val stateDefinition: WidgetStateDefinition = WidgetStateDefinition.Default

    override suspend fun provideGlance(context: Context, calendarNavigator: CalendarNavigator) {
        WidgetTelemetry.provideWithLifetime("quick_open", calendarNavigator) {
            // States are produced on the IO dispatcher, keeping calendar loading off the rendering
            // context.
            val flowOn = flow(QuickOpenStateFlow(context, calendarNavigator))
                .flowOn(Dispatchers.IO)
            // Each state the flow emits triggers a fresh render of the widget content for that
            // state.
            GlanceWidgetFlows.runInContext(flowOn) { state ->
                AppWidgetRefresher(context)
                val widgetId =
                    AppWidgetRefresher.widgetId(calendarNavigator)

                val content =
                    QuickOpenContent(calendarNavigator, state, context, widgetId)
                GlanceWidgetContent.renderWidgetContent(
                    ComposableLambdaImpl(-289707205, true, content)
                )
            }
        }
    }
}
