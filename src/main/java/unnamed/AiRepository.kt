/*
 * Builds SQL fragments for note queries, such as boolean filters, escaped LIKE terms, ORDER BY
 * clauses and OR joins, and moves attachment records through ItemRepository. The SQL helpers
 * return strings and bind arguments that callers add to a larger query. Most repository helpers
 * return early on a null or empty list, prepare each item, then pass the batch to a single
 * repository call. Sorting helpers reorder attachments either to follow a given id list or by
 * title using a locale collator. The file helpers touch disk: one fills in missing content hashes
 * on the IO dispatcher, and one deletes attached files before calling the repository.
 */
package unnamed

import android.content.Context
import java.io.File
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AiRepository {
    /**
     * The placeholder and its value are added together, so builder and args stay aligned by
     * position; for example, ordinal 0 on column pinned appends " AND pinned = ?" and adds 1 to
     * args.
     */
    fun appendBoolCondition(builder: StringBuilder, args: ArrayList<Any?>, filter: TriStateFilter, columnName: String) {
        // The first state matches 1, the second matches 0, the third adds no condition.
        when (filter.ordinal) {
            0 -> {
                builder.append(" AND " + columnName + " = ?")
                args.add(1)
            }
            1 -> {
                builder.append(" AND " + columnName + " = ?")
                args.add(0)
            }
            2 -> return
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each item gets prepareForInsert before the whole list is handed to syncItems in one call.
     */
    suspend fun runAndReleaseAll(
        itemRepository: ItemRepository,
        items: List<AttachmentRef>?
    ) {
        if (items == null || items.isEmpty()) {
            return
        }
        for (item in items) {
            item.prepareForInsert()
        }
        itemRepository.syncItems(items)
    }

    /**
     * Each value becomes its own parenthesised LIKE test, and the tests are joined with AND, so a
     * row must contain every value; for example, title with ["a_b"] gives one clause with the
     * argument "%a\_b%". An empty list gives "" and no arguments.
     */
    fun buildLikeClause(columnName: String, values: List<String>): Pair<String, List<String>> {

        val clauses: ArrayList<String> = arrayListOf()
        val argsList: ArrayList<String> = arrayListOf()

        values.forEach { value ->
            clauses.add("(`$columnName` LIKE ? ESCAPE '\\')")
            // The backslash is escaped first so that the backslashes added for % and _ are not
            // doubled again; under ESCAPE '\' the wildcards then match literally.
            val escaped = value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
            argsList.add("%${escaped}%")
        }

        return Pair(clauses.joinToString(" AND "), argsList)
    }

    /**
     * The cast means a NoteDaoBase that is not a NoteDaoImpl throws ClassCastException; the upsert
     * result is returned unchanged.
     */
    suspend fun invokeOn(
        dao: NoteDaoBase,
        note: NoteRecord
    ): Any? {

        val impl = dao as NoteDaoImpl

        val result =
            impl.upsertNote(note)

        return result
    }

    /**
     * For title orders, the CASE key sorts null or blank titles after all others in both
     * directions, because that key is always ascending; only the title itself is reversed,
     * compared without case.
     */
    fun getOrderBy(sortOrder: NoteSortOrder): String {
        return when (sortOrder) {
            NoteSortOrder.UPDATE_ASC -> orderClause("update_time", SortDirection.ASC)
            NoteSortOrder.UPDATE_DESC -> orderClause("update_time", SortDirection.DESC)
            NoteSortOrder.CREATE_ASC -> orderClause("create_time", SortDirection.ASC)
            NoteSortOrder.CREATE_DESC -> orderClause("create_time", SortDirection.DESC)
            NoteSortOrder.TITLE_ASC -> "CASE WHEN title IS NULL OR TRIM(title) = '' THEN 1 ELSE 0 END, title COLLATE NOCASE ASC"
            NoteSortOrder.TITLE_DESC -> "CASE WHEN title IS NULL OR TRIM(title) = '' THEN 1 ELSE 0 END, title COLLATE NOCASE DESC"
        }
    }

    fun orderClause(columnName: String, order: SortDirection): String {
        return when (order) {
            SortDirection.ASC -> {
                "$columnName ASC"
            }
            SortDirection.DESC -> {
                "$columnName DESC"
            }
        }
    }

    /**
     * Each term is passed through ParenthesizeFunction before the terms are joined with " OR "; no
     * terms gives an empty string.
     */
    fun joinOr(vararg terms: String): String {

        return terms.asList().joinToString(" OR ", transform = ParenthesizeFunction())
    }

    // Items whose id is missing from ids are placed last.
    fun sortByIdOrder(items: List<AttachmentRef>, ids: List<String>): List<AttachmentRef> {
        // If an id occurs twice, associate keeps its last index.
        val indexMap = ids.withIndex().associate { it.value to it.index }
        // sortedWith is stable, so items with the same index, including every unknown id at
        // Int.MAX_VALUE, keep their input order.
        return items.sortedWith { o1: AttachmentRef, o2: AttachmentRef ->
            val indexInto1 = indexMap[o1.id] ?: Int.MAX_VALUE
            val indexInto2 = indexMap[o2.id] ?: Int.MAX_VALUE
            compareValues(indexInto1, indexInto2)
        }
    }

    fun sortByTitle(
        items: List<AttachmentRef>,
        sortOrder: NoteSortOrder,
        locale: Locale,
        groupSimilarTitles: Boolean
    ): List<AttachmentRef> {

        // Orders other than title return the same list instance, unsorted.
        if (!sortOrder.isTitle()) {
            return items
        }

        val collator: Collator = Collator.getInstance(locale)

        // The direction passed on is 1 for TITLE_ASC and -1 for TITLE_DESC.
        var i: Int = -1
        if (sortOrder == NoteSortOrder.TITLE_ASC) {
            i = 1
        }

        val comparator = NumericAwareComparator(
            groupSimilarTitles,
            collator,
            i
        )

        return items.sortedWith(TitleComparator(comparator))
    }

    suspend fun markSelectedAndRun(
        itemRepository: ItemRepository,
        item: AttachmentRef
    ): Any? {

        // The flag is set before countItems, so the repository sees the prepared item.
        item.prepareForUpdate(true)
        val sync = itemRepository.countItems(item)

        return sync
    }

    suspend fun releaseAndRun(
        itemRepository: ItemRepository,
        item: AttachmentRef
    ): Any? {

        // Unlike markSelectedAndRun, this prepares the item for insert but then calls updateItem.
        item.prepareForInsert()
        val sync = itemRepository.updateItem(item)

        return sync
    }

    suspend fun invokeAll(
        itemRepository: ItemRepository,
        items: List<AttachmentRef>?
    ) {

        if (items == null || items.isEmpty()) {
            return
        }

        // The items are passed on without any prepare call.
        itemRepository.queryItems(items)
    }

    suspend fun markAllAndInvoke(
        itemRepository: ItemRepository,
        items: List<AttachmentRef>?
    ) {

        if (items == null || items.isEmpty()) {
            return
        }

        // Every item is flagged before the single batch updateItems call.
        for (item in items) {
            item.prepareForUpdate(true)
        }

        itemRepository.updateItems(items)
    }

    suspend fun readFileContents(
        context: Context,
        itemRepository: ItemRepository,
        items: List<AttachmentRef>?
    ) {

        // Only null returns early; an empty list just skips the loop.
        if (items == null) {
            return
        }

        for (item in items) {
            val filePath = item.getFilePath(context) ?: continue
            val text = item.contentHash
            // Items that already have a non-empty hash are not hashed again.
            if (text != null && text.length != 0) {
                continue
            }
            val file = File(filePath)
            // Hashing runs on the IO dispatcher; a null result leaves the item unchanged.
            val gen = withContext(Dispatchers.IO, FileHashCalculator(file, 8192)) ?: continue
            item.contentHash = gen
            // Each updated item is written on its own with prepareForUpdate(false), unlike the
            // batch helpers.
            item.prepareForUpdate(false)
            itemRepository.countItems(item)
        }
    }

    suspend fun deleteFiles(
        context: Context,
        itemRepository: ItemRepository,
        items: List<AttachmentRef>?
    ) {

        if (items == null || items.isEmpty()) {
            return
        }

        for (item in items) {
            val filePath = item.getFilePath(context)
            // A file is deleted only when its path is non-empty and the file exists; the result of
            // delete is ignored.
            if (filePath != null && filePath.length != 0) {
                val file = File(filePath)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
        // The whole list goes to queryItems, including items that had no file.
        itemRepository.queryItems(items)
    }

    suspend fun fetchSorted(
        itemRepository: ItemRepository,
        ids: List<String>?,
        preserveOrder: Boolean
    ): ArrayList<AttachmentRef> {

        // A null or empty id list returns a new empty list without querying.
        if (ids == null || ids.isEmpty()) {
            return arrayListOf()
        }

        var items = itemRepository.selectListByIds(ids)
        if (preserveOrder) {
            items = sortByIdOrder(items, ids)
        }

        return if (items != null) ArrayList(items) else arrayListOf()
    }
}
