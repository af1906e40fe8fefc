package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

// Fills the results with the saved templates whose name contains the query
suspend fun TemplateSearchFilterJob(
    tab: NavigationTabsViewModel,
    query: MutableState<String>,
    results: SnapshotStateList<UserPrompt>) {

    val searchInput = query.value
    val application = tab.application

    // An empty query yields no results rather than every template.
    val combined: List<UserPrompt> = if (searchInput.isEmpty()) {
        emptyList()
    } else {
        val prompts = AppContainer.get(application).userPrompts()
        val shared = ConfigManager.factory(application).userSettings()
        (prompts + shared)
            .filter { "${it.name}${it.localName}".contains(searchInput) }
            .distinctBy { it.id }
    }

    // Results are replaced only after filtering has finished.
    results.clear()
    results.addAll(combined)
}
