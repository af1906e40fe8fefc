package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.sqlite.db.SimpleSQLiteQuery
import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The topic page's state (AskTopicActivity): the topic and its notes, read from the app's
 * database. A folder (type 1) holds the notes filed in it; another topic the notes that carry
 * one of its tags.
 */
class AskTopicViewModel(application: Application) : AndroidViewModel(application) {
    private val mutableState = MutableStateFlow(AskTopicUiState())
    val state: StateFlow<AskTopicUiState> = mutableState

    suspend fun loadTopic(topicId: String) {
        val database = AppDatabase.getInstance(getApplication())
        val topic = database.tagDao().selectListByIdsInternal(listOf(topicId)).firstOrNull()
        val notes = when {
            topic == null -> emptyList()
            topic.type == 1 -> database.noteDao().selectListByParentId(topic.id)
            else -> notesTagged(database, topic.tags.orEmpty())
        }
        mutableState.value = AskTopicUiState(topic, notes)
    }

    private suspend fun notesTagged(database: AppDatabase, tags: List<String>): List<NoteRecord> {
        if (tags.isEmpty()) return emptyList()
        // The tags column holds the note's tags as a JSON list; the match is then checked exactly.
        val query = SimpleSQLiteQuery(
            "SELECT * FROM `note` WHERE `is_trashed` = 0 AND (" + tags.joinToString(" OR ") { "`tags` LIKE ?" } +
                ") ORDER BY `update_time` DESC",
            tags.map { "%\"$it\"%" }.toTypedArray(),
        )
        @Suppress("UNCHECKED_CAST")
        val candidates = database.noteDao().rawQueryList(query) as List<NoteRecord>
        return candidates.filter { note -> note.tags.orEmpty().any { it in tags } }
    }
}
