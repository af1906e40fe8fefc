/*
 * Enqueues one favorites mutation for an account inside an IMMEDIATE transaction, and computes
 * that mutation from the list returned by applying the pending mutations. The favoriteCheck guard
 * runs both before and after, and it throws IllegalStateException if it fails.
 */
package unnamed

import androidx.room.Transactor

class FavMutateContinuation(
    private val favoriteCheck: () -> Boolean,
    private val storage: RoomFavStorage,
    private val accountId: String,
    private val mutation: (List<FavItem>) -> FavMutation
) {
    suspend operator fun invoke(transactor: Transactor) {
        transactor.a(Transactor.SQLiteTransactionType.IMMEDIATE) {
            check(favoriteCheck()) { "Favorite account changed" }
            val favoritePrefs = storage.applyPendingMutations(accountId = accountId)
            val mutation = mutation(favoritePrefs)

            val targetType = mutation.targetType
            // A targetType without a targetId fails in requireNotNull, and without a targetType no
            // target is built or validated.
            val target = if (targetType != null) {
                DeviceInfo(
                    TargetType.from(targetType),
                    requireNotNull(mutation.targetId)
                )
            } else null
            target?.validate()

            // A tag that is already a favorite is not added a second time
            val isDuplicateTag =
                target?.type == TargetType.TAG && (mutation.fav == true) && favoritePrefs.any { it.target == target }
            // Only adding a tag that is already listed is skipped, and every other mutation is
            // enqueued.
            if (!isDuplicateTag) {
                storage.enqueueMutation(accountId = accountId, mutation = mutation)
            }

            check(favoriteCheck()) { "Favorite account changed" }
        }
    }
}
