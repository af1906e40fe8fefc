package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/** An image of a note: a row of the `image` table (the image DAO FileVersion reads and writes it). */
data class ImageItem(
    @SerializedName("id") override var id: String = IdGenerator2.newId(),
    @SerializedName("uid") override var uid: String = "",
    @SerializedName("version") override var version: Int = 1,
    @SerializedName("note_id") var noteId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("width") var width: Int? = null,
    @SerializedName("height") var height: Int? = null,
    @SerializedName("size") var size: Long? = null,
    @SerializedName("ocr") var ocr: String? = null,
    @SerializedName("path") var path: String? = null,
    @SerializedName("hash") override var hash: String? = null,
    @SerializedName("file_version") override var fileVersion: Int = 0,
    @SerializedName("source") var source: String = "",
    @SerializedName("data") var data: String? = null,
    @SerializedName("is_compressed") var isCompressed: Boolean = false,
    @SerializedName("create_time") override var createTime: Date? = null,
    @SerializedName("update_time") override var updateTime: Date? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("summary") var summary: String? = null,
    @SerializedName("remark") var remark: String? = null,
) : AttachmentRef() {
    /** The image's file on this device: the note store keeps its full path. */
    override fun getLocalFilePath(context: android.content.Context): String? = path
}
