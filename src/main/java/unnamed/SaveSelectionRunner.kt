package unnamed

import com.lorleto.prirelia.common.glance.QuickOpenWidgetConfigActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

private class SaveSelectionRunner(
    private val activity: QuickOpenWidgetConfigActivity,
    private val store: ObsidianVaultStore,
    private val settings: AppSettings,
    private val kind: QuickOpenNoteKind,
    private val key: String,
) {
    /**
     * Runs the save on the IO dispatcher, then reloads the config and redraws the widget. On
     * failure it reloads the config and marks the screen empty. Saving is cleared in every case,
     * and an active activity is finished.
     */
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

            QuickOpenWidgetConfigActivity.loadConfig(activity)
            QuickOpenWidget().provideGlance(activity.applicationContext, store)
        } catch (error: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the generic catch below.
            throw error
        } catch (error: Exception) {
            QuickOpenWidgetConfigActivity.loadConfig(activity)
            activity.isEmpty.value = true
        } finally {
            activity.setSaving(false)
            if (activity.isActive) {
                activity.finish()
            }
        }
    }

    private class SaveSelectionSyncRunner(
        private val activity: QuickOpenWidgetConfigActivity,
        private val store: ObsidianVaultStore,
        private val settings: AppSettings,
        private val kind: QuickOpenNoteKind,
        private val key: String,
    ) {
        suspend fun run() {
            val savedWidget = settings.vaultId

            val currentWidget = activity.repository.load()
            // Nothing is saved when the stored widget differs from the one the repository loaded.
            if (currentWidget.widgetId != savedWidget.widgetId) {
                return
            }
            // Topic selections only apply when the widget has topics enabled
            if (
            kind == QuickOpenNoteKind.TOPIC &&
                !currentWidget.topicsEnabled
            ) {
                return
            }

            activity.repository.updateSelection(
                widgetId = savedWidget.widgetId,
                kind = kind,
                store = store,
                key = key,
            )
        }
    }
}
