package unnamed

/**
 * 將同步訊息發送至 SyncManager 的變更流。
 */
public suspend fun SyncManager.postSyncMessage(event: SyncMessage) {
    // Suspends as long as changeFlow.emit does; the event is passed on unchanged.
    changeFlow.emit(event)
}
