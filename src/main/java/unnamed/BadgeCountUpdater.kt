package unnamed

import com.lorleto.prirelia.MainApplication

/**
 * Applies a [SyncEvent.Badge] built from the push manager's count, with no unread
 * card file ids.
 */
internal class BadgeCountUpdater
    constructor(
        private val application: MainApplication,
    ) {
        suspend fun update() {
            val count = PushManager.getInstance(application).unreadCount
            // Only the push count is known here, so the card file ids are passed empty.
            BadgeApplier.apply(
                application,
                SyncEvent.Badge(
                    newPushCount = count,
                    unreadCardFileIds = emptyList(),
                ),
            )
        }
    }
