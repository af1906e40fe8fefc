/*
 * Saves a quick-open widget selection on the IO dispatcher, then reloads the configuration screen
 * and refreshes the widget. The inner runner reloads the current widget options. It saves only
 * when their uid matches the settings and, for topic selections, when topics are enabled.
 * Otherwise it returns without error, and the outer run still reloads and updates. Failures reload
 * the config and show the empty state. In every case, saving is switched off afterwards and the
 * activity closes if it is ready.
 */
package unnamed

import androidx.glance.GlanceId
import com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class SaveSelectionRunner(
    private val activity: QuickOpenWidgetConfigActivity,
    private val store: GlanceId,
    private val settings: QuickOpenConfigModel,
    private val kind: QuickOpenType,
    private val key: String,
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                SaveSelectionSyncRunner(
                    activity = activity,
                    store = store,
                    settings = settings,
                    kind = kind,
                    key = key,
                ).run()
            }

            activity.loadConfig()
            QuickOpenWidget().update(activity.applicationContext, store)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            activity.loadConfig()
            activity.isEmptyState.value = true
        } finally {
            // This runs after success, failure and cancellation alike, so the saving flag is
            // always cleared.
            activity.setSaving(false)
            if (activity.isReady) {
                activity.finish()
            }
        }
    }

    private class SaveSelectionSyncRunner(
        private val activity: QuickOpenWidgetConfigActivity,
        private val store: GlanceId,
        private val settings: QuickOpenConfigModel,
        private val kind: QuickOpenType,
        private val key: String,
    ) {
        suspend fun run() {
            val savedWidget = settings.options

            val currentWidget = activity.lazyModel.value.launchLoad().options
            // The loaded widget differs from the one the settings describe, so saving would write
            // to the wrong widget.
            if (currentWidget.uid != savedWidget.uid) {
                return
            }
            // Topic selections only apply when the widget has topics enabled
            if (
            kind == QuickOpenType.TOPIC &&
                !currentWidget.topicsEnabled
            ) {
                return
            }

            saveQuickOpenWidget(
                activity.lazyModel.value,
                savedWidget.uid!!,
                kind,
                store,
                key,
            )
        }
    }
}
