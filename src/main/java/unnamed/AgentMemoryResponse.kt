/*
 * Holds one agent memory record for Gson, where @SerializedName maps snake_case JSON keys such as
 * user_id and is_deleted onto camelCase properties.
 */
package unnamed

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor, and absent keys
 * keep id and content empty, version at 0 and isDeleted false.
 */
data class AgentMemoryResponse(
    var id: String = "",

    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("data_id") var dataId: String? = null,
    var version: Int = 0,
    var kind: String? = null,
    var type: String? = null,
    var content: String = "",
    var source: String? = null,
    @SerializedName("source_time") var sourceTime: Date? = null,
    @SerializedName("session_id") var sessionId: String? = null,
    @SerializedName("request_id") var requestId: String? = null,
    @SerializedName("compaction_id") var compactionId: String? = null,
    @SerializedName("create_time") var createTime: Date? = null,
    @SerializedName("update_time") var updateTime: Date? = null,
    @SerializedName("is_deleted") var isDeleted: Boolean = false,
    @SerializedName("delete_time") var deleteTime: Date? = null,
)
