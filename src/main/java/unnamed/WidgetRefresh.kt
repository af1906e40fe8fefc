/*
 * Refreshes the app's two home-screen widget types and offers small coroutine helpers around that
 * work. refreshWidgets looks up placed widget IDs per receiver and updates each one separately,
 * logging failures instead of throwing, while cancellation is always rethrown so callers can stop
 * it. observeWithRetry reruns a block after a one-second pause until it finishes normally.
 * generation is a counter that bumpGeneration raises atomically, and runInContext collects a flow
 * alongside a block in one scope.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.lorleto.prirelia.common.glance.QuickCreateWidgetReceiver
import com.lorleto.prirelia.common.glance.QuickOpenWidgetReceiver
//w import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Starts at zero; each bumpGeneration call adds one.
 */
val generation = MutableStateFlow(0L)

val refreshing = AtomicBoolean(false)

fun launchInScope(
    scope: CoroutineScope,
    block: suspend () -> Unit,
) {
    // Fire-and-forget: the caller gets no Job and cannot await or cancel this block individually.
    scope.launch { block() }
}

@Suppress("TooGenericExceptionCaught")
suspend fun refreshWidgets(context: Context) {
    try {
        val appWidgetManager = AppWidgetManager.getInstance(context)

        val openIds =
            appWidgetManager.getAppWidgetIds(
                ComponentName(context, QuickOpenWidgetReceiver::class.java),
            )

        val createIds =
            appWidgetManager.getAppWidgetIds(
                ComponentName(context, QuickCreateWidgetReceiver::class.java),
            )

        // Skips creating the Glance manager when no widget of either type is placed.
        if (openIds.isEmpty() && createIds.isEmpty()) {
            return
        }

        val updater = GlanceAppWidgetManager(context)

        // Each widget has its own try, so one failing update does not stop the rest; create
        // widgets are refreshed before open widgets.
        createIds.forEach { appWidgetId ->
            try {
                QuickCreateWidget().update(
                    context,
                    updater.getGlanceIdBy(appWidgetId),
                )
            } catch (e: CancellationException) {
                // Rethrown so cancellation keeps propagating instead of being logged as a failure.
                throw e
            } catch (e: Exception) {
                DebugLog.logMessage(
                    "QuickCreateWidget refresh failed: ${e::class.java.simpleName}",
                    "OnPrireLia",
                )
            }
        }

        openIds.forEach { appWidgetId ->
            try {
                QuickOpenWidget().update(
                    context,
                    updater.getGlanceIdBy(appWidgetId),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DebugLog.logMessage(
                    "QuickOpenWidget refresh failed: ${e::class.java.simpleName}",
                    "OnPrireLia",
                )
            }
        }
    } catch (e: CancellationException) {
        // The outer catch covers failures in the lookups above, such as getting the manager or
        // IDs.
        throw e
    } catch (e: Exception) {
        // Only the exception's class name is logged, not its message.
        DebugLog.logMessage(
            "QuickOpenWidget host refresh failed: ${e::class.java.simpleName}",
            "OnPrireLia",
        )
    }
}

@Suppress("TooGenericExceptionCaught")
suspend fun observeWithRetry(block: suspend () -> Unit) {
    // Loops without a limit: a block that keeps failing is retried every second until cancelled.
    while (true) {
        try {
            block()

            // Normal completion of block ends the loop; only exceptions lead to a retry.
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DebugLog.logMessage(
                "QuickOpenWidget observer retry: ${e::class.java.simpleName}",
                "OnPrireLia",
            )

            // delay is cancellable, so cancelling during the pause also ends the loop.
            delay(1000)
        }
    }
}

fun bumpGeneration() {
    // update retries its compare-and-set, so concurrent bumps are not lost: two calls from 0 give
    // 2.
    generation.update { it + 1 }
}

//w fun isSyncPaused(context: Context): Boolean {
//w     val syncManager =
//w         EntryPointAccessors
//w             .fromApplication(
//w                 context.applicationContext,
//w                 AppEntryPoint::class.java,
//w             )
//w             .syncManager()

//w     // Paused only when no sync is running and the status is not METADATA.
//w     return !syncManager.syncRunning.state.value &&
//w         syncManager.syncState.value.status != SyncStatus.METADATA
//w }

suspend fun runInContext(
    flow: Flow<*>,
    block: suspend CoroutineScope.() -> Unit,
) {
    // coroutineScope waits for the launched collection too, so this returns only after block
    // finishes and the flow completes; a failure in either cancels the other.
    coroutineScope {
        flow.launchIn(this)
        block()
    }
}
