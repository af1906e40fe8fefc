/*
 * Starts an audio-only AI content task. `run` resolves a language and packs the constructor's note
 * fields, the selected industry and the given attachments into Params. It passes these to
 * AiAi.preRunTasks together with the client's session store, the language tag and the progress
 * callback. It also passes a ContentFetcher as the API call, which sends each request through
 * callWithDefaults, decoding it as VoiceResponse under the client's session id. The outcome is
 * wrapped in AiTaskResult.
 */
package unnamed

import android.content.Context

internal class AudioToContentTask(
    private val requestedLanguage: String?,
    private val aiClient: ApiClientHolder2,
    private val context: Context,
    private val title: String?,
    private val content: String?,
    private val folderId: String?,
    private val reminderTime: Long?,
    private val languageTag: String?,
    private val onProgress: Function1<Float, Unit>
) {

    suspend fun run(items: List<*>): AiTaskResult {
        // When no language was requested, the region decides: ServerRegion.Google yields the AUTO
        // option and every other region the simplified Chinese option.
        val language = requestedLanguage ?: when (BinaryFieldMath.platformSuffixed) {
            ServerRegion.Google -> LanguageOption.AUTO.value
            else -> LanguageOption.SIMPLIFIED_CHINESE.value
        }

        val params = Params(
            info = aiClient.clientInfo,
            requestedLanguage = language,
            title = title,
            content = content,
            folderId = folderId,
            reminderTime = reminderTime,
            audioOnly = true,
            industry = getSelectedIndustry(context),
            attachments = items
        )

        val result = AiAi.preRunTasks(
            sessionStore = aiClient.sessionStore,
            params = params,
            languageTag = languageTag,
            onProgress = onProgress,
            apiCall = ContentFetcher(aiClient)
        )

        return AiTaskResult(result)
    }

    private class ContentFetcher(
        private val aiClient: ApiClientHolder2
    ) : suspend (ErrorResponse) -> Any? {

        override suspend operator fun invoke(request: ErrorResponse): Any? {
            return ApiRequests.instance.callWithDefaults(
                request,
                VoiceResponse::class.java,
                aiClient.sessionId
            )
        }
    }
}
