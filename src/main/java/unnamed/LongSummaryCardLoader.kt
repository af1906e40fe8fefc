/*
 * Opens a topic picker seeded with the saved template selection and the general summary label,
 * then refreshes the summary with the chosen card. The picked id becomes the selected marker once
 * the refresh block runs.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import com.lorleto.prirelia.R

class LongSummaryCardLoader(
    private val context: Context,
    private val section: AudioSectionController,
    private val topicState: TopicSelectionState,
    private val scope: CoroutineScope,
    private val block: (suspend () -> Any?)?
) {
    suspend fun load() {
        val templatePair = SaveDetailUseCase.loadTemplateSelection(context)
        val templateId = templatePair.first
        val templateTitle = templatePair.second
        val fallbackId = SaveDetailUseCase.loadTemplateId(context) ?: ""
        // Precedence is the current marker, then the saved template id, then an empty string.
        val selectedId = section.selectedMarkerId.value ?: templateId ?: ""
        // A null response, such as a dismissed picker, ends the load with no refresh.
        val response = topicState.selectTopic(
            templateTitle,
            context.getString(R.string.text_general_summary),
            fallbackId,
            selectedId,
            TopicSelectionCallback(scope, block, context, topicState)
        ) ?: return
        val targetLanguage = ActionCardComponents.getCurrentTranslateLanguage(context)
        // An id with no matching card also stops here.
        val card = ConfigManager.getInstance(context).findCardById(response) ?: return
        // The block stores the response as the selected marker and saves it as the summary text.
        RefreshSummary(context, section, targetLanguage, card) {
            section.selectedMarkerId.value = response
            section.saveSummaryText(response)
        }
    }
}
