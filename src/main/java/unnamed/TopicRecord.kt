/*
 * Gson-mapped topic record whose fields carry snake_case JSON names; it extends AttachmentRef and
 * calls refresh on every construction. Equality, hashing and toString span all seventeen
 * constructor fields, and the companion builds a copy that differs only in list style.
 */
package unnamed

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Without an explicit id, each construction takes a fresh value from IdGenerator2.generate(); uid
 * has no default and must always be given.
 */
class TopicRecord(
    @SerializedName("id") override val id: String = IdGenerator2.generate(),
    @SerializedName("uid") override val uid: String,
    @SerializedName("version") override var version: Int = 1,
    @SerializedName("name") var name: String = "",
    @SerializedName("emoji") var emoji: String? = null,
    @SerializedName("tags") var tags: List<String>? = null,
    @SerializedName("list_style") val listStyle: Int = 0,
    @SerializedName("sort_type") var sortType: Int = 0,
    @SerializedName("position") val position: Int = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("is_pinned") val isPinned: Boolean = false,
    @SerializedName("is_archived") val isArchived: Boolean = false,
    @SerializedName("display_notes") val displayNotes: Boolean = true,
    @SerializedName("display_weblinks") val displayWeblinks: Boolean = true,
    @SerializedName("pin_time") val pinTime: Date? = null,
    @SerializedName("create_time") override var createTime: Date? = null,
    @SerializedName("update_time") override var updateTime: Date? = null,
) : AttachmentRef() {
    companion object {
        /**
         * 复制当前记录，并替换列表样式
         */
        @JvmStatic
        fun withListStyle(
            cover: TopicRecord,
            listStyleRes: Int,
        ): TopicRecord {
            // Every other field is passed through, including the same tags list reference and Date
            // objects. The copy keeps the original id and equals the original exactly when
            // listStyleRes matches the old listStyle.
            return TopicRecord(
                id = cover.id,
                uid = cover.uid,
                version = cover.version,
                name = cover.name,
                emoji = cover.emoji,
                tags = cover.tags,
                listStyle = listStyleRes,
                sortType = cover.sortType, position = cover.position,
                type = cover.type,
                isPinned = cover.isPinned,
                isArchived = cover.isArchived,
                displayNotes = cover.displayNotes, displayWeblinks = cover.displayWeblinks,
                pinTime = cover.pinTime,
                createTime = cover.createTime,
                updateTime = cover.updateTime,
            )
        }
    }

    /**
     * Runs after the constructor properties are assigned, so the copy made by withListStyle is
     * refreshed as well.
     */
    init {
        this.refresh()
    }

    /**
     * Compares every field by value; tags uses List equality and the Date fields use Date.equals,
     * so copies with equal contents compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicRecord) return false
        if (id != other.id) return false
        if (uid != other.uid) return false
        if (version != other.version) return false
        if (name != other.name) return false
        if (emoji != other.emoji) return false
        if (tags != other.tags) return false
        if (listStyle != other.listStyle) return false
        if (sortType != other.sortType) return false
        if (position != other.position) return false
        if (type != other.type) return false
        if (isPinned != other.isPinned) return false
        if (isArchived != other.isArchived) return false
        if (displayNotes != other.displayNotes) return false
        if (displayWeblinks != other.displayWeblinks) return false
        if (pinTime != other.pinTime) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        return true
    }

    /**
     * Mirrors equals field for field. Several fields are var, so changing name, emoji, tags,
     * sortType, version or the times changes the hash; avoid that while the record is stored in a
     * hash-based set or used as a map key.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + version
        result = 31 * result + name.hashCode()
        result = 31 * result + (emoji?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + listStyle.hashCode()
        result = 31 * result + sortType.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isPinned.hashCode()
        result = 31 * result + isArchived.hashCode()
        result = 31 * result + displayNotes.hashCode()
        result = 31 * result + displayWeblinks.hashCode()
        result = 31 * result + (pinTime?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in declaration order; nulls show as null and Dates use their default
     * toString form.
     */
    override fun toString(): String {
        return "TopicRecord(id=$id" +
            ", uid=$uid" +
            ", version=$version" +
            ", name=$name" +
            ", emoji=$emoji" +
            ", tags=$tags" +
            ", listStyle=$listStyle" +
            ", sortType=$sortType" +
            ", position=$position" +
            ", type=$type" +
            ", isPinned=$isPinned" +
            ", isArchived=$isArchived" +
            ", displayNotes=$displayNotes" +
            ", displayWeblinks=$displayWeblinks" +
            ", pinTime=$pinTime" +
            ", createTime=$createTime" +
            ", updateTime=$updateTime" +
            ")"
    }
}
