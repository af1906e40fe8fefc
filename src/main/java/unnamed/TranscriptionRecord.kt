package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Entity for a single transcription record.
 *
 * @param id record id; generated when not given
 * @param uid id of the record owner
 * @param version record version
 * @param noteId id of the note the transcription belongs to
 * @param source label of where the recording came from
 * @param sourceId id of the source entity
 * @param sessionId transcription session id
 * @param status status code
 * @param result transcription output text
 * @param createTime creation time
 * @param updateTime last update time
 * @param serverAccepted local flag, not serialized
 */
data class TranscriptionRecord(
    @field:SerializedName(
        "id"
    ) override var id: String = IdGenerator2.newId(),
    @field:SerializedName(
        "uid"
    ) override var uid: String,
    @field:SerializedName(
        "version"
    ) override var version: Int = 1,
    @field:SerializedName(
        "note_id"
    ) var noteId: String = "",
    @field:SerializedName(
        "source"
    ) var source: String = "",
    @field:SerializedName(
        "source_id"
    ) var sourceId: String = "",
    @field:SerializedName(
        "session_id"
    ) var sessionId: String = "",
    @field:SerializedName(
        "status"
    ) var status: Int = 0,
    @field:SerializedName(
        "result"
    ) var result: String = "",
    @field:SerializedName(
        "create_time"
    ) override var createTime: Date? = null,
    @field:SerializedName(
        "update_time"
    ) override var updateTime: Date? = null,
    @Transient @JvmField var serverAccepted: Boolean = false
) : AttachmentRef() {

    /**
     * Runs on every construction, including copy(), after all constructor properties are assigned.
     */
    init {
        refresh()
    }

    override fun equals(other: Any?): Boolean {
        return if (this !== other) {
            if (!(other is TranscriptionRecord)) {
                false
            } else if (id != other.id || uid != other.uid || version != other.version ||
                noteId != other.noteId || source != other.source || sourceId != other.sourceId ||
                sessionId != other.sessionId || status != other.status || result != other.result ||
                createTime != other.createTime || updateTime != other.updateTime ||
                serverAccepted != other.serverAccepted
            ) {
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * Must cover the same fields as equals. Each step multiplies by 31 and adds the next field's
     * hash; null dates add 0.
     */
    override fun hashCode(): Int {
        var hash = id.hashCode()
        hash = hash * 31 + uid.hashCode()
        hash = hash * 31 + version.hashCode()
        hash = hash * 31 + noteId.hashCode()
        hash = hash * 31 + source.hashCode()
        hash = hash * 31 + sourceId.hashCode()
        hash = hash * 31 + sessionId.hashCode()
        hash = hash * 31 + status.hashCode()
        hash = hash * 31 + result.hashCode()
        hash = hash * 31 + (createTime?.hashCode() ?: 0)
        hash = hash * 31 + (updateTime?.hashCode() ?: 0)
        return hash * 31 + serverAccepted.hashCode()
    }

    /**
     * Example: "TranscriptionRecord(id=a, uid=b, ..., createTime=null, ...,
     * serverAccepted=false)". The full result text is included.
     */
    override fun toString(): String {
        val sb2 = StringBuilder("TranscriptionRecord(id=")
        sb2.append(id)
        sb2.append(", uid=")
        sb2.append(uid)
        sb2.append(", version=")
        sb2.append(version)
        sb2.append(", noteId=")
        sb2.append(noteId)
        sb2.append(", source=")
        sb2.append(source)
        sb2.append(", sourceId=")
        sb2.append(sourceId)
        sb2.append(", sessionId=")
        sb2.append(sessionId)
        sb2.append(", status=")
        sb2.append(status)
        sb2.append(", result=")
        sb2.append(result)
        sb2.append(", createTime=")
        sb2.append(createTime)
        sb2.append(", updateTime=")
        sb2.append(updateTime)
        sb2.append(", serverAccepted=")
        sb2.append(serverAccepted)
        sb2.append(")")
        return sb2.toString()
    }
}
