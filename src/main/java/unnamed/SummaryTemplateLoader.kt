/*
 * Runs the optional block first, then sets the state's category to the saved template id, or an
 * empty string.
 */
package unnamed

import android.content.Context

class SummaryTemplateLoader(
    private val block: (suspend () -> Any?)?,
    private val context: Context,
    private val state: TopicSelectionState
) {
    suspend fun load() {
        block?.invoke()
        val templateId = SaveDetailUseCase.loadTemplateId(context) ?: ""
        state.category.value = templateId
    }
}
