/*
 * Holds one citation of an agent session as a Gson-mapped data class; each multi-word field
 * accepts either its snake_case or camelCase JSON key when read, and is written under the
 * snake_case key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * index and uuid are non-null, and title through sourceType are nullable but have no default, so
 * Kotlin callers must pass them; every field after sourceType defaults to null.
 */
data class AgentSessionCitation(
    val index: Int,
    val uuid: String,
    val title: String?,
    val url: String?,
    @SerializedName(value = "note_id", alternate = ["noteId"])
    val noteId: String?,
    @SerializedName(value = "source_type", alternate = ["sourceType"])
    val sourceType: String?,
    // 可选字段，缺省为 null
    val content: String? = null,
    val tool: String? = null,
    val score: Double? = null,
    @SerializedName(value = "content_id", alternate = ["contentId"])
    val contentId: String? = null,
    @SerializedName(value = "field_type", alternate = ["fieldType"])
    val fieldType: String? = null,
    @SerializedName(value = "field_name", alternate = ["fieldName"])
    val fieldName: String? = null,
    @SerializedName(value = "session_id", alternate = ["sessionId"])
    val sessionId: String? = null,
    val favicon: String? = null,
    @SerializedName(value = "create_time", alternate = ["createTime"])
    val createTime: String? = null,
    @SerializedName(value = "edit_time", alternate = ["editTime"])
    val editTime: String? = null,
    @SerializedName(value = "update_time", alternate = ["updateTime"])
    val updateTime: String? = null
)
