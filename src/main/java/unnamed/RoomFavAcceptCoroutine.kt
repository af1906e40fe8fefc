/*
 * Replaces the stored favorites state for one uid with a fetched snapshot, inside one transaction.
 * It writes only if the account check passes and the first queue entries still equal the
 * operations the caller captured. It then clears the uid's queue and writes one record per
 * snapshot item. It re-adds the captured operations and may enqueue a one-time initial order
 * mutation. Last, it saves state marking the snapshot as applied.
 */
package unnamed

internal class RoomFavAcceptCoroutine(
    private val isFavoriteUnchanged: EqualsCheckSupplier,
    private val storage: NoteSyncRepository,
    private val key: String,
    private val favorites: List<FavPending>,
    private val snapshot: FavSnapshot
) {
    /**
     * Runs the accept step in IMMEDIATE mode, so the checks and all writes below happen inside one
     * transaction.
     */
    suspend fun run(transactor: TransactionRunner) {
        transactor.withTransaction(TransactionRunner.Mode.IMMEDIATE) {
            acceptInTransaction()
        }
    }

    private suspend fun acceptInTransaction() {
        val result = snapshot.items
        // If the account check fails before any change, the method logs and returns without
        // writing.
        if (!isFavoriteUnchanged()) {
            CoroutineErrors.log("Favorite account changed")
            return
        }
        // Reads only the first favorites.size queued rows for the uid and converts them to pending
        // ops. With 3 captured ops, only the first 3 rows are compared.
        val current = storage.database.favDao().loadQueuePrefix(favorites.size, key).map { record ->
            NoteSyncRepository.toPendingOp(record)
        }
        // List equality: any difference in order, content or count of the prefix aborts before
        // anything is written.
        if (current != favorites) {
            CoroutineErrors.log("Favorite queue prefix changed")
            return
        }
        // With no stored state, start from revision 0 and an empty legacy order "[]", so the
        // initial-order step below runs.
        var state = storage.database.favDao().findFavState(key) ?: FavStateRecord(
            uid = key,
            revision = 0L,
            orderInitialized = false,
            hasSnapshot = false,
            initializeEnqueued = false,
            legacyOrder = "[]"
        )
        // The queue is cleared here; the captured operations are re-inserted below, each with its
        // seq as the ordinal.
        storage.database.favDao().deleteQueue(key)
        // Target type is stored by its code and visibility by its enum name.
        storage.database.favDao().insertFavRecords(
            result.map { item ->
                FavRecord(
                    uid = key,
                    targetType = item.target.type.code,
                    targetId = item.target.id,
                    recordId = item.itemId,
                    state = item.visibility.name,
                    title = item.title,
                    favTime = item.favAt,
                    sortOrder = item.sortOrder,
                    folderType = item.folderType,
                    emoji = item.emoji
                )
            }
        )
        favorites.forEach { favorite ->
            storage.database.favDao().insertQueueOp(
                uid = key,
                ordinal = favorite.seq,
                mutationId = favorite.parseOperation().mutationId
            )
        }
        // Kept as a local so the saved state records whether this call enqueued the initial order.
        var initializeEnqueued = state.initializeEnqueued
        // Enqueue the initial order once, built from the folders and the stored legacy order.
        if (!state.hasSnapshot && !initializeEnqueued) {
            // The stored legacy order must parse as a JSON array; otherwise ArgumentErrors.fail is
            // called and the state row is not updated.
            val legacyTargets = JsonText.parse(state.legacyOrder)
            if (legacyTargets !is JsonArrayValue) {
                ArgumentErrors.fail("Invalid targets")
                return
            }
            val remediations = FavTargets
                .decodeTargets(legacyTargets.asArray())
                .map(FavMutationTarget::target)
            // Session folders come first, then legacy targets; toSet().toList() drops equal
            // entries but keeps first-seen order. Folders [A] and legacy [B, A] give [A, B].
            val legacyOrder = (
                storage.session()
                    .map { folderId -> DeviceInfo(FavTargetType.FOLDER, folderId) } + remediations
                ).toSet().toList()
            // Only targets present in the snapshot are kept; if none remain, nothing is enqueued,
            // but the flag is still set to true.
            val targets = legacyOrder.filter { target ->
                result.any { item -> item.target == target }
            }
            if (targets.isNotEmpty()) {
                val payload = targets.map { target ->
                    FavMutationTarget(type = target.type.code, id = target.id)
                }
                storage.enqueueMutation(
                    key,
                    FavMutation(
                        op = "order",
                        mode = "initialize",
                        items = payload
                    )
                )
            }
            initializeEnqueued = true
        }
        // Takes revision and orderInitialized from the snapshot, sets hasSnapshot, and keeps the
        // stored legacy order.
        storage.database.favDao().upsertFavState(
            FavStateRecord(
                uid = state.uid,
                revision = snapshot.revision,
                orderInitialized = snapshot.orderInitialized,
                hasSnapshot = true,
                initializeEnqueued = initializeEnqueued,
                legacyOrder = state.legacyOrder
            )
        )
        // The account is checked again after the writes. Either branch simply returns, and the
        // failing case only logs.
        if (isFavoriteUnchanged()) {
            return
        } else {
            CoroutineErrors.log("Favorite account changed")
            return
        }
    }
}
