/*
 * Reloads the quick-create widget configuration for a glance ID. It combines data loaded from the
 * activity's content state with a snapshot loaded on the IO dispatcher.
 */
package unnamed

import com.lorleto.prirelia.common.glance.QuickCreateWidgetConfigActivity
import androidx.glance.GlanceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QuickCreateWidgetReloadContinuation(
    activity: QuickCreateWidgetConfigActivity,
    navigator: GlanceId,
): QuickCreateConfigModel? {
    val contentState = activity.content.value
    val options = contentState.loadData()
    val loaderState = activity.content.value
    val snapshot = withContext(Dispatchers.IO) { QuickCreateWidgetLoader(loaderState, navigator).load() }

    // Gives null when the two uids differ or the snapshot reports an error.
    return if (options.uid != snapshot.uid || snapshot.error) {
        null
    } else {
        QuickCreateConfigModel(options, snapshot)
    }
}
