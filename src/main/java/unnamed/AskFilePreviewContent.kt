/*
 * Hosts the preview screen inside an activity, handing AskPreview the request state, the
 * activity's store and a close callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lorleto.prirelia.common.ui.ask.AskFilePreviewActivity
import com.lorleto.prirelia.common.ui.ask.AskPreview

// setContent 内的 Compose lambda：把预览状态、noteRepository 和回调交给 AskPreview
class AskFilePreviewContent(private val state: AskFilePreviewRequest, private val activity: AskFilePreviewActivity) {
    /**
     * Delegates to invoke(), so the UI can be passed where a composable lambda value is expected.
     */
    val content: @Composable () -> Unit = { invoke() }

    @Composable
    operator fun invoke() {
        // The finish callback is remembered with the activity as its key, so recompositions keep
        // the same instance.
        AskPreview(state, activity.store, remember(activity) { { activity.finish() } })
    }
}
