/*
 * A suspending block meant for a coroutine launch; it ignores the scope it receives and calls
 * stopConfirmationAndPlayback with the stored view model, attachment and deletion callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs [stopConfirmationAndPlayback] for the transcription sheet.
 */
class TranscriptionSheetReady(
    private val viewModel: TranscriptionViewModel,
    private val state: ImageAttachment,
    private val onDeleted: suspend (TranscriptionViewModel, String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stopConfirmationAndPlayback(viewModel, state, onDeleted)
    }
}
