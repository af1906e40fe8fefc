package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A contact (a speaker a note names), stored in the `contact` table and synced like the other
 * records; num counts how often it was chosen.
 */
data class ContactRecord(
    @SerializedName("id") override var id: String = IdGenerator2.newId(),
    @SerializedName("uid") override var uid: String = "",
    @SerializedName("version") override var version: Int = 1,
    @SerializedName("name") var name: String = "",
    @SerializedName("photo") var photo: String = "",
    @SerializedName("email") var email: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("remark") var remark: String? = null,
    @SerializedName("num") var num: Int = 0,
    @SerializedName("is_pinned") var isPinned: Boolean = false,
    @SerializedName("is_archived") var isArchived: Boolean = false,
    @SerializedName("pin_time") var pinTime: Date? = null,
    @SerializedName("create_time") override var createTime: Date? = null,
    @SerializedName("update_time") override var updateTime: Date? = null,
) : AttachmentRef() {
    /** A contact with the id "0" stands for a speaker that has no real record yet. */
    fun isPlaceholder(): Boolean = id == "0"
}
