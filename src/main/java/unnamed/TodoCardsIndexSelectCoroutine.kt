package unnamed

suspend fun TodoCardsIndexSelectCoroutine(loader: BillingItemLoader, targetIndex: Int): Int? {
    // Suspend until the loader reports the requested index
    return firstMatching(snapshotChanges(LoaderSnapshotLambda(loader, 1))) { it == targetIndex }
}
