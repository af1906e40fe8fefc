/*
 * Suspend body for a produce-state scope that prepares a widget session and then sets the scope
 * value to true. It may first load the stored glance state. It does that load before taking the
 * snapshot, so only the writes run inside it. Inside a nested mutable snapshot it writes the
 * widget's minimum size, its options and the loaded state. All these writes become visible
 * together when the snapshot is applied.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot

class AppWidgetSizeSessionContinuation(
    private val widgetSession: AppWidgetSession,
    private val appContext: Context,
    private val sizeState: MutableState<DpSize>,
) : suspend (ProduceStateScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Boolean>) {
        var config: Any? = null
        val session = widgetSession
        // State is loaded only when the session has none yet; without a state definition, config
        // stays null and no state is written later.
        if (session.glanceState.value == null) {
            val stateDefinition = session.widget.stateDefinition
            if (stateDefinition != null) {
                config = session.configManager.getValue(appContext, stateDefinition, session.key)
            } else {
                config = null
            }
        }
        val snapshot = Snapshot.current as? MutableSnapshot
        val nested = snapshot?.takeNestedMutableSnapshot(null, null)
        // Fails when the current snapshot is read-only or not a MutableSnapshot, because nested
        // writes need a mutable parent.
        if (nested == null) {
            error("Cannot create a mutable snapshot of an read-only snapshot")
        }
        try {
            // Until the finally block restores the previous snapshot, every state write below goes
            // into the nested one.
            val prev = nested.makeCurrent()
            try {
                val appWidgetId = widgetSession.id.appWidgetId
                val widgetOptions = widgetSession.options
                // Ids from Int.MIN_VALUE to -2 are fake ids without a real widget behind them
                if (appWidgetId !in Int.MIN_VALUE..-2) {
                    val appWidgetManager = appContext.getSystemService("appwidget") as AppWidgetManager
                    val displayMetrics = appContext.getResources().getDisplayMetrics()
                    val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
                    val size = if (appWidgetInfo == null) {
                        DpSize.Zero
                    } else {
                        // Bit 1 of resizeMode marks horizontal resizing; without it, MAX_VALUE
                        // makes min() fall back to minWidth.
                        val minWidthDpResized = if ((appWidgetInfo.resizeMode and 1) != 0) {
                            appWidgetInfo.minResizeWidth
                        } else {
                            Integer.MAX_VALUE
                        }
                        val minWidthDp = appWidgetInfo.minWidth
                        // Bit 2 marks vertical resizing, handled the same way as width.
                        val minHeightDpResized = if ((appWidgetInfo.resizeMode and 2) != 0) {
                            appWidgetInfo.minResizeHeight
                        } else {
                            Integer.MAX_VALUE
                        }
                        val minHeightDp = appWidgetInfo.minHeight
                        val densityF = displayMetrics.density
                        // Example: minWidth 250, horizontally resizable with minResizeWidth 110,
                        // density 2.75 gives min(250, 110) / 2.75 = 40 dp.
                        DpSize(
                            (Math.min(minWidthDp, minWidthDpResized) / densityF).dp,
                            (Math.min(minHeightDp, minHeightDpResized) / densityF).dp
                        )
                    }
                    sizeState.value = size
                    // Options are fetched only when none are set yet, so options that are already
                    // there are kept.
                    if (widgetOptions.value == null) {
                        widgetOptions.value = appWidgetManager.getAppWidgetOptions(appWidgetId)
                    }
                }
                if (config != null) {
                    widgetSession.glanceState.value = config
                }
                scope.value = true
            } finally {
                Snapshot.restoreCurrent(prev)
            }
            // Commits all writes at once; check() throws if the apply failed, for example on a
            // conflicting write.
            nested.apply().check()
        } finally {
            // The nested snapshot is disposed whether applying succeeds or throws.
            nested.dispose()
        }
    }
}
