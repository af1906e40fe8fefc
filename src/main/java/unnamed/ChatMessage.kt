package unnamed

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.io.File
import java.util.Date

// 消息
class ChatMessage(
    //消息id
    @SerializedName("id")
    override var id: String = IdGenerator2.newId(),

    // 用户id
    @SerializedName("uid")
    override var uid: String ="",

    // 笔记Id
    @SerializedName("note_id")
    var noteId: String? = null,

    // 消息的位置，从0开始
    @SerializedName("position")
    var position: Int = 0,

    // 会话id
    @SerializedName("session_id")
    var sessionId: String = "",

    // 消息发送者
    @SerializedName("sender")
    var sender: String = "",

    // 文本内容
    @SerializedName("content")
    var content: String = "",

    // prompt id
    @SerializedName("prompt_id")
    var promptId: String? = null,

    // 卡片内容
    @SerializedName("card")
    var card: String? = "",

    // 卡片的类型
    @SerializedName("card_type")
    var cardType: String = "",

    // 状态，默认 0
    @SerializedName("state")
    var state: Int? = 0,

    @SerializedName("version")
    override var version: Int = 1,

    @SerializedName("create_time")
    override var createTime: Date? = null,

    @SerializedName("update_time")
    override var updateTime: Date? = null,

    @SerializedName("tool_displays")
    var toolDisplays: String? = null,

    @SerializedName("agent_attachments")
    var agentAttachments: String? = null,

    @SerializedName("agent_citations")
    var agentCitations: String? = null,

    @SerializedName("feedback")
    var feedback: Int? = null,

    // 消息运行 ID
    @SerializedName("run_id")
    var runId: String? = null,

    // 父消息 ID
    @SerializedName("parent_message_id")
    var parentMessageId: String? = null,

    // 消息版本数
    @SerializedName("sibling_count")
    var siblingCount: Int? = null,

    // 当前消息版本位置
    @SerializedName("active_sibling_index")
    var activeSiblingIndex: Int? = null,

    // 消息的 parts
    @SerializedName("parts")
    var parts: AgentSessionMessageParts? = null


    ) : AttachmentRef() {

    // tokens 的消耗数
    @SerializedName("tokens")
    var tokens: Int = 0

    @SerializedName("prompt")
    var prompt: String? = null

    // 类型，默认 text
    @SerializedName("type")
    var type: String = "text"

    // 来源
    @SerializedName("source")
    var source: String? = null

    // 文件名称
    @SerializedName("file_name")
    var fileName: String? = null

    // 文件路径
    @SerializedName("file_path")
    var filePath: String? = null

    // 文件大小
    @SerializedName("file_size")
    var fileSize: Long? = null

    // 文件时长
    @SerializedName("duration")
    var duration: Double? = null

    // 文件hash
    @SerializedName("file_hash")
    var fileHash: String? = null

    // 文件版本,
    @SerializedName("file_version")
    override var fileVersion: Int = 0

    // 通过 AttachmentRef 读写 fileHash
    override var hash: String?
        get() = this.fileHash
        set(value) { this.fileHash = value }

    // 待办事项列表
    @SerializedName("todos")
    var todos: List<String>? = null

    // 待办事项列表（卡片形式）
    @SerializedName("todo_list")
    var todoList: List<TodoResCardModel>? = null

    // 是否需要显示待办通知
    @SerializedName("todo_notification")
    var todoNotification: Boolean = false

    // 深度思考内容
    @SerializedName("reasoning")
    var reasoning: String? = null

    // 深度思考内容
    @SerializedName("reasoning_content")
    var reasoningContent: String? = null

    @SerializedName("pre_session_id")
    var preSessionId: String? = null

    @SerializedName("pre_state")
    var preState: Int? = 0

    // 附件
    @SerializedName("attachment")
    var attachment: String? = null

    @SerializedName("publish_url")
    var publishUrl: String? = null

    // 元数据
    @SerializedName("metadata")
    var metadata: String? = null

    /**
     * 是否包含卡片
     * @return true 如果 card 不为 null、不为空且不等于 ContentFormat.NONE.value，否则 false
     */
    fun hasCard(): Boolean {
        // Null, empty and ContentFormat.NONE.value all count as having no card.
        return card?.isNotEmpty() == true && card != ContentFormat.NONE.value
    }

    // Returns null when fileName or filePath is null or empty, or when the joined path would fall
    // outside the external files directory.
    override fun getLocalFilePath(context: Context): String? {
        val name = fileName
        val path = filePath

        return if (!name.isNullOrEmpty() && !path.isNullOrEmpty()) {
            val base = context.getExternalFilesDir(null)
            val dir = File(base, path)
            // Checked on canonical paths, so ".." segments in filePath or fileName that climb out
            // of base yield null before any directory is made.
            if (!isInside(base ?: File(""), File(dir, name))) return null
            // Directories are only created after the check passes; the mkdirs result is not
            // checked, so the path is returned even if creation failed.
            if (!dir.exists()) dir.mkdirs()
            "${dir.absolutePath}/${name}"
        } else null
    }

    private fun isInside(root: File, target: File): Boolean {
        val rootPath = root.canonicalPath
        val targetPath = target.canonicalPath
        // Requiring the separator stops a sibling such as "/files2" from matching root "/files";
        // the root itself counts as inside.
        return targetPath == rootPath || targetPath.startsWith(rootPath + File.separator)
    }

    // Runs after the body properties above are initialized, so refresh sees the constructor
    // and default values.
    init {
        refresh()
    }
    public override fun refresh() {
        super.refresh()
        // Only fills a blank cardType and never overwrites an explicit one; e.g. card "x" with
        // cardType "" becomes ContentFormat.MARKDOWN.value.
        if (this.cardType.isEmpty() && hasCard()) {
            this.cardType = ContentFormat.MARKDOWN.value
        }
    }
}
