/*
 * Wires the audio transcription page's pointer input to PointerEventBlock. The handler holds the
 * player section, the transcript buffer, a coroutine scope, the search request state and the
 * section controller. It passes all of them on each time the pointer input coroutine starts.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Pointer input handler that runs [PointerEventBlock] for the audio transcription page.
 */
class PointerInputAudioHandler(
    val audioPlayerState: SentenceSection,
    val coroutineScope: TranscriptBuffer,
    val onAudioTimeUpdate: CoroutineScope,
    val onStartRecording: SearchRequestState,
    val onSelectedTimesUpdate: AudioSectionController,
) : PointerInputEventHandler {
    /**
     * Runs inside the pointer input scope and passes that scope plus two nulls to the awaiter. The
     * fields go into PointerEventBlock in declaration order, which its parameters must follow.
     */
    override suspend fun PointerInputScope.invoke() {
        PointerEventAwaiter.awaitPointerEventScope(
            this,
            null,
            null,
            PointerEventBlock(
                audioPlayerState,
                coroutineScope,
                onAudioTimeUpdate,
                onStartRecording,
                onSelectedTimesUpdate,
            )
        )
    }

}
