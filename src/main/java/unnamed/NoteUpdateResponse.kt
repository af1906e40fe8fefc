/*
 * Gson-mapped result of a note update: sync time, note version, file key and version maps, and
 * errors.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NoteUpdateResponse(
    var syncTime: Long = 0,

    var noteVersion: Int? = null,

    // 文件键映射
    var fileKeys: Map<String, String>? = null,

    // 文件版本映射
    @field:SerializedName("file_versions")
    var fileVersions: Map<String, Int>? = null,

    // 错误列表
    var errors: List<NoteError>? = null
)
