package unnamed

import android.app.Application
import androidx.sqlite.db.SimpleSQLiteQuery

class NoteRepository(
    private val application: Application,
    private val noteDao: TopicDao,
) {
    private val prefs = noteDao.database

    suspend fun syncNotes(
        records: List<TopicRecord>,
        updateSyncTime: Boolean,
        notifyListeners: Boolean,
    ) {
//w         AiRepository.instance.invokeAll(noteDao, records)

        if (notifyListeners) {
            EventBus3.getInstance().emit(SyncEvent.NotesAdded(records))
        }

        if (updateSyncTime) {
            // The sync time is written only after the records are handled and listeners notified.
            prefs.emit(System.currentTimeMillis())
        }
    }

    suspend fun filterByOwner(list: List<TopicRecord>): List<TopicRecord> {
        // With no signed-in uid nothing is returned. Otherwise only items whose uid matches are
        // kept.
        val uid =
            UserSessionManager.getInstance(application).uid
                ?: return emptyList()
        return list
            .let { noteDao.selectListByIds(it.map { record -> record.id }) }
            .filter { it.uid == uid }
            .toList()
    }

    suspend fun collectMissingTags(combinedTags: List<TagInfo>): List<TagInfo> {
        // Keeps combinedTags in order and appends each note tag not already present, once. Notes
        // with null tags add nothing. Example: [a] plus note tags [a, b] and [b] gives [a, b].
        val existingTagsMap = combinedTags.associateBy { it.tag }
        val tagIdRecords = listNotes()

        val missingTags = tagIdRecords
            .flatMap { it.tags ?: emptyList() }
            .distinct()
            .filter { existingTagsMap[it] == null }
            .map { TagInfo(tag = it) }

        return combinedTags + missingTags
    }

    suspend fun listNotes(): List<TopicRecord> {
        val uid =
            UserSessionManager.getInstance(application).uid
                ?: return emptyList()
        return noteDao.selectByPrefix(uid)
    }

    suspend fun findOwnedNote(id: String): TopicRecord? {
        val uid =
            UserSessionManager.getInstance(application).uid
                ?: return null
        val topicRecord = noteDao.findTopicBlocking(id)
        // A note owned by another user is reported the same as a missing one.
        return if (topicRecord?.uid == uid) topicRecord else null
    }

    suspend fun getCurrentUserNotes(): Any {
        val uid =
            UserSessionManager.getInstance(application).uid
                ?: return emptyList<Any>()
        return noteDao.selectTagCounts(uid)
    }

//w     // Top-level notes of the user that carry no topic tag and are not tagged memos.
//w     suspend fun queryRootNoteIds(): Set<String> {
//w         val uid = UserSessionManager.getInstance(application).uid ?: return emptySet()
//w         // Tag values are compared lowercased, and both a NULL and an empty parent_id count as top
//w         // level.
//w         val sql = SqlText.concat(
//w             "\n        WITH ",
//w             TagCteSql.withClause(true),
//w             "\n        SELECT DISTINCT `note`.`id`\n        FROM `note`\n        WHERE `note`.`uid` = ?\n        AND `note`.`type` = 'note'\n        AND `note`.`is_archived` = 0 AND `note`.`is_trashed` = 0\n        AND (`note`.`parent_id` IS NULL OR `note`.`parent_id` = '')\n        AND NOT EXISTS (\n            SELECT 1 FROM json_each(`note`.`tags`)\n            WHERE lower(json_each.value) IN (SELECT tag_value FROM topic_tags)\n        )\n        AND `note`.`id` NOT IN (SELECT note_id FROM tagged_memo_notes)\n    ",
//w         )
//w         // Binds uid three times, in order; the count must match the `?` placeholders across the
//w         // WITH clause and the main query.
//w         val query = SimpleSQLiteQuery(sql, arrayOf(uid, uid, uid))

//w         // This cast throws if noteDao is any TopicDao other than TagDaoImpl.
//w         val dao = noteDao as TagDaoImpl
//w         val rawQuery = PooledQuery.copyFrom(query).toRawQuery()
//w         val ids = QueryRunner.perform(
//w             NoteIdQueryBlock(rawQuery.sql, rawQuery),
//w             dao.roomDatabase,
//w             true,
//w             false,
//w         )

//w         return ids.toSet()
//w     }

    suspend fun updateNotes(rootId: List<TopicRecord>, tags: Boolean, conflictResolved: Boolean) {
        // An empty list returns before any event is emitted or timestamp written.
        if (rootId.isEmpty()) {
            return
        }

        val notes = rootId

//w         AiRepository.instance.markAllAndInvoke(noteDao, notes)

        if (conflictResolved) {
            EventBus3.getInstance().emit(SyncEvent.NotesChanged(notes))
        }

        if (tags) {
            prefs.emit(System.currentTimeMillis())
        }
    }

    suspend fun deleteRemoved(remoteTags: List<TopicRecord>, deletesInFrom: Boolean, syncInFavor: Boolean) {
        if (remoteTags.isEmpty()) {
            return
        }

        val notes = remoteTags

//w         AiRepository.instance.runAndReleaseAll(noteDao, notes)

        if (syncInFavor) {
            EventBus3.getInstance().emit(SyncEvent.NotesChanged(notes))
        }

        if (deletesInFrom) {
            prefs.emit(System.currentTimeMillis())
        }
    }
}
