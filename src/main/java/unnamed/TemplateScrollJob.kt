package unnamed

// Scrolls to the tab at the given index
suspend fun TemplateScrollJob(tab: TabState, target: Int) {
    // target is passed on as given, with no range check here.
    tab.scrollTo(target)
}
