/*
 * Runs a widget session: gets settings and the calendar data source from the application context,
 * then collects frames loaded on the IO dispatcher and renders each one.
 */
package unnamed

import android.content.Context
import androidx.glance.GlanceId
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProvideGlanceLambda(
    private val context: Context,
    private val glanceId: GlanceId,
    private val widget: CalendarWidget,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val appContext = context.applicationContext
        val configManager = ConfigManager.getInstance(appContext)
        val dataSource =
            EntryPointAccessors.fromApplication(appContext, CalendarDataSource::class.java)
        // Only upstream loading moves to IO; rendering stays in the collector's context.
        val frames =
            flow(
                FramesFlowLambda(
                    configManager = configManager,
                    context = appContext,
                    dataSource = dataSource,
                ),
            )
                .flowOn(Dispatchers.IO)
        // provideContent does not return, so collectLatest's cancellation is what lets a newer
        // frame replace the one shown.
        frames.collectLatest(
            CalendarContentLambda(
                context = appContext,
                glanceId = glanceId,
                widget = widget,
                configManager = configManager,
            ),
        )
    }
}
