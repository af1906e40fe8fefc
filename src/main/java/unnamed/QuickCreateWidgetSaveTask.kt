package unnamed

import com.lorleto.prirelia.common.glance.QuickCreateWidgetConfigActivity
import java.util.concurrent.CancellationException
import androidx.glance.GlanceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the quick-create widget selection off the main thread, reloads the
 * preview and updates the widget. On failure the preview is reloaded and
 * the error flag is raised. Loading always ends, and the activity finishes
 * when [QuickCreateWidgetConfigActivity.pendingShow] is set.
 */
internal class QuickCreateWidgetSaveTask(
    private val activity: QuickCreateWidgetConfigActivity,
    private val selection: GlanceId,
    private val widgetConfig: QuickCreateConfigModel,
    private val updater: QuickCreateWidgetConfig,
) {

    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                QuickCreateSaveSelectionTask(
                    selection = selection,
                    widgetConfig = widgetConfig,
                    updater = updater,
                    activity = activity,
                ).run()
            }

            activity.loadPreview()

            val widget = QuickCreateWidget()
            widget.update(
                activity.applicationContext,
                selection,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            activity.loadPreview()
            activity.hasError.value = true
        } finally {
            activity.setLoading(false)

            if (activity.pendingShow) {
                activity.finish()
            }
        }
    }

    /**
     * Saves the selection only while the stored options still carry the
     * uid of [widgetConfig]'s options.
     */
    internal class QuickCreateSaveSelectionTask(
        private val selection: GlanceId,
        private val widgetConfig: QuickCreateConfigModel,
        private val updater: QuickCreateWidgetConfig,
        private val activity: QuickCreateWidgetConfigActivity,
    ) {
        suspend fun run() {
            val options = widgetConfig.options
            val state = activity.content.value
            // A changed stored uid makes the save a silent no-op. The outer task still reloads the
            // preview and updates the widget as if it succeeded.
            if (state.loadData().uid == options.uid) {
                val state = activity.content.value
                val targetFolderUid = options.uid!!
                withContext(Dispatchers.IO) {
                    WidgetSaveCoroutine(
                        store = state,
                        accountId = targetFolderUid,
                        widgetSelector = updater,
                        widgetIdSource = selection,
                    ).save()
                }
            }
        }
    }
}
