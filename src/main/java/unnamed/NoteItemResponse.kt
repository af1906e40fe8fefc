/*
 * Per-note sync reply; syncTime defaults to 0, and fileVersions maps JSON "file_versions".
 */
package unnamed

import com.google.gson.annotations.SerializedName


data class NoteItemResponse(
    var syncTime: Long = 0,

    var noteVersion: Int? = null,

    var errors: List<NoteError>? = null,

    var fileKeys: Map<String, String>? = null,

    @field:SerializedName("file_versions")
    var fileVersions: Map<String, Int>? = null,
)
