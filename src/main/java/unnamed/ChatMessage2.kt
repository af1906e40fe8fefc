package unnamed

import android.content.Context
import java.io.File
import java.util.Date

class ChatMessage2(
    @z8t("id")
    override var messageId: String = IdGenerator.newId(),
    @z8t("uid")
    override var userId: String = "",
    @z8t("version")
    override var version: Int = 0x1,
    @z8t("note_id")
    var noteId: String? = null,
    @z8t("chat_id")
    var chatId: String = "",
    @z8t("session_id")
    var sessionId: String = "",
    @z8t("type")
    var type: String = "text",
    @z8t("sender")
    var sender: String = "",
    @z8t("card")
    var card: String? = "",
    @z8t("card_type")
    var cardType: String = "",
    @z8t("content")
    var content: String = "",
    @z8t("prompt")
    var prompt: String? = null,
    @z8t("prompt_id")
    var promptId: String? = null,
    @z8t("file_name")
    var fileName: String? = null,
    @z8t("file_path")
    var filePath: String? = null,
    @z8t("file_size")
    var fileSize: Long? = null,
    @z8t("file_hash")
    override var fileHash: String? = null,
    @z8t("file_version")
    override var fileVersion: Int = 0x0,
    @z8t("duration")
    var duration: Double? = null,
    @z8t("state")
    var state: Int? = 0x0,
    @z8t("todos")
    var todos: List<String>? = null,
    @z8t("todo_notification")
    var todoNotification: Boolean = false,
    @z8t("create_time")
    override var createTime: Date? = null,
    @z8t("update_time")
    override var updateTime: Date? = null,
    @z8t("todo_list")
    var todoList: List<AgentPluginBinding>? = null,
    @z8t("attachment")
    var attachment: String? = null
) : AttachmentRef() {
    init {
        val textUtils = TextUtils3.instance
        // Runs after every constructor property is assigned, so the card passed in is seen when
        // cardType is defaulted.
        applyDefaults()
    }

    /**
     * Checks if the message has a valid card.
     * A valid card is set, not empty and not [ContentFormat.NONE].
     * @return Boolean True if the message has a valid card, False otherwise
     */

    fun hasValidCard(): Boolean {
        // A null card counts as invalid, as does the default empty string.
        return card?.let {
            it.isNotEmpty() &&
                    it != ContentFormat.NONE.value
        } ?: false


    }

    override fun applyDefaults() {
        super.applyDefaults()
        cardType.let {
            // An explicit cardType is kept. Only an empty one with a valid card becomes MARKDOWN.
            if (it.isEmpty() && hasValidCard()) {
                cardType = ContentFormat.MARKDOWN.value
            }
        }

    }

    override fun resolveLocalFile(context: Context): String? {
        val fileName = this.fileName
        val filePath = this.filePath
        // Both name and path must be non-empty, otherwise there is no local file and null is
        // returned.
        if (fileName != null && fileName.isNotEmpty() && filePath != null && filePath.isNotEmpty()) {
            // filePath is relative to the app's external files directory. A null directory makes
            // File use filePath on its own.
            val file = File(context.getExternalFilesDir(null), filePath)
            if (!file.exists()) {
                // Creates the directory named by filePath, so the returned file has an existing
                // parent.
                file.mkdirs()
            }
            // For example, filePath "audio" and fileName "a.m4a" give "<external
            // dir>/audio/a.m4a".
            return PathJoiner.join(file.absolutePath, "/", fileName)
        }
        return null
    }
}
