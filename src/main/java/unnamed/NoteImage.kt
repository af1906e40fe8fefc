package unnamed

import android.content.Context
import java.io.File
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * A liked assistant message kept with a note: a row of the `like` table, a copy of the chat message
 * it likes (LikeDao reads and writes it; NoteRecord holds a note's likes in likeList).
 */
class NoteImage(
    @SerializedName("id")
    var messageId: String = IdGenerator2.newId(),
    @SerializedName("uid")
    var userId: String = "",
    @SerializedName("version")
    override var version: Int = 0x1,
    @SerializedName("note_id")
    var noteId: String? = null,
    @SerializedName("chat_id")
    var chatId: String = "",
    @SerializedName("session_id")
    var sessionId: String = "",
    @SerializedName("type")
    var type: String = "text",
    @SerializedName("sender")
    var sender: String = "",
    @SerializedName("card")
    var card: String? = "",
    @SerializedName("card_type")
    var cardType: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("prompt")
    var prompt: String? = null,
    @SerializedName("prompt_id")
    var promptId: String? = null,
    @SerializedName("file_name")
    var fileName: String? = null,
    @SerializedName("file_path")
    var filePath: String? = null,
    @SerializedName("file_size")
    var fileSize: Long? = null,
    @SerializedName("file_hash")
    var fileHash: String? = null,
    @SerializedName("file_version")
    override var fileVersion: Int = 0x0,
    @SerializedName("duration")
    var duration: Double? = null,
    @SerializedName("state")
    var state: Int? = 0x0,
    @SerializedName("todos")
    var todos: List<String>? = null,
    @SerializedName("todo_notification")
    var todoNotification: Boolean = false,
    @SerializedName("create_time")
    override var createTime: Date? = null,
    @SerializedName("update_time")
    override var updateTime: Date? = null,
    @SerializedName("todo_list")
    var todoList: List<TodoResCardModel>? = null,
    @SerializedName("attachment")
    var attachment: String? = null
) : AttachmentRef() {
    override val id: String get() = messageId
    override val uid: String get() = userId

    /** The file hash under the name the base class reads it by. */
    override var hash: String?
        get() = fileHash
        set(value) { fileHash = value }

    init {
        // Runs after every constructor property is assigned, so the card passed in is seen when
        // cardType is defaulted.
        refresh()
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

    override fun refresh() {
        super.refresh()
        cardType.let {
            // An explicit cardType is kept. Only an empty one with a valid card becomes MARKDOWN.
            if (it.isEmpty() && hasValidCard()) {
                cardType = ContentFormat.MARKDOWN.value
            }
        }

    }

    override fun getLocalFilePath(context: Context): String? {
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
            return "${file.absolutePath}/$fileName"
        }
        return null
    }
}
