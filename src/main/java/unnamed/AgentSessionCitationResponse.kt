/*
 * Holds one citation from an agent session response, mapped by Gson. The snake_case JSON keys
 * reach camelCase properties through @SerializedName, and unannotated properties match their keys
 * by name. Every parameter has a default, so keys absent from the JSON keep those defaults: null,
 * or 0 for index.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AgentSessionCitationResponse(
    var index: Int = 0, // 索引
    var uuid: String? = null, // 资源的UUID
    var title: String? = null, // 资源的标题
    var content: String? = null, // 资源的内容
    var url: String? = null, // 资源的URL链接
    @SerializedName("note_id")
    var noteId: String? = null, // 笔记ID
    @SerializedName("source_type")
    var sourceType: String? = null, // 来源类型
    var tool: String? = null, // 工具类型
    var score: Double? = null, // 相关度分数
    @SerializedName("content_id")
    var contentId: String? = null, // 内容ID
    @SerializedName("field_type")
    var fieldType: String? = null, // 字段类型
    @SerializedName("field_name")
    var fieldName: String? = null, // 字段名称
    @SerializedName("session_id")
    var sessionId: String? = null, // 会话ID
    var favicon: String? = null, // 网页favicon URL
    @SerializedName("create_time")
    var createTime: String? = null, // 创建时间
    @SerializedName("edit_time")
    var editTime: String? = null, // 编辑时间
    @SerializedName("update_time")
    var updateTime: String? = null, // 更新时间
)
