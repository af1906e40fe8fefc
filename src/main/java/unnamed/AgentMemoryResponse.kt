package unnamed

import java.util.Date

/**
 * Every property has a default, so an instance can be built with no arguments; id and content
 * start as empty strings, not null.
 */
data class AgentMemoryResponse(
    var id: String = "",

    @z8t("user_id") var userId: String? = null,
    @z8t("data_id") var dataId: String? = null,
    var version: Int = 0,
    var kind: String? = null,
    var type: String? = null,
    var content: String = "",
    var source: String? = null,
    @z8t("source_time") var sourceTime: Date? = null,
    @z8t("session_id") var sessionId: String? = null,
    @z8t("request_id") var requestId: String? = null,
    @z8t("compaction_id") var compactionId: String? = null,
    @z8t("create_time") var createTime: Date? = null,
    @z8t("update_time") var updateTime: Date? = null,
    @z8t("is_deleted") var isDeleted: Boolean = false,
    @z8t("delete_time") var deleteTime: Date? = null,
)
