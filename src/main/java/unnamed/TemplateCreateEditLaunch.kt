/*
 * Logs a click event, opens the template editor with the given content, then suspends until
 * TemplateResults emits. onDone is called only if that result is an Added action.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateAction
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateEditorActivity
import kotlinx.coroutines.flow.first

class TemplateCreateEditLaunch(
    private val context: Context,
    private val content: String,
    private val onDone: () -> Unit,
) {

    suspend fun invoke() {
        // The event is sent with an empty parameter map.
        Analytics3.logEvent(
            context,
            "template_create_edit_click",
            emptyMap()
        )

        val intent = Intent(context, TemplateEditorActivity::class.java)

        intent.putExtra("content", content)

        context.startActivity(
            intent
        )

        // Wait for the editor to report its result
        val result = TemplateResults.results.first()

        // Any other result still ends the wait, but onDone is skipped.
        val resultIsAdded = result is TemplateAction.Added

        if (resultIsAdded) {
            onDone()
        }
    }
}
