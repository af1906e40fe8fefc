/*
 * Suspending extension on LongDetailCardState that runs the load, marker restore, parse and apply
 * stages in that order. Each stage first updates `phase` and marks the trace span. The two catch
 * blocks use `phase` to record where the work stopped, then rethrow.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * 加载详情内容：载入快照、（音频/速记）恢复标记图片、解析并应用结果。
 *
 * 各阶段记录到性能追踪；取消或失败时记录所在阶段后重新抛出。
 */
suspend fun LongDetailCardState.fetchContent() {
    val span = PerfTrace.start("audio_detail", "snapshot_load", emptyMap())
    // Updated before each stage so the catch blocks report the stage that was running when the
    // error or cancellation happened.
    var phase = "load"
    try {
        span.mark("load", emptyMap())
        reloadSnapshot()

        if (audioTitle == "audio" || audioTitle == "memo") {
            phase = "restore_markers"
            span.mark("restore_markers", emptyMap())
            val recordId = currentTranscript.value?.id
            // Image ids of the transformed markers, flattened into one list; a null imageIds list
            // counts as empty.
            val firstPartMarkers = MarkerUtils.transformMarkers(rawMarkers).flatMap { it.imageIds ?: emptyList() }
            // The snapshot is reloaded a second time only when a transcript id exists and
            // saveMarkers returns true.
            if (recordId != null && noteRepository.saveMarkers(recordId, firstPartMarkers)) {
                reloadSnapshot()
            }
        }

        phase = "parse"
        span.mark("parse", emptyMap())
        val parse = { parseContent() }
        // Parsing runs on Dispatchers.Default, and the suspend call returns to this coroutine's
        // context afterwards.
        val parsed = withContext(Dispatchers.Default) { parse() }

        phase = "apply"
        span.mark(
            "apply",
            mapOf("entry_count" to parsed.entries.size, "marker_count" to parsed.markers.size)
        )
        runOnMain { applyContent(parsed, span) }
        span.finish("applied", emptyMap())
    } catch (e: CancellationException) {
        // This catch comes before the general Exception catch because CancellationException is
        // itself an Exception; rethrowing keeps the cancellation propagating.
        span.finish("cancelled", mapOf("phase" to phase))
        throw e
    } catch (e: Exception) {
        span.finish("failed", mapOf("phase" to phase, "error_type" to e.javaClass.simpleName))
        throw e
    }

    // Reached only after the apply stage succeeds, because both catch blocks rethrow.
    onContentLoaded()
}
