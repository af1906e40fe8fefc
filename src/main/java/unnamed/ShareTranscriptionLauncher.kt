/*
 * Runs a TranscriptionTextBuilder for this view model and context inside DialogUtils.withLoading,
 * with an empty message.
 */
package unnamed

import android.content.Context

class ShareTranscriptionLauncher(
    private val viewModel: AudioSectionController,
    private val context: Context
) {
    suspend operator fun invoke() {
        val builder = TranscriptionTextBuilder(viewModel, context)
        DialogUtils.withLoading(context, "", builder)
    }
}
