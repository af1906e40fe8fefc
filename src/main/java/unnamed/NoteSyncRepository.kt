/*
 * Queues favorite mutations as stored sync records and rebuilds the user's favorites list from
 * them. enqueueMutation turns a FavMutation into a serialized payload row. applyPendingMutations
 * replays every parseable pending row over the stored favorites, adding, removing and reordering
 * targets. loadTagSummaries then fills in titles and visibility from note, folder and chat
 * summaries and from a tag query. refreshCount passes both steps, in that order, as one block to
 * wqr.d with the database, then reports how many items stayed UNRESOLVED through the callback.
 */
package unnamed

import com.lorleto.prirelia.common.data.db.AppDatabase

class NoteSyncRepository(
    private val database: AppDatabase,
    private val callback: (count: Int) -> Unit,
    private val session: Session,
) {
    /**
     * mutation_id and op are always written; each other field is added only when it is non-null,
     * so absent fields are left out of the payload rather than written as null.
     */
    suspend fun enqueueMutation(accountUid: String, mutation: FavMutation) {
        val dao = database.favoriteDao()
        val payload = gmj()
        payload.v("mutation_id", mutation.mutationId)
        payload.v("op", mutation.op)

        mutation.targetType?.let { payload.v("target_type", it) }
        mutation.targetId?.let { payload.v("target_id", it) }
        mutation.fav?.let { payload.t(it, "fav") }
        mutation.mode?.let { payload.v("mode", it) }

        // Each item becomes its own object holding just target_type and target_id, kept in list
        // order, which later sets the sort order.
        mutation.items?.let { items ->
            val arr = hlj()
            for (item in items) {
                val obj = gmj()
                obj.v("target_type", item.targetType)
                obj.v("target_id", item.targetId)
                arr.s(obj)
            }
            payload.s("items", arr)
        }

        // The record keeps the payload's toString form, and the current wall-clock time is its
        // creation time.
        dao.insertSyncRecord(
            FavSyncRecord(
                accountUid,
                mutation.mutationId,
                payload.toString(),
                0L,
                System.currentTimeMillis(),
                null,
            )
        )
    }

    /**
     * Starts from the stored favorites keyed by target, then applies pending ops in the order the
     * DAO returns them, so a later op on the same target wins.
     */
    suspend fun applyPendingMutations(uid: String): List<FavItem> {
        val records =
            database.favoriteDao().getFavRecords(uid)
                .map { record ->
                    FavItem(
                        target =
                            DeviceInfo(
                                targetType = TargetType.fromValue(record.targetType),
                                targetId = record.targetId,
                            ),
                        title = record.title,
                        state = Visibility.valueOf(record.state),
                        sortOrder = record.sortOrder,
                        favTime = record.favTime,
                        recordId = record.recordId,
                        folderType = record.folderType,
                        emoji = record.emoji,
                    )
                }
        // Int.MAX_VALUE as the first argument asks for all pending ops of the user; any op whose
        // parseOperation throws a RuntimeException is dropped here before the loop parses it
        // again.
        val validPending =
            database.favoriteDao().getPendingOps(Int.MAX_VALUE, uid)
                .map { record -> record.toPendingOp() }
                .filter { op ->
                    // Pending operations whose payload cannot be parsed are skipped.
                    try {
                        op.parseOperation()
                        true
                    } catch (e: RuntimeException) {
                        false
                    }
                }
        // A missing state record counts as false, so initialize orders are then honoured until one
        // applies.
        val skipInitializeOrder =
            database.favoriteDao().getStateRecord(uid)?.hasSnapshot == true

        var initializedOrder = skipInitializeOrder
        // associateByTo keeps the last item for a repeated target, and the LinkedHashMap keeps
        // first-insertion order for iteration.
        val snapshot =
            FavoriteMerger.normalize(records)
                .associateByTo(LinkedHashMap()) { item -> item.target }

        for (pendingOp in validPending) {
            val op = pendingOp.parseOperation()
            when (op.op) {
                "set" -> {
                    // A set op must carry both targetType and targetId; requireNotNull throws if
                    // either is null.
                    val target =
                        DeviceInfo(
                            targetType = TargetType.fromValue(requireNotNull(op.targetType)),
                            targetId = requireNotNull(op.targetId),
                        )
                    // Only an explicit false removes the target; true or null adds it, and an
                    // existing entry is left untouched.
                    if (op.fav == false) {
                        snapshot.remove(target)
                    } else {
                        if (!snapshot.containsKey(target)) {
                            // The placeholder has no title and no sort order, and it takes its
                            // favTime from the op's creation time.
                            snapshot[target] =
                                FavItem(
                                    target = target,
                                    title = null,
                                    state = Visibility.UNRESOLVED,
                                    sortOrder = null,
                                    favTime = pendingOp.createTime,
                                    recordId = null,
                                    folderType = null,
                                    emoji = null,
                                )
                        }
                    }
                }

                "order" -> {
                    // Example: items [A, X, B, A] with X absent from the snapshot give keys [A,
                    // B], because duplicates keep their first position.
                    val keys =
                        op.items.orEmpty()
                            .map { item -> item.toTarget() }
                            .filter { key -> snapshot.containsKey(key) }
                            .distinct()

                    // An initializing order is ignored once an order is known or when it matches nothing.
                    if (op.mode == "initialize" && (initializedOrder || keys.isEmpty())) {
                        continue
                    }

                    // For that example, the order map is A→0, B→1.
                    val order = keys.withIndex().associate { (index, key) -> key to index }

                    // Every entry is rewritten, so targets missing from the order lose their
                    // sortOrder and get null.
                    snapshot.replaceAll { key, item -> item.copy(sortOrder = order[key]) }

                    // After any applied order, later initialize orders are skipped, while other
                    // modes still apply.
                    initializedOrder = true
                }
            }
        }

        return FavoriteMerger.normalize(snapshot.values)
    }

    /**
     * Titles and states are looked up in batches, and each item is then rebuilt from what was
     * found, keeping the input order.
     */
    suspend fun loadTagSummaries(uid: String, items: List<FavItem>): List<FavItem> {
        val summaries = LinkedHashMap<DeviceInfo, FavTargetSummary>()
        for (type in listOf(TargetType.NOTE, TargetType.FOLDER, TargetType.CHAT)) {
            val ids =
                items
                    .filter { item -> item.target.targetType == type }
                    .map { item -> item.target.targetId }
            // Each query takes at most 900 ids, so 2,000 note ids become three queries of 900, 900
            // and 200.
            for (chunk in ids.chunked(900)) {
                val rows =
                    when (type.ordinal) {
                        0 -> database.favoriteDao().getNoteSummaries(uid, chunk)
                        1 -> database.favoriteDao().getFolderSummaries(uid, chunk)
                        else -> database.favoriteDao().getChatSummaries(uid, chunk)
                    }
                for (row in rows) {
                    summaries[DeviceInfo(type, row.id)] = row
                }
            }
        }

        val tagTitles = LinkedHashMap<String, String?>()
        val tags =
            items
                .filter { item -> item.target.targetType == TargetType.TAG }
                .map { item -> item.target.normalizedId() }
        // Each chunk is bound twice plus two uids, so 400 tags use at most 802 parameters.
        for (chunk in tags.chunked(400)) {
            val placeholders = chunk.joinToString(",") { "?" }
            // Tags come from non-trashed notes of type note and from memos joined to such notes.
            // Rows group case-insensitively, and MIN(tag) picks one original spelling as the
            // title.
            val sql =
                "SELECT lower(tag) AS identity, MIN(tag) AS title FROM (\n                SELECT json_each.value AS tag FROM note,json_each(note.tags)\n                    WHERE note.uid=? AND note.type='note' AND note.is_trashed=0 AND lower(json_each.value) IN (" +
                    placeholders +
                    ")\n                UNION ALL SELECT json_each.value AS tag FROM memo JOIN note ON memo.note_id=note.id AND memo.uid=note.uid,\n                    json_each(memo.tags) WHERE memo.uid=? AND note.type='note' AND note.is_trashed=0\n                    AND lower(json_each.value) IN (" +
                    placeholders +
                    ")) GROUP BY lower(tag)"
            // The argument order follows the placeholders: uid and chunk for the note branch, then
            // uid and chunk for the memo branch.
            val args = (listOf(uid) + chunk + listOf(uid) + chunk).toTypedArray()
            for (row in database.favoriteDao().queryTagTitles(htu(sql, args))) {
                tagTitles[row.identity] = row.title
            }
        }

        return items.map { item ->
            val target = item.target
            if (target.targetType == TargetType.TAG) {
                // A tag with no matching row gets a null title and becomes UNRESOLVED.
                val title = tagTitles[target.normalizedId()]
                item.copy(
                    title = title,
                    state = if (title == null) Visibility.UNRESOLVED else Visibility.VISIBLE,
                )
            } else {
                val summary = summaries[target]
                if (summary != null) {
                    val state =
                        when {
                            summary.isDeleted -> Visibility.UNRESOLVED
                            summary.isTrashed -> Visibility.TRASHED
                            summary.isArchived -> Visibility.ARCHIVED
                            else -> Visibility.VISIBLE
                        }
                    item.copy(
                        title = summary.title,
                        state = state,
                        folderType = summary.folderType,
                        emoji = summary.emoji,
                    )
                } else {
                    // With no summary row, the item keeps its current fields, such as a
                    // placeholder's UNRESOLVED state.
                    item
                }
            }
        }
    }

    suspend fun refreshCount(uid: String): List<FavItem> {
        // count is assigned inside the block and read after it returns.
        var count = 0
        val items =
            wqr.d(database) {
                val resolved = loadTagSummaries(uid, applyPendingMutations(uid))
                count = resolved.count { item -> item.state == Visibility.UNRESOLVED }
                resolved
            }
        // The callback fires only when at least one item is unresolved, never for zero.
        if (count > 0) {
            callback(count)
        }
        return items
    }

    /**
     * The record's id becomes the third FavPending argument, after seq and payload.
     */
    fun FavSyncRecord.toPendingOp(): FavPending =
        FavPending(seq, payload, id, createTime)
}
