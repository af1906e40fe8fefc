package unnamed

import android.content.Context

// Saves the template as a custom card and reloads the tabs
suspend fun TemplateInstallJob(
    context: Context,
    template: ActionCard,
    tab: NavigationTabsViewModel
) {
    AppContainer.get(context).saveCustomCard(template)
    // The reload runs after the save, so the tabs include the new card.
    tab.loadTabs(context)
}
