/*
 * Lists the ring client's files in full, or gives null when there is no client.
 */
package unnamed

class RingListFiles(private val repository: RingClientHolder) {
    suspend fun invokeSuspend(): List<*>? {
        return repository.ringClient?.listFilesFull()
    }
}
