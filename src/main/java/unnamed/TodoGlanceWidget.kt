package unnamed

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

class TodoGlanceWidget : WidgetRefreshTarget(0) {
    override val stateDefinition: TodoWidgetStateDefinition = TodoWidgetStateDefinition

    /**
     * Exact mode gives the content the host's exact size for each layout, not a fixed set of
     * sizes.
     */
    override val sizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        WidgetTelemetry.provideWithLifetime("todo", id) {
            val operation = IncidentDiagnostics.startOperation("glance", "todo_provide", emptyMap())
            try {
                coroutineScope {
                    val applicationContext = context.applicationContext
                    // Eager sharing starts collecting at once, and the StateFlow lives as long as
                    // this coroutineScope, which cannot return while that collection is still
                    // running.
                    val sessionFlow = observeTodoWidgetSnapshot(applicationContext, id, showCompleted = true).stateIn(
                        scope = this,
                        started = SharingStarted.Eagerly,
                        initialValue = TodoWidgetSnapshot(data = TodoWidgetData2(), loading = true)
                    )

                    operation.recordEvent("initial_snapshot_wait", emptyMap())
                    // Suspends past the loading placeholder above, so the content's first frame
                    // always gets real data.
                    val snapshot = sessionFlow.first { !it.loading }
                    operation.recordEvent("initial_snapshot_ready", emptyMap())
                    // Converts the Glance id into the platform's widget id for the content.
                    val widgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
                    operation.recordEvent("provide_content_enter", emptyMap())

                    provideContent {
                        GlanceTheme {
                            TodoWidgetContent(
                                id = id,
                                sessionFlow = sessionFlow,
                                snapshot = snapshot,
                                context = context,
                                widgetId = widgetId
                            )
                        }
                    }
                }
            } catch (cause: CancellationException) {
                // The operation is closed as cancelled before cancellation is allowed to
                // propagate.
                operation.finish("cancelled", emptyMap())
                throw cause
            } catch (cause: Exception) {
                // Only the exception's class name is recorded, not its message.
                operation.finish(
                    "failed",
                    mapOf("error_type" to cause::class.java.simpleName)
                )
                throw cause
            }
        }
    }

    override suspend fun awaitStateUpdate(appWidgetId: AppWidgetId) {
        // Waits for any update holding the lock before changing the sessions.
        todoWidgetMutex.withLock { }
        // update reapplies updatedSessions if another writer changes the state concurrently, so no
        // session change is lost.
        todoWidgetSessions.update { updatedSessions(appWidgetId, it) }
    }
}
