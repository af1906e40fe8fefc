package unnamed

import com.lorleto.prirelia.common.glance.QuickCreateWidgetConfigActivity
import kotlinx.coroutines.withContext

internal suspend fun QuickCreateWidgetReloadContinuation(
    activity: QuickCreateWidgetConfigActivity,
    navigator: CalendarNavigator,
): QuickCreateConfigModel? {
    val contentState = activity.content.value as QuickCreateContentState
    val options = contentState.repository.loadOptions()
    val loaderState = activity.content.value as QuickCreateContentState
    val snapshot = withContext(IoDispatcher.instance) { QuickCreateWidgetLoader(loaderState, navigator) }

    // Null when options and snapshot have different uids or the snapshot reports an error, so
    // mismatched data is never combined.
    return if (options.uid != snapshot.uid || snapshot.error) {
        null
    } else {
        QuickCreateConfigModel(options, snapshot)
    }
}
