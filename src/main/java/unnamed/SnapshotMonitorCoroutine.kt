package unnamed

/**
 * Suspends on SnapshotMonitor.monitor and returns once that call finishes.
 */
private suspend fun snapshotMonitorCoroutine() {
    SnapshotMonitor.monitor()
}
