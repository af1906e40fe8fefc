/*
 * A lambda that chooses its work by kind. With kind 0 it treats target as an
 * AudioSectionController and builds an AudioContentSnapshot from its fields. Any other kind treats
 * target as a no-argument function, calls it and returns Unit. A target that does not fit its kind
 * fails at the cast with a ClassCastException.
 */
package unnamed

class TranscriptStateBuilder(private val target: Any, private val kind: Int) : () -> Any?
{
    override fun invoke(): Any
    {
        return when (kind) { 0 -> {
            val transform = target as AudioSectionController
            // markerRuns is computed once and used both to build the sections and in the snapshot.
            val markerRuns = transformMarkers(transform.markerEncoding)
            val sections = getSectionDisplayItems(
                transform.appContext,
                transform.recordedDate,
                transform.dispatchAction,
                transform.summaryPromptId,
                transform.sectionPromptId,
                markerRuns,
            )
            val audioSentences = transformSpeakerIdMap(transform.saveOriginalText)
            val noteSentences = transformModifiers(transform.rebuildSectionItems, transform.saveSummaryText)
            val audioFilePath = transform.getAudioPath()
            // The transcript text comes from summaryPromptId, the same value passed to
            // getSectionDisplayItems above.
            val transcriptText = transform.summaryPromptId
            val transcriptStatus = transform.lastError
            val translatedText = transform.translatedText
            val translatedTextPartial = transform.noteText
            // A status that is still in progress is reported as paused in the snapshot. Every
            // other status passes through unchanged.
            val transcriptStatusNormalized = if (transcriptStatus == TranscriptStatus.IN_PROGRESS.value) {
                TranscriptStatus.PAUSED.value
            } else {
                transcriptStatus
            }
            val transcriptSentences = transcriptText.parseAudioSentences()
            // Translated sentences are keyed by start time. If two sentences share a start,
            // associate keeps the later one.
            val translatedSentences = translatedTextPartial.parseAudioSentences()
                .associate { sentence -> sentence.start to sentence.text }
            AudioSectionController.AudioContentSnapshot(
                markerRuns = markerRuns,
                sections = sections,
                audioSentences = audioSentences,
                noteSentences = noteSentences,
                audioFilePath = audioFilePath,
                transcript = TranslationSnapshot(
                    transcriptStatus = transcriptStatusNormalized,
                    noteText = translatedText,
                    transcriptSentences = transcriptSentences,
                    translatedSentences = translatedSentences,
                ),
            )
        }

        else -> {
            val action = target as () -> Unit
            action()
            Unit
        }
    }
    }
}
