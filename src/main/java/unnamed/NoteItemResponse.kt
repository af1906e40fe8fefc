package unnamed

import unnamed.z8t

/**
 * Only fileVersions carries a name annotation; nullable fields default to null.
 */
data class NoteItemResponse(
    var syncTime: Long = 0,

    var noteVersion: Int? = null,

    var errors: List<NoteError>? = null,

    var fileKeys: Map<String, String>? = null,

    @field:z8t("file_versions")
    var fileVersions: Map<String, Int>? = null,
)
