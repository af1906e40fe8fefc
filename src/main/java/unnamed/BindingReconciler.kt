package unnamed

import kotlinx.coroutines.flow.first

// Refreshes the holder's cached bindings from local preferences, then fetches the current ones.
internal fun bindingReconciler(holder: RingDeviceManagerHolder): suspend () -> List<*>? = {
    val userId = holder.activeUser.value
    holder.cachedBindings = if (userId == null) {
        // With no user, the cache is cleared and the lambda returns null without fetching
        // anything.
        emptyList()
    } else {
        readBindings(ringDataStore(holder.appContext).data.first(), userId)
    }
    if (userId == null) {
        null
    } else {
        holder.bindingRepository.fetchBindings(userId)
    }
}
