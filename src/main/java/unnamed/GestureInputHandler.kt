/*
 * Pointer handler for a transcription attachment that waits for taps and passes each to a
 * TranscriptionTapHandler built from the coroutine scope, view model, image attachment and
 * deletion callback held here.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Pointer input handler that forwards taps to [TranscriptionTapHandler].
 */
class LongPressGestureHandler(
    private val scope: CoroutineScope,
    private val viewModel: TranscriptionViewModel,
    private val state: ImageAttachment,
    private val onDeleted: suspend (TranscriptionViewModel, String) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = TranscriptionTapHandler(scope, viewModel, state, onDeleted))
    }
}
