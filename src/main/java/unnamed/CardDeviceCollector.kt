/*
 * For each emitted profile, decides whether the card settings load content for a user, clear their
 * result or keep it as is, then updates connectState from buildKey.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CardDeviceCollector(
    val holder: CardDeviceManagerHolder
) : FlowCollector<UserProfile2?> by FlowCollector<UserProfile2?>({ currentDevices ->
    with(holder.cardSettings) {
        if (pendingRefresh) {
            // The cache device owner's current uid wins, and the profile's uid is the fallback;
            // with no id, pendingRefresh stays set for a later emission.
            val userId = ContentLoader.trimToNull((cacheDevice.owner as CardDeviceManagerHolder).currentUid())
                ?: ContentLoader.trimToNull(currentDevices?.uid)

            if (userId != null) {
                pendingRefresh = false
                loadContent(userId)
            }
        } else if (disabled) {
            clearResult()
        } else {
            val userId = ContentLoader.trimToNull((cacheDevice.owner as CardDeviceManagerHolder).currentUid())
                ?: ContentLoader.trimToNull(currentDevices?.uid)

            when {
                userId == null -> clearResult()
                // Reloads when the id differs from currentKey, and also when the id is the same
                // but readyState is false.
                !(userId == currentKey && readyState.value) -> loadContent(userId)

                else -> Unit
            }
        }
    }
    holder.connectState.value = holder.buildKey()
})
