package unnamed

suspend fun NoteSyncContinuation(owner: SyncManager, data: List<*>) {
    owner.getTodoRepository().syncItems(data)
}
