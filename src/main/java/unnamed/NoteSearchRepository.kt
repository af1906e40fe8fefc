package unnamed

import java.util.Locale
import androidx.sqlite.db.SimpleSQLiteQuery

class NoteSearchRepository(
    val database: NoteDao,
    tagDao: TopicDao,
) {
    /**
     * Counts the notes matching the search and returns the total together with the list items.
     * For title order the ids are sorted separately and the list items are arranged to match.
     */
    suspend fun listNotes(
        searchText: String,
        filterDir: String,
        selectedTags: List<String>,
        sortOrder: NoteSortOrder,
        locale: Locale,
    ): Pair<Int, List<NoteListItem>> {
        val required = "note"
        val (conditions, args) = buildNoteQuery(searchText, filterDir, selectedTags)

        // Count query
        val countSql = "SELECT COUNT(*) FROM $required n $conditions"
        // The total is counted first so that an empty result returns early without running the
        // sort or list queries.
        val total = database.insertNote(SimpleSQLiteQuery(countSql, args.toTypedArray())).toInt()
        if (total == 0) return Pair(0, emptyList())

        // For title order only, this holds the matching ids in the order sortByTitle gives;
        // otherwise it is null and the SQL order is kept.
        val titleOrder = if (sortOrder.isTitle) AiRepository.sortByTitle(
            database.deleteNote(SimpleSQLiteQuery(
                "SELECT n.id, n.title, n.is_pinned, n.update_time FROM $required n $conditions",
                args.toTypedArray())),
            sortOrder,
            locale,
            true,
        ).map { it.id } else null
        // Title order is applied to the fetched rows; otherwise pinned rows come first, then by time.
        val orderSql = if (sortOrder.isTitle) {
            "n.id"
        } else {
            "n.is_pinned DESC, COALESCE(${if (sortOrder.isCreate) "n.create_time" else "n.update_time"}, 0) " +
                "${if (sortOrder.isDesc) "DESC" else "ASC"}, n.id"
        }

        // Titles are trimmed of the listed characters and cut to 80 characters. A preview is built
        // only when the trimmed title is empty. It uses the content, or else the first non-blank
        // memo in the order of the memos array. Each leading "&gt;" is stripped repeatedly, then
        // the first line is kept, capped at 80 characters.
        val listSql = """
            SELECT n.id, SUBSTR(TRIM(n.title, char(9,10,11,12,13,32,160,5760,8192,8193,8194,8195,8196,8197,8198,8199,8200,8201,8202,8232,8233,8239,8287,12288)), 1, 80) AS title,
                CASE WHEN TRIM(n.title, char(9,10,11,12,13,32,160,5760,8192,8193,8194,8195,8196,8197,8198,8199,8200,8201,8202,8232,8233,8239,8287,12288)) != '' THEN '' ELSE (
                    WITH RECURSIVE preview(body) AS (
                        SELECT LTRIM(COALESCE(NULLIF(TRIM(n.content, char(9,10,11,12,13,32,160,5760,8192,8193,8194,8195,8196,8197,8198,8199,8200,8201,8202,8232,8233,8239,8287,12288)), ''), (
                            SELECT m.content FROM json_each(n.memos) ordered
                            JOIN memo m ON m.id = ordered.value AND m.note_id = n.id AND m.uid = n.uid
                            WHERE TRIM(m.content, char(9,10,11,12,13,32,160,5760,8192,8193,8194,8195,8196,8197,8198,8199,8200,8201,8202,8232,8233,8239,8287,12288)) != ''
                            ORDER BY CAST(ordered.key AS INTEGER) LIMIT 1
                        ), ''), char(9,10,11,12,13,32,160,5760,8192,8193,8194,8195,8196,8197,8198,8199,8200,8201,8202,8232,8233,8239,8287,12288) || '#>-*+')
                        UNION ALL
                        SELECT LTRIM(SUBSTR(body, 5), char(9,10,11,12,13,32,160,5760,8192,8193,8194,8195,8196,8197,8198,8199,8200,8201,8202,8232,8233,8239,8287,12288) || '#>-*+') FROM preview
                        WHERE SUBSTR(body, 1, 4) = '&gt;'
                    )
                    SELECT SUBSTR(TRIM(CASE WHEN INSTR(body, char(10)) = 0 THEN body
                        ELSE SUBSTR(body, 1, INSTR(body, char(10)) - 1) END, char(9,10,11,12,13,32,160,5760,8192,8193,8194,8195,8196,8197,8198,8199,8200,8201,8202,8232,8233,8239,8287,12288)), 1, 80)
                    FROM preview WHERE SUBSTR(body, 1, 4) != '&gt;' LIMIT 1
                ) END AS content,
                n.create_time, n.update_time
            FROM $required n $conditions ORDER BY $orderSql
            """.trimIndent()
        val base = database.insertOrReplace(SimpleSQLiteQuery(listSql, args.toTypedArray()))
        // Rows are rearranged to follow titleOrder; ids with no fetched row are dropped by
        // mapNotNull.
        return Pair(total, if (titleOrder == null) base else {
            val byId = base.associateBy(NoteListItem::id)
            titleOrder.mapNotNull(byId::get) })
    }

    /**
     * Returns the ids of the notes matching the search text and the given filter.
     */
    suspend fun listNoteIds(searchText: String, filterDir: String): List<String> {
        val required = "note"
        val (conditions, args) = buildNoteQuery(searchText, filterDir, emptyList())
        // database must be a NoteDaoImpl here, otherwise the cast throws.
        return (database as NoteDaoImpl)
            .queryNoteIds(SimpleSQLiteQuery("SELECT n.id FROM $required n $conditions", args.toTypedArray()))
            .toList()
    }

}
