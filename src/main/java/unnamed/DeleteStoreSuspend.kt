/*
 * Edits the view model's data store with a removal of its built key.
 */
package unnamed

private suspend fun DeleteStoreSuspend(receiver: AddTextNoteViewModel)
{
    val dataStore = receiver.getDataStore()
    val storageKey = receiver.buildStorageKey()
    dataStore.edit(StoreKeyRemoval(storageKey, null))
}
