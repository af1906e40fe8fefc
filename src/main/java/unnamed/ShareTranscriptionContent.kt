/*
 * A suspending action that opens the share sheet for the current transcript. It resolves the audio
 * name and the transcript title, using an empty title when there is no transcript. It then gives
 * each share format its own action, built from the same view model, context and names.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ShareTranscriptionContent(
    private val viewModel: AudioSectionController,
    private val context: Context,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        val audioName = viewModel.resolveAudioName(context)
        // Read once, so the title and the HTML action use the same transcript.
        val transcript = viewModel.currentTranscript.value
        val noteTitle = transcript?.getTitle().orEmpty()
        ShareActionSheetState.requestShare(
            parser = viewModel.markerParser,
            context = context,
            audioName = audioName,
            noteTitle = noteTitle,
            subFrom = "voice_text",
            onShareText = TranscriptionContentAction(scope, viewModel, context, noteTitle, audioName),
            onShareTextMarkdown = ShareTextAction(viewModel, context, noteTitle, audioName),
            onShareAudio = ShareAudioAction(viewModel, context, noteTitle),
            onShareHtml = HtmlExportAction(context, viewModel, transcript),
            onShareDocx = TranscriptionShareAction(scope, viewModel, context)
        )
    }
}
