/*
 * Starts an SSE chat request for a query on the application context, passing the request's source
 * and trace id, a callback that shares the cancel flag, and a PCM processor for the recording
 * file.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DeviceSyncInvoker(
    private val request: WearableVoiceAskAiRequest,
    private val callbacks: DeviceSyncCallbacks,
    private val cancelled: Ref.BooleanRef,
    private val file: RecordingFile
) : (ChatQueryRequest, CachedTokenResolver) -> Any? {
    override fun invoke(query: ChatQueryRequest, tokenResolver: CachedTokenResolver): Any? {
        // Runs before the request starts; it may be null.
        request.requireCurrent?.invoke()
        val context = callbacks.owner.context.applicationContext
        return SseChatRequester.startRequest(
            context, query, tokenResolver,
            request.source,
            request.traceId,
            ChatQueryCallback(cancelled, file, request),
            WearableVoiceAskAiPcmProcessor(file, request)
        )
    }
}
