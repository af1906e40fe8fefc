package unnamed

import android.content.Context

// Deletes the template and reloads the tabs
suspend fun TemplateOpenJob(
    context: Context,
    template: UserPrompt,
    tab: NavigationTabsViewModel
) {
    DeletePromptsHelper.deletePrompts(context, listOf(TemplateRecord(template)))
    // The reload runs after the delete returns, so the tabs reflect the removal.
    tab.loadTabs(context)
}
