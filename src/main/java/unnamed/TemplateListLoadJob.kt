package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

// Scrolls to the first tab while a template is selected
suspend fun TemplateListLoadJob(selection: MutableState<TemplateRecord?>, tab: TabState) {
    if (selection.value != null) {
        // Without a selection nothing happens. With one, the scroll runs on the eem.b context.
        withContext(eem.b) {
            TemplateListLoadDelayJob(tab)
        }
    }
}
