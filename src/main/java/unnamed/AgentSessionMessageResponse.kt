package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * 对话消息
 */
data class AgentSessionMessageResponse(
    /** 消息 ID */
    var id: String = "",
    /** 角色 */
    var role: String = "",
    /** 消息类型 */
    var type: String = "",
    /** 是否为日程跟进消息 */
    @SerializedName("is_schedule_followup")
    var isScheduleFollowup: Boolean? = null,
    /** 消息正文 */
    var content: String = "",
    /** 消息状态 */
    var state: Int = 0,
    /** 创建时间 */
    @SerializedName("create_time")
    var createTime: Date? = null,
    /** 兄弟分支数量 */
    @SerializedName("sibling_count")
    var siblingCount: Int? = null,
    /** 当前活跃的兄弟分支索引 */
    @SerializedName("active_sibling_index")
    var activeSiblingIndex: Int? = null,
    /** 父消息 ID */
    @SerializedName("parent_message_id")
    var parentMessageId: String? = null,
    /** 附件 */
    var attachments: List<AskAttachmentItem>? = null,
    /** 关联笔记 ID */
    @SerializedName("note_ids")
    var noteIds: List<AgentSessionNoteRefResponse>? = null,
    /** 关联话题 ID */
    @SerializedName("topic_ids")
    var topicIds: List<AgentSessionTopicRef2>? = null,
    /** 富消息分段内容 */
    var parts: AgentSessionMessageParts? = null,
    /** 使用的技能 */
    var skills: List<AgentSessionSkill>? = null,
    /** 工具展示信息 */
    @SerializedName("tool_displays")
    var toolDisplays: List<AgentSessionToolDisplayResponse>? = null,
    /** 引用 */
    var citations: List<AgentSessionCitationResponse>? = null,
    /** 本轮 run 的 ID */
    @SerializedName("run_id")
    var runId: String? = null,
    /** 反馈内容 */
    var feedback: String? = null,
    /** 提示词 ID */
    @SerializedName(value = "prompt_id", alternate = ["prompt_id\n"])
    var promptId: String? = null,
    /** 卡片内容 */
    var card: String? = null,
    /** 卡片类型 */
    @SerializedName("card_type")
    var cardType: String? = null,
    /** 推理内容 */
    var reasoning: String? = null,
    /** 推理过程内容 */
    @SerializedName("reasoning_content")
    var reasoningContent: String? = null,
    /** 元数据 */
    var metadata: String? = null,
    /** 提示词 */
    var prompt: String? = null,
    /** token 消耗 */
    var tokens: Int? = null,
    /** 文件名 */
    @SerializedName("file_name")
    var fileName: String? = null,
    /** 文件路径 */
    @SerializedName("file_path")
    var filePath: String? = null,
    /** 文件大小 */
    @SerializedName("file_size")
    var fileSize: Long? = null,
    /** 文件哈希 */
    @SerializedName("file_hash")
    var fileHash: String? = null,
    /** 时长 */
    var duration: Double? = null,
    /** 前置会话 ID */
    @SerializedName("pre_session_id")
    var preSessionId: String? = null,
    /** 前置状态 */
    @SerializedName("pre_state")
    var preState: Int? = null,
    /** 待办通知 */
    @SerializedName("todo_notification")
    var todoNotification: Boolean? = null,
    /** 来源 */
    var source: String? = null,
    /** 附件 */
    var attachment: String? = null,
    /** 发布链接 */
    @SerializedName("publish_url")
    var publishUrl: String? = null,
    /** todos 列表 */
    var todos: List<String>? = null
)
