package unnamed

/**
 * Suspends while the pager state runs its refresh step.
 */
private suspend fun previewRefresher(pagerState: ImagePagerState) {
    pagerState.refresh()
}
