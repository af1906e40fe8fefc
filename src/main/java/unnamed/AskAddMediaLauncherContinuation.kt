package unnamed

import android.content.Context
import android.net.Uri

internal suspend fun AskAddMediaLauncherContinuation(
    launcherState: f4m<AttachmentViewModel>,
    context: Context,
    pendingUris: List<Uri>
) {
    // The view model is read from launcherState when this runs.
    val viewModel = launcherState.value

    viewModel.addImages(context, pendingUris)
}
