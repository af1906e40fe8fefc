package unnamed

import android.content.Context

/**
 * Builds a tag list from the tags of the user's notes followed by the
 * stored priority tags, without duplicates.
 */
class TagLoader(
    private val dataSource: Context,
    private val tagSource: NoteRepository,
) {

    suspend fun loadTags(): List<String> {
        val localTags = (tagSource.getCurrentUserNotes() as List<*>).filterIsInstance<TagInfo>().map { it.tag }

        // A null priority list counts as empty.
        val priorityTags = ConfigManager.UserSessionManagerCompanion.getInstance(dataSource).priorityTags.orEmpty()

        // Duplicates are dropped by first occurrence, so note tags keep the lead and a priority
        // tag already present keeps its earlier place.
        return localTags
            .plus(priorityTags)
            .toSet()
            .toList()
    }
}
