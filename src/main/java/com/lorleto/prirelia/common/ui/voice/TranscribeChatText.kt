package com.lorleto.prirelia.common.ui.voice

import kotlinx.coroutines.coroutineScope

suspend fun transcribeChatText(
    request: VoiceInputState.TranscribeRequest,
    service: VoiceInputService,
): String {
    val files = request.files
    // Convert the raw recording only when the target file hasn't been produced yet
    if (!files.target.exists()) {
        AudioConverter.convertPcmToM4aDefaults(
            entryPoint = EntryPoint.VOICE_SERVICE,
            sourcePath = files.source.path,
            targetAbsPath = files.target.path,
        )
    }
    // Recordings that are too short produce no text
    if (files.target.path.readDurationMs() < 100L) return ""
    val transcriber = VoicePolisher(service.applicationContext)
    // The result is returned only after every coroutine started inside has finished, and a failure
    // in any of them cancels the others and is rethrown here.
    return coroutineScope {
        transcribeAudio(
            audioFile = files.target,
            transcriber = transcriber,
            sessionId = request.sessionId,
            durationFromActionMs = request.durationMs,
        )
    }
}
