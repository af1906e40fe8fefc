/*
 * Refreshes the device info, looks up the current favorite session, and runs FavoriteUpdateTask on
 * the store's IO context. After that it clears the loading flag. Without a session it logs a
 * failure and returns without touching the loading flag.
 */
package unnamed

import kotlinx.coroutines.withContext

suspend fun setFavorite(accountStore: DeviceInfo, repository: FavoriteRepository, favorite: Boolean) {
    accountStore.refresh()
    val session = FavoriteRepository.currentSession(repository)
    if (session == null) {
        Logger4.fail("No active favorite account")
        return
    }

    val store = repository.repository
    val accountId = session.value
    val sessionLoader = FavoriteSessionLoader(repository, session)
    val onSaved = FavoriteSavedHandler(accountStore, favorite)
    withContext(store.ioContext, FavoriteUpdateTask(sessionLoader, store, accountId, onSaved))

    // This is reached only after the update block on the IO context has returned.
    repository.setLoading(false)
}
