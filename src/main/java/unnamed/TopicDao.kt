/*
 * Abstract topic data access: subclasses implement the suspend queries, while this class adds a
 * raw SQL tag count and blocking wrappers that run suspend queries on the IO dispatcher.
 */
package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

abstract class TopicDao : ItemRepository<TopicRecord> {
    val database = MutableStateFlow<Long?>(null)

    abstract suspend fun selectNoteTopics(query: String?): List<TopicVersion>

    abstract suspend fun selectByName(version: String?): TopicRecord?

    abstract suspend fun selectByPrefix(query: String): List<TopicRecord>

    abstract suspend fun rawQuery(query: SimpleSQLiteQuery): List<Any?>

    // Counts tags over the user's notes and memos, grouped case-insensitively.
    suspend fun selectTagCounts(version: String?): List<Any?> {
        // A null or empty value skips the database and returns an empty list.
        if (version != null && version.length != 0) {
            // The same value is bound to both placeholders, the uid filter of the note branch and
            // of the memo branch.
            val args = arrayListOf(version, version)

            // Gathers (note id, tag) pairs from note tags and memo tags of live notes of type
            // 'note', merges tags by lowercase, counts distinct notes per tag and lists their ids
            // as a JSON array; a note tagged "Work" with a memo tagged "work" yields one row with
            // num 1.
            val sql = """
           SELECT `tag`, COUNT(DISTINCT `note_id`) AS `num`, json_group_array(DISTINCT `note_id`) AS `note_ids`
            FROM (
                SELECT `note`.`id` AS `note_id`, json_each.value as `tag`
                FROM `note`, json_each(`note`.`tags`)
                WHERE `note`.`uid` = ? AND `note`.`type` = 'note' 
                AND `note`.`is_archived` = 0 AND `note`.`is_trashed` = 0
                
                UNION ALL
                
                SELECT `memo`.`note_id` AS `note_id`, json_each.value as `tag`
                FROM `memo`, json_each(`memo`.`tags`)
                LEFT JOIN `note` ON `memo`.`note_id` = `note`.`id`
                WHERE `memo`.`uid` = ? AND `note`.`type` = 'note'
                AND `note`.`is_archived` = 0 AND `note`.`is_trashed` = 0
            )
            GROUP BY lower(`tag`)
            ORDER BY `num` DESC, `tag` ASC
        """.trimIndent()

            return this.rawQuery(
                SimpleSQLiteQuery(
                    sql,
                    args.toTypedArray()
                )
            )
        } else {
            return emptyList()
        }
    }

    abstract suspend fun selectListByIdsInternal(query: List<String>): List<TopicRecord>

    override fun selectListByIds(ids: List<String>): List<TopicRecord> {
        // runBlocking holds the calling thread until the query finishes on the IO dispatcher.
        return runBlocking(Dispatchers.IO) {
            this@TopicDao.selectListByIdsInternal(ids)
        }
    }

    fun findTopicBlocking(query: String): TopicRecord? {
        // Same blocking pattern as selectListByIds, returning null when selectByName finds no
        // topic.
        return runBlocking(Dispatchers.IO) {
            this@TopicDao.selectByName(query)
        }
    }
}
