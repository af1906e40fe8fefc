package unnamed

import android.content.Context

// Deletes the template and reloads the tabs
suspend fun TemplateOpenJob(
    context: Context,
    template: ActionCard,
    tab: NavigationTabsViewModel
) {
    DeletePromptsHelper.deletePrompts(context, listOf(UserPrompt(template)))
    // The reload runs after the delete returns, so the tabs reflect the removal.
    tab.loadTabs(context)
}
