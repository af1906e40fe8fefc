package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A document of a note: a row of the `document` table (AbstractDocumentDao reads and writes it). */
data class DocumentItem(
    @SerializedName("id") override var id: String = IdGenerator2.newId(),
    @SerializedName("note_id") var noteId: String? = null,
    @SerializedName("uid") override var uid: String = "",
    @SerializedName("name") var name: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("author") var author: String? = null,
    @SerializedName("summary") var summary: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("size") var size: Long? = null,
    @SerializedName("path") var path: String? = null,
    @SerializedName("hash") override var hash: String? = null,
    @SerializedName("file_version") override var fileVersion: Int = 0,
    @SerializedName("metadata") var metadata: String? = null,
    @SerializedName("remark") var remark: String? = null,
    @SerializedName("create_time") override var createTime: Date? = null,
    @SerializedName("update_time") override var updateTime: Date? = null,
    @SerializedName("version") override var version: Int = 1,
    /** Where the server keeps the uploaded file; none while the document is only on this device. */
    @SerializedName("url") var url: String? = null,
) : AttachmentRef()

/** A document whose file lies on this device (a path of its own); the sync sends it as a location until it has a url. */
val DocumentItem.isLocal: Boolean
    get() = !path.isNullOrBlank()

/** The PDF viewer's names: the file's name, and its folder under the app's external files. */
val DocumentItem.fileName: String?
    get() = name
val DocumentItem.directory: String?
    get() = path

/** The name the viewer shares the document under: its title. */
val DocumentItem.displayName: String?
    get() = title

/** The viewer's rename: a new title (the file keeps its name). */
fun DocumentItem.rename(newName: String) {
    title = newName
}
