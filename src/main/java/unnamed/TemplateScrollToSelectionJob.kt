package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

// Scrolls to the pending tab, otherwise to the tab of the current selection
suspend fun TemplateScrollToSelectionJob(
    tab: TabState,
    items: SnapshotStateList<TemplateTab>,
    viewModel: NavigationTabsViewModel,
) {
    // With no tabs there is nothing to scroll to.
    if (tab.tabCount == 0) return
    try {
        val pendingScroll = TemplateLibraryState.pendingScroll
        if (pendingScroll.value) {
            // The flag is cleared before scrolling, so the pending scroll applies only once. Any
            // scroll error is only logged.
            pendingScroll.value = false
            tab.scrollTo(3)
        } else {
            val target = items.indexOfFirst { it.id == viewModel.selectedTabId }
            tab.scrollTo(target)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
