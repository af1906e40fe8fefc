/*
 * Request for a keyword search over notes. Gson writes `noteId` under the key "note_id", and
 * `channel` and `scene` default to "app" and "askai".
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SearchNotesRequest(
    clientInfo: ClientInfo,
    var keyword: String,
    var channel: String = "app",
    var scene: String = "askai",
    @SerializedName(value = "note_id")
    var noteId: String? = null,
    var limit: Int? = null,
    var cursor: String? = null
) : ApiClientHolder(clientInfo)
