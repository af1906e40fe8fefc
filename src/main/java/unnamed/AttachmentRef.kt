package unnamed

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Base of the records that make up a note and are synced with the server (todos, topics, links,
 * audio, images): their id, owner, version and times, and the file a record may carry.
 */
abstract class AttachmentRef {
    abstract val id: String
    abstract val uid: String
    abstract var version: Int
    abstract var createTime: Date?
    abstract var updateTime: Date?

    /** The times as epoch milliseconds, as the sync protocol carries them beside the dates. */
    @SerializedName("created_at")
    var createdAt: Long? = null

    @SerializedName("updated_at")
    var updatedAt: Long? = null

    /**
     * The hash of the record's file; null when it carries none. Transient here: a record that
     * carries a file sends both under its own JSON names, which Gson would see twice otherwise.
     */
    @Transient
    open var hash: String? = null

    @Transient
    open var fileVersion: Int = 0

    /** Where the record's file lies on this device; null when there is none. */
    open fun getLocalFilePath(context: Context): String? = null

    open fun setHashValue(hash2: String?) {
        hash = hash2
    }

    /**
     * Repairs what deserialization left unset; records with fields of their own extend it.
     */
    open fun refresh() {}

    /** Stamps a record about to be stored for the first time. */
    fun prepareForInsert() {
        val now = Date()
        if (createTime == null) createTime = now
        updateTime = now
    }

    /** Stamps a changed record; a change to sync also moves its version on. */
    fun prepareForUpdate(newVersion: Boolean) {
        updateTime = Date()
        if (newVersion) version += 1
    }
}
