/*
 * An empty query clears the results. Otherwise user prompts and visible cards are merged, filtered
 * on name and localName together, and deduplicated by id.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

// Fills the results with the saved templates whose name contains the query
suspend fun TemplateSearchFilterJob(
    tab: NavigationTabsViewModel,
    query: MutableState<String>,
    results: SnapshotStateList<ActionCard>) {

    val searchInput = query.value
    val application = tab.getApplication<android.app.Application>()

    // The match is a case-sensitive substring test. distinctBy keeps the first card for each id,
    // so a user prompt wins over a visible card with the same id.
    val combined: List<ActionCard> = if (searchInput.isEmpty()) {
        emptyList()
    } else {
        val prompts = AppContainer.get(application).userPrompts()
        val shared = AppContainer.get(application).visibleActionCards()
        (prompts + shared)
            .filter { "${it.name}${it.localName}".contains(searchInput) }
            .distinctBy { it.id }
    }

    results.clear()
    results.addAll(combined)
}
