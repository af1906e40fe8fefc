package unnamed

// Collects the list position pairs and forwards them to the explore progress collector
suspend fun skillLibraryCollectCoroutine(
    viewModel: ListConfig,
    isExploring: Boolean,
    mode: SkillTab,
    showTips: Boolean,
    expanded: Boolean,
    onExplore: () -> Unit) {
    // Suspends until the flow completes. The collector captures these flag values once.
    uwg.i(uru.p(ListPositionProvider(viewModel))).collect(ExploreProgressCollector(isExploring, mode, showTips, expanded, onExplore))
}
