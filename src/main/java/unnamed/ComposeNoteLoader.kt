package unnamed

suspend fun composeNoteLoader(
    viewModel: NoteViewModel2,
    uiState: ViewModel2,
    listState: RevealDrawerState,
    onDone: MainRootViewModel,
) {
    // Nothing to do without a pending selection
    if (viewModel.selectedTag.value == null) return
    uiState.isLoading.value = false
    uiState.hasError.value = false

    uiState.events.emit(
        null
    )
    // The drawer is animated back to the start only when it is open; otherwise this step is
    // skipped.
    if (listState.isOpen()) listState.animateToStart()

    onDone.openFeed()

    // Move the pending selection over and clear it
    viewModel.selectedFolder.value = viewModel.selectedTag.value
    // Cleared only after being copied above; swapping these two lines would set selectedFolder to
    // null.
    viewModel.selectedTag.value = null
}
