package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

// Deletes the template, reloads the tabs and stores the time of the change
suspend fun TemplateSearchOpenJob(
    context: Context,
    template: ActionCard,
    tab: NavigationTabsViewModel,
    lastUpdated: MutableState<Long>
) {
    DeletePromptsHelper.deletePrompts(context, listOf(UserPrompt(template)))
    tab.loadTabs(context)

    // The timestamp is written after the reload, so anything keyed on it sees the updated tabs.
    lastUpdated.value = System.currentTimeMillis()
}
