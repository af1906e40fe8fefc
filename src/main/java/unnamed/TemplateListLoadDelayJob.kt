package unnamed

// Scrolls to the first tab
suspend fun TemplateListLoadDelayJob(tab: TabState) {
    // Always targets index 0, whatever is selected.
    tab.scrollTo(0)
}
