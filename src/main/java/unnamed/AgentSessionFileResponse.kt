package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Agent 会话的文件信息
 */
data class AgentSessionFileResponse(
    var id: String = "",


    // 消息 id
    @SerializedName("message_id")
    var messageId: String? = null,

    // 文件名
    var filename: String = "",

    // 文件类型 mime_type
    @SerializedName("mime_type")
    var mimeType: String? = null,

    // 文件大小 file_size
    @SerializedName("file_size")
    var fileSize: String? = null,


    // 文件路径 cos_url
    @SerializedName("cos_url")
    var cosUrl: String? = null,
)
