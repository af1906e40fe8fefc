/*
 * After the selection loader yields a target language, logs a click event and refreshes the
 * summary. The refresh uses the card for the selected or saved attachment id.
 */
package unnamed

import android.content.Context

class SummaryAttachmentUploader(
    private val selectionLoader: SelectionLoader,
    private val context: Context,
    private val section: AudioSectionController
) {
    suspend fun upload() {
        val targetLanguage = selectionLoader.load() ?: return
        Analytics3.getInstance().logEventSimple(context, "attachment_summary_update_sure_click")
        val attachmentId = SaveDetailUseCase.loadAttachmentId(section.appContext)
        // Precedence is the current marker, then the saved attachment id, then an empty string; no
        // matching card stops the upload.
        val selectedId = section.selectedMarkerId.value ?: attachmentId ?: ""
        val card = AppContainer.getPreferences(context).findCardById(selectedId) ?: return
        RefreshSummary(context, section, targetLanguage, card) { }
    }
}
