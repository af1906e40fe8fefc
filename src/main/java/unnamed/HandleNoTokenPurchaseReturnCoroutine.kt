package unnamed

// Handles a purchase return without a token by requesting the user profile
private suspend fun NoteDetailViewModel.handleNoTokenPurchaseReturnCoroutine() =
    syncManager.requestUserProfile()
