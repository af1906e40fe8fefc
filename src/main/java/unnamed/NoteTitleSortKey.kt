/*
 * Value holder for a note's pin state, id, title and update time, with equals, hashCode and
 * toString covering all four fields.
 */
package unnamed

class NoteTitleSortKey(
    val isPinned: Boolean,
    val id: String,
    val title: String?,
    val updateTime: Long?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteTitleSortKey) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (isPinned != other.isPinned) return false
        if (updateTime != other.updateTime) return false
        return true
    }

    /**
     * A null title or updateTime contributes 0, so equal keys, including ones holding nulls,
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + isPinned.hashCode()
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NoteTitleSortKey(id=$id, title=$title, isPinned=$isPinned, updateTime=$updateTime)"
    }
}
