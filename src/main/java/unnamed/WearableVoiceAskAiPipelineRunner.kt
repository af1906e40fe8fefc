/*
 * Runs speech-to-text on a local audio file. It passes the file's absolute path, the application
 * context, an empty list, and the session's initial prompt and personal memory to
 * AiUtils.audioToTextChecked.
 */
package unnamed

import android.content.Context
import java.io.File

/**
 * 手表端语音 Ask-AI：本地音频文件 → [AiUtils.audioToTextChecked]。
 */
suspend fun runVoiceAskAiPipeline(
    appContext: Context,
    audioFile: File,
    session: AskAiSession,
): StandardResult<String> {
    return AiUtils.audioToTextChecked(
        appContext.applicationContext,
        audioFile.absolutePath,
        emptyList(),
        session.initialPrompt,
        session.personalMemory,
    )
}
