/*
 * Fetches the audio transcription for uid, records in isNoSpeech whether it failed for lack of
 * speech, and reloads stableState when status is 3 with an organize result.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * 获取音频转写结果，更新无语音标记；整理结果已就绪时加载字符串列表
 */
private suspend fun TranscriptionStateContinuation(
    uid: String,
    repo: NoteRepository,
    tokenResolver: CachedTokenResolver,
    isNoSpeech: Ref.BooleanRef,
    stableState: Ref.ObjectRef<List<String>>
): Any? {
    val result = AiUtils.getAudioContentResult(repo.application, uid, "audio", tokenResolver)
    // A null result clears the flag rather than leaving its old value.
    isNoSpeech.element = result?.isNoSpeechFailure == true
    if (result?.status == 3 && result.organizeResult != null) {
        stableState.element = repo.loadStringList()
    }
    return result
}
