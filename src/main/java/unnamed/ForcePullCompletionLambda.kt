/*
 * Passes an email and a server time to the sync manager's forced pull.
 */
package unnamed

import java.util.Date

class ForcePullCompletionLambda(
    private val syncManager: NoteSyncManager,
) {
    suspend operator fun invoke(
        email: String?,
        serverTime: Date,
    ) {
        // serverTime is passed as the pull cursor.
        syncManager.forcePull(
            email = email,
            cursor = serverTime,
        )
    }
}
