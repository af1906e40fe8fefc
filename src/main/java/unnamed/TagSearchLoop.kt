/*
 * Keeps a selected tag valid while the user state changes. One coroutine follows the list source
 * and caches, for the current TagItem, that tag's info and the set of all tag names. The main
 * loop, on each non-null current user, checks whether the selected tag still exists. If it is gone
 * and is not a priority tag, the loop switches the selection to a different tag that was absent
 * from the cached names and covers exactly the same notes, or clears the selection. The mutex
 * guards the cached snapshot shared by both coroutines.
 */
package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class TagSearchLoop(
    private val viewModel: NoteViewModel2,
) {
    suspend fun CoroutineScope.run() {
        // Null means no tag info is cached, and the loop below then treats every missing tag as
        // having no replacement.
        val tagInfoRef = Ref.ObjectRef<SelectedTagSnapshot?>()
        val mutex = Mutex()

        launch {
            viewModel.listSource.collect { source ->
                val item = source as? ListItem.TagItem
                val uid = ConfigManager.getInstance(viewModel.application).uid
                // Without a TagItem or a uid the cache is reset to null.
                val updated = if (item == null || uid == null) {
                    null
                } else {
                    val tags = viewModel.noteRepository.listTags(uid, true)
                    val tagInfo = tags.firstOrNull { it.tag == item.tag }
                    val knownTags = tags.map { tag -> tag.tag }.toSet()
                    SelectedTagSnapshot(tagInfo, knownTags)
                }
                mutex.withLock { tagInfoRef.element = updated }
            }
        }

        viewModel.currentUser.filterNotNull().collect {
            val state = viewModel.listSource.value as? ListItem.TagItem ?: return@collect
            val config = ConfigManager.getInstance(viewModel.application)
            val uid = config.uid ?: return@collect
            // Looks the tag up (case-insensitive) in live notes and in memos of live notes.
            val existingTag = if (uid.isEmpty()) {
                // An empty uid skips the query, so the tag counts as missing.
                null
            } else {
                val lowerTag = state.tag.lowercase(Locale.ROOT)
                // The values follow the placeholders in order: uid and tag for notes, uid and tag
                // for memos, then tag for the outer filter.
                val args = listOf<Any>(uid, lowerTag, uid, lowerTag, lowerTag)
                val sql = """
        SELECT `tag`, COUNT(DISTINCT `note_id`) AS `num`, json_group_array(DISTINCT `note_id`) AS `note_ids`
        FROM (
            SELECT `note`.`id` AS `note_id`, json_each.value as `tag`
            FROM `note`, json_each(`note`.`tags`)
            WHERE `note`.`uid` = ? AND `note`.`type` = 'note'
            AND `note`.`is_archived` = 0 AND `note`.`is_trashed` = 0 AND lower(json_each.value) = ?
            
            UNION ALL
            
            SELECT `memo`.`note_id` AS `note_id`, json_each.value as `tag`
            FROM `memo`, json_each(`memo`.`tags`)
            LEFT JOIN `note` ON `memo`.`note_id` = `note`.`id`
            WHERE `memo`.`uid` = ? AND `note`.`type` = 'note' 
            AND `note`.`is_archived` = 0 AND `note`.`is_trashed` = 0 AND lower(json_each.value) = ?
        )
        WHERE lower(`tag`) = ?
        GROUP BY lower(`tag`)
        """.trimIndent()
                viewModel.noteRepository.dao.queryTag(SimpleSQLiteQuery(sql, args.toTypedArray()))
            }
            if (existingTag != null) {
                return@collect
            }
            // A priority tag keeps the selection even when no live note or memo carries it.
            if (state.tag in config.priorityTags.orEmpty()) {
                return@collect
            }

            val candidateTags = viewModel.noteRepository.listTags(uid, true)
            val snapshot = mutex.withLock { tagInfoRef.element }
            val noteIds = snapshot
                ?.tagInfo
                ?.noteIds
                ?.toSet()
                .orEmpty()
            val knownTags = snapshot?.knownTags
            // With no cached note ids there is nothing to match, so the selection is cleared.
            val replacement = if (noteIds.isEmpty() || snapshot == null || knownTags == null) {
                null
            } else {
                // A match must differ from the old name, be absent from the cached names and cover
                // the same note ids; for example, cached ids 1 and 2 match a new tag on notes 2
                // and 1, since sets ignore order.
                candidateTags.firstOrNull { candidate ->
                    candidate.tag != state.tag &&
                        candidate.tag !in knownTags &&
                        candidate.noteIds.toSet() == noteIds
                }
            }

            if (replacement == null) {
                viewModel.listSource.value = ListItem.Empty
                mutex.withLock { tagInfoRef.element = null }
            } else {
                viewModel.listSource.value = ListItem.TagItem(replacement.tag)
                mutex.withLock {
                    // Refreshing the cache lets the next check compare against the new tag and the
                    // current tag list.
                    tagInfoRef.element = SelectedTagSnapshot(replacement, candidateTags.map { tag -> tag.tag }.toSet())
                }
            }
        }
    }
}
