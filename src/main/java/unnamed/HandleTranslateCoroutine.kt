/*
 * Runs one translation request for a batch of transcript segments, using each start as a string
 * id, and feeds results into the processor's translation cache on the main dispatcher.
 * TextSegmentConsumer works on the stream buffer, channel and accumulated results while
 * translateStep runs. Afterwards the whole raw response is parsed once more and sent as the final
 * list.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import unnamed.AiUtils
import unnamed.JsonHelper
import unnamed.TextSegmentConsumer
import unnamed.TranslateModel
import unnamed.TranslateProcessor
import unnamed.TranslateResponseModel
import unnamed.TranscriptSegment

internal suspend fun CoroutineScope.handleTranslateCoroutine(
    segments: List<TranscriptSegment>,
    processor: TranslateProcessor,
    noteId: String,
): Boolean {
    // An empty batch counts as success and never reaches the processor.
    if (segments.isEmpty()) return true

    val currentStarts = segments.mapNotNullTo(mutableSetOf()) { it.start }
    val ordered = segments.map { TranslateModel(it.start.toString(), it.text) }
    // Raw streamed response text
    val rawStream = StringBuilder()
    // A later segment with the same start replaces the earlier one but keeps its position.
    val batchResults = LinkedHashMap<Long, TranscriptSegment>() // keyed by start

    // Conflated channel: latest wins
    val ch = Channel<List<TranscriptSegment>>(Channel.CONFLATED)
    // Consumer merges deltas into the processor's translation cache
    val consumer = launch(Dispatchers.Main.immediate) {
        for (latest in ch) {
            val lastArr = processor.segments.toList()
            val lastMap = lastArr.associateBy { it.start }
            if (latest.isNotEmpty()) {
                for (seg in latest) {
                    // Only starts the processor still holds get text, so segments removed
                    // meanwhile are not written back.
                    if (lastMap[seg.start] != null) {
                        processor.translationCache[seg.start] = seg.text
                    }
                }
            }
            processor.revision.value = System.currentTimeMillis()
        }
    }

    try {
        val ok = processor.translateStep(
            noteId,
            ordered,
            TextSegmentConsumer(rawStream, ch, processor, currentStarts, batchResults)
        )
        ch.send(collectTranslations(processor, rawStream, currentStarts, batchResults))
        // Closing after the final send lets the loop drain it, and join makes sure it is applied
        // before returning. cancel in finally also stops the loop if translateStep throws or the
        // caller is cancelled.
        ch.close()
        consumer.join()    // wait until final processed
        return ok
    } finally {
        ch.cancel()                  // guarantee receive loop stops
    }
}

private fun collectTranslations(
    processor: TranslateProcessor,
    rawStream: StringBuilder,
    currentStarts: Set<Long>,
    batchResults: LinkedHashMap<Long, TranscriptSegment>
): List<TranscriptSegment> {
    val raw = rawStream.toString()
    val repaired = AiUtils.repairJson(raw)

    // Any parse error other than cancellation gives null, so only results already in batchResults
    // are returned.
    val parsed = try {
        JsonHelper.fromJson(TranslateResponseModel::class.java, repaired)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    val translations = parsed?.translated.orEmpty()

    // Per-batch guards:
    // - only apply IDs that exist in this request (currentStarts)
    // - prevent local duplicates within this batch (localSeen)
    val localSeen = HashSet<Long>()
    val mapped = translations.mapNotNull { segment ->
        val id = segment?.id?.toLongOrNull()
        val text = segment?.text
        // With currentStarts {10} and ids "10", "10", "99", the first is kept, the second fails
        // localSeen and the third is not in the request.
        if (segment == null || id == null || text == null || id !in currentStarts || !localSeen.add(id)) {
            null
        } else {
            TranscriptSegment(text, id)
        }
    }
    // Merge into the accumulated results, keyed by start
    mapped.forEach { seg ->
        seg.start?.let { startKey ->
            batchResults[startKey] = seg
        }
    }

    return batchResults.values.toList()
}
