/*
 * Parameters for a note search that hand client info to ApiClientHolder; Gson writes noteId and
 * pinnedInItems under snake_case names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class NoteSearchRequest(
    clientInfo: ClientInfo,
    var channel: String = "app",
    var scene: String = SCENE_ASKAI,
    @field:SerializedName("note_id")
    var noteId: String? = null,
    var limit: Int? = null,
    var cursor: String? = null,
    @field:SerializedName("pinned_in_items")
    var pinnedInItems: Boolean = true
) : ApiClientHolder(clientInfo) {

    companion object {
        /**
         * The default scene; SCENE_NOTE is the other predefined value.
         */
        const val SCENE_ASKAI = "askai"
        const val SCENE_NOTE = "note"
    }
}
