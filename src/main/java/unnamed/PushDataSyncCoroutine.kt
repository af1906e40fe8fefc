/*
 * Posts a new SyncEvent to the shared EventBus3 instance on each run.
 */
package unnamed

class PushDataSyncCoroutine {
    suspend fun run() {
        val bus = EventBus3.getInstance()
        bus.post(SyncEvent())
    }
}
