package unnamed

class PublishedLayoutGridRefresh(
    private val viewModel: NoteViewModel2
) {
    suspend operator fun invoke(scope: CoroutineScope3) {
        // Each invocation triggers another load; callers control how often it fires.
        viewModel.loadMorePublishRecords()
    }
}
