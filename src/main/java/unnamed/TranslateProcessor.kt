package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/** Performs sentence translation for the current transcript snapshot. */
class TranslateProcessor(context: Context) : CoroutineScope {
    val scope = ScopeFactory.create()
    val translateStep: suspend (String, List<TranscriptSegment>, (ServerEvent) -> Unit) -> Any? =
        { service, items, emit -> AiUtils.translateSentences(context, service, items, emit) }

    var job: Job? = null

    val languageInit: suspend () -> Unit = {
        TranslationService.translateWithConfirm(context, AppContainer.getPreferences(context).getTranslateLanguage() ?: "")
    }

    val mutex = Mutex()
    var translator: suspend (String, String?, String?) -> Unit = { _, _, _ -> }

    @Volatile
    var segments: List<TranscriptSegment> = emptyList()
    val statusFlow = FlowBuilder.state<String?>(null)
    val sourceFlow = FlowBuilder.state<String?>(null)
    val translationCache = StateMap<Long, String>()
    val revision = MutableFlowFactory.create(0L)

    /** Cancels active translation work and starts a new coroutine with supplied block. */
    fun restartWith(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
        // The previous job is cancelled before its reference is replaced.
        job?.cancel()
        job = launch(block = block)
    }

    /** Translates segments in chunks until text is fully translated or translation fails. */
    suspend fun runTranslation() {
        // Without a source value, the status and callback are left untouched.
        val editorId = sourceFlow.value ?: return
        statusFlow.value = TranslationStatus.IN_PROGRESS.value

        languageInit()
        runTranslator()
        while (true) {
            val pending = pendingSegments()
            if (pending.isEmpty()) break

            // At most 10 segments go into each chunk.
            val chunk = pending.take(10)
            val completed = ScopeFactory.runScoped(HandleTranslateCoroutine(chunk, this, editorId))
            // Stop when the chunk fails or the pending count does not shrink, so the loop cannot
            // spin forever. For example, 25 pending must drop below 25 after a chunk.
            if (!completed || pendingSegments().size >= pending.size) {
                statusFlow.value = TranslationStatus.FAILED.value
                runTranslator()
                return
            }
            runTranslator()
        }

        // A FAILED status set while the loop ran is kept and not overwritten with COMPLETED.
        if (statusFlow.value == TranslationStatus.FAILED.value) return
        statusFlow.value = TranslationStatus.COMPLETED.value
        runTranslator()
    }

    /** Returns source segments that do not yet have a cached translation. */
    fun pendingSegments(): List<TranscriptSegment> {
        // A segment counts as pending while no translation is cached under its start. Segments
        // sharing a start share one entry.
        return segments.toList().filterNot { translationCache[it.start] != null }
    }

    /** Serializes the cached translations back into the canonical segment payload. */
    fun serializeSegments(): String {
        // Only segments with a cached translation are included, kept in segment order, with the
        // translation as their text.
        val updated = segments.toList().mapNotNull { segment -> translationCache[segment.start]?.let { segment.start to it } }
            .map { (start, text) -> TranscriptSegment(text = text, start = start) }
        return JsonUtils.json.toJson(updated)
    }

    /** Replays the latest snapshot of translation state through the registered translator callback. */
    suspend fun runTranslator() {
        // Callback calls run one at a time, so snapshots never interleave.
        mutex.withLock {
            translator(serializeSegments(), sourceFlow.value, statusFlow.value)
        }
    }

    /**
     * Coroutines launched here belong to `scope`, so cancelling it cancels them.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
