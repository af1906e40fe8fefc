/*
 * Awaits one voice result for the request and writes it into the shared reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun awaitNoteVoiceResult(resultRef: Ref.ObjectRef<VoiceResultState?>, voiceService: NoteRepository2, request: TranscriptionRecord): Boolean {

    val value2 = voiceService.awaitVoiceResult(request)
    resultRef.element = value2

    val state = resultRef.element
    // True only for POLLING; any other state, including null, yields false.
    val continuePolling = state == VoiceResultState.POLLING
    return continuePolling
}
