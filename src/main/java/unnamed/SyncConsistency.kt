/*
 * Checks note sync results and data snapshots for consistency. resolveSyncState maps a response to
 * an UpdateResult: null gives Idle, a version_conflict error gives InProgress, other errors give
 * Error, and no errors gives Success with the note version. The remaining checks compare the sizes
 * of paired lists, or an array against its declared count.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object SyncConsistency {
    fun resolveSyncState(response: NoteItemResponse?): UpdateResult {
        if (response == null) {
            return UpdateResult.Idle
        }
        val errors = response.errors
        if (!errors.isNullOrEmpty()) {
            // A conflict outranks every other error in the same list, so a response with both
            // still reports InProgress.
            val hasConflict = errors.any { it.code == "version_conflict" }
            if (hasConflict) {
                return UpdateResult.InProgress
            }
            return UpdateResult.Error(errors)
        }
        return UpdateResult.Success(response.noteVersion)
    }

    // True when "chat_list" is an array whose size equals the non-negative "chat_count".
    fun isChatListConsistent(json: JsonObject): Boolean {
        val chatListElement = json.get("chat_list") ?: return false
        val chatCount = json.get("chat_count") ?: return false
        if (chatListElement !is JsonArray) {
            return false
        }
        val chatCountPrimitive = chatCount as? JsonPrimitive ?: return false
        // asInt also parses numeric strings, so a chat_count of "2" with a two-element list
        // passes. Text such as "abc" throws, and runCatching turns that into false.
        val expectedCount = runCatching { chatCountPrimitive.asInt }.getOrNull() ?: return false
        if (expectedCount < 0) {
            return false
        }
        val listSize = chatListElement.size()
        return listSize == expectedCount
    }

    // Checks that every paired list field of the note has matching sizes.
    fun isSnapshotConsistent(note: NoteRecord): Boolean {
        val audios = sameListSize(note.audios, note.audioList)
        val images = sameListSize(note.images, note.imageList)
        val memos = sameListSize(note.memos, note.memoList)
        val links = sameListSize(note.links, note.linkList)
        val documents = sameListSize(note.documents, note.documentList)
        if (!audios || !images || !memos || !links || !documents) {
            return false
        }
        // When linkList is null, the nested check is skipped. Otherwise each link's images and
        // imageList must also match in size.
        val linkList = note.linkList ?: return true
        return linkList.all { sameListSize(it.images, it.imageList) }
    }

    fun sameListSize(list: List<String>?, linkList: List<*>?): Boolean {
        // A null list counts as size 0, so null against an empty list passes, but null against a
        // one-element list fails.
        val listSize = list?.size ?: 0
        val linkSize = linkList?.size ?: 0
        return listSize == linkSize
    }
}
