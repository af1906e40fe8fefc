/*
 * Builds a DOCX from the transcript and shares it. The file is titled with the transcript title,
 * or empty when there is none. Its body is the translate processor's value, followed by the
 * sentence text of each Section segment in order.
 */
package unnamed

import android.content.Context

class TranscriptionTextBuilder(
    private val viewModel: AudioSectionController,
    private val context: Context
) {
    suspend operator fun invoke() {
        val filename = viewModel.currentTranscript.value?.getTitle().orEmpty()
        // Sentences are joined with no separator, and segments of other kinds are skipped.
        val htmlBody = buildString {
            append(viewModel.getTranslateProcessor.value)
            viewModel.applyTranslations
                .filterIsInstance<TranscriptionSegment.Section>()
                .flatMap { it.section.sentences }
                .forEach { append(it.text) }
        }

        val docxFile = HtmlToDocx.writeDocxFile(
            context = context,
            title = filename,
            htmlContent = htmlBody,
            resolveImageBitmap = TranscriptSectionExporter(0, viewModel, context)
        )

        DocxUtils.shareDocx(context, docxFile)
    }
}
