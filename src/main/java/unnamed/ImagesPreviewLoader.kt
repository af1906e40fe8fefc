package unnamed

/**
 * Suspends while the pager state runs its load step.
 */
private suspend fun imagesPreviewLoader(pagerState: ImagePagerState) {
    pagerState.load()
}
