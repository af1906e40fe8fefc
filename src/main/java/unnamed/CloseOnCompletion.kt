/*
 * Completion handler that writes a non-null failure cause into the store's state as an ErrorState.
 * It then closes the store's connection, but only if that connection was ever created.
 */
package unnamed

class CloseOnCompletion(val channel: DataStoreCore<Any>) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        val store = channel
        val connection = store.connectionDelegate
        if (e != null) {
            store.stateHolder.update(ErrorState(e))
        }
        if (connection.isInitialized()) {
            (connection.value as CloseableResource).close()
        }
    }
}
