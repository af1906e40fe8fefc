/*
 * Opens a share request for an audio summary, with the summary text as title and the transcript
 * title as subtitle, and connects the copy, Word, cut, image and note actions. The nested
 * continuations carry out two exports: one creates a markdown note from the audio's metadata. The
 * other builds a docx report from the current transcript behind a loading dialog and then shares
 * it.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class LongSummaryCardContinuation(
    val audioSection: AudioSectionController,
    val summaryState: BooleanState<String>,
    val context: Context,
    val scope: CoroutineScope,
) {
    suspend fun run() {
            // A missing transcript gives an empty subtitle instead of stopping the share.
            val audioTransitTxt =
    audioSection.currentTranscript.value?.title ?: ""
            // The text is read once here, so the copy and Word actions get it as it is now, while
            // the cut, image and note actions get the state itself.
            val summaryTxt = summaryState.value
            audioSection.shareService.requestShare(
                context = context,
                title = summaryTxt,
                subtitle = audioTransitTxt,
                notebooks = "attachment_summary",
                onCopy = CopySummaryAction(scope,
                    audioSection,
 context, audioTransitTxt, summaryTxt),
                onSaveWord = SaveWordSummaryAction(audioSection,
                    context, audioTransitTxt, summaryTxt),
                onCut = CutSummaryAction(audioSection,
                    context, summaryState, 0),
                onCutImage = CutImageSummaryAction(audioSection,
                    context, summaryState, 0),
                onSaveNote = SaveNoteSummaryAction(scope,
                    audioSection, context, summaryState)
            )
        }

    internal class NoteSummaryExportContinuation(
        private val audioSection: AudioSectionController,
        private val context: Context,
        private val audioTransitTxt: String,
        private val summaryTxt: String,
    ) {
        suspend fun run() {
                // A null audio title becomes an empty string, and the recorded and modified dates
                // are passed by name.
                audioSection.shareService.createNote(context, audioSection.audioTitle ?:
        "", audioSection.audioId, "markdown", audioTransitTxt, summaryTxt,
                    dateRecorded = audioSection.recordedDate, dateModified =
        audioSection.modifiedDate)
            }
    }

    internal class SummaryLookupContinuation(
        private val audioSection: AudioSectionController,
        private val context: Context,
        private val summaryState: BooleanState<String>,
    ) {
        suspend fun run() {
            // With no current transcript, no dialog is shown and nothing is shared.
            val transcript = audioSection.currentTranscript.value ?: return
                DialogUtils.withLoading(context, "") {
                    SummaryShareContinuation(context, transcript, summaryState).run()
                }
            }

        internal class SummaryShareContinuation(
            private val context: Context,
            private val transcript: NoteRecord,
            private val summaryState: BooleanState<String>,
        ) {
            suspend fun run() {
                // The report uses the summary value at the moment this runs, after the loading
                // dialog is already open.
                val wordUri = HtmlToDocx.createReport(context, transcript.title, summaryState
        .value, null, null)
                DocxUtils.shareDocx(context, wordUri)
            }
        }
    }
}
