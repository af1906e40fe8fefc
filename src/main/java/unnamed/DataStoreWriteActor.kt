/*
 * Passes each update message to DataStoreImpl2.handleUpdate together with the held store.
 */
package unnamed

class DataStoreWriteActor(private val store: DataStoreImpl2<Any>) {
    suspend fun write(message: StoreMessage.Update<Any>) {
        DataStoreImpl2.handleUpdate(store, message)
    }
}
