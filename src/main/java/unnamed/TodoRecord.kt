package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.lorleto.prirelia.common.data.protocols.NumberSafeBooleanAdapter
import java.util.Date
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Defaults fill a new record; deserialization can still leave non-null fields null, which
 * applyDefaults repairs.
 */
data class TodoRecord(
    @SerializedName("id")
    override var id: String = IdGenerator2.generate(),
    @SerializedName("uid")
    override var uid: String = "",
    @SerializedName("version")
    override var version: Int = 1,
    @SerializedName("note_id")
    var noteId: String = "",
    @SerializedName("chat_id")
    var chatId: String? = null,
    @SerializedName("type")
    var type: Int = DueFilter.LATER.value,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("time")
    var time: String? = null,
    @SerializedName("date" )
    var date: Date? = null,
    @SerializedName("is_visible" )
    var isVisible: Boolean = true,
    @SerializedName( "is_completed")
    var isCompleted: Boolean = false,
    @SerializedName("completed_time")
    var completedTime: Date? = null,
    @SerializedName("create_time" )
    override var createTime: Date? = null,
    @SerializedName("update_time")
    override var updateTime: Date? = null,
    @SerializedName("remark")
    var remark: String? = null,
    @JsonAdapter( NumberSafeBooleanAdapter::class)
    @SerializedName( "is_alarm_enabled")
    var isAlarmEnabled: Boolean? = null,
    @SerializedName( "agent_session_id")
    var agentSessionId: String? = null,
) : AttachmentRef() {

    /**
     * Not serialized. Seeded once from isCompleted at construction.
     */
    @Transient
    val completedState: MutableState<Boolean> = mutableStateOf(isCompleted)

    /** The todo widget's orders (TodoWidgetData.buildWidgetData's; the first commit lacks them). */
    companion object {
        /** A card's: open todos first, the dated by date before the undated, then by creation. */
        val boardComparator: Comparator<TodoRecord?> = compareBy({ it!!.isCompleted }, { it!!.date == null }, { it!!.date }, { it!!.createTime })

        /** A day's list: open todos first, then by date. */
        val listComparator: Comparator<TodoRecord?> = compareBy({ it!!.isCompleted }, { it!!.date })

        /** The dated todos by date. */
        val somedayComparator: Comparator<TodoRecord?> = compareBy { it!!.date }

        /** The inbox's, as the todo screen orders it (prepareTaskList): open todos first, then by creation. */
        val inboxComparator: Comparator<TodoRecord?> = compareBy({ it!!.isCompleted }, { it!!.createTime })
    }

    init {
        applyDefaults()
    }

    /**
     * Sets both so the observable state and the serialized flag agree.
     */
    fun updateCompleted(completed: Boolean) {
        completedState.value = completed
        this.isCompleted = completed
    }
    /**
     * Changes only the field; completedState keeps its previous value.
     */
    fun markCompleted() { isCompleted = true }

    /**
     * The elvis checks look redundant by type but catch nulls at runtime.
     */
    @Suppress("USELESS_ELVIS")
    fun applyDefaults() {
        super.refresh()
        // A blank id gets a fresh generated one.
        if (id.isNullOrEmpty()) {
            id = IdGenerator2.generate()
        }
        // Deserialized fields may be null despite their declared types
        uid = uid ?: ""
        noteId = noteId ?: ""
        title = title ?: ""
        content = content ?: ""
    }

    override fun refresh() {
        applyDefaults()
    }
}
