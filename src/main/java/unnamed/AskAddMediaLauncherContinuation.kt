/*
 * Hands the pending URIs, with the context, to whichever attachment view model the launcher state
 * holds when this runs.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

internal suspend fun AskAddMediaLauncherContinuation(
    launcherState: MutableState<AttachmentViewModel>,
    context: Context,
    pendingUris: List<Uri>
) {
    val viewModel = launcherState.value

    viewModel.addImages(context, pendingUris)
}
