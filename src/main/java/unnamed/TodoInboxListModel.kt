package unnamed

public class TodoInboxListModel(
    val visibleItems: List<TodoRecord>,
    val hasHeader: Boolean,
    val showMoreLess: Boolean
) {
    /**
     * Two models are equal only when the header flag, the visible item lists (by List equality)
     * and showMoreLess all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TodoInboxListModel) {
            return false
        }
        if (hasHeader != other.hasHeader) {
            return false
        }
        if (visibleItems != other.visibleItems) {
            return false
        }
        return showMoreLess == other.showMoreLess
    }

    /**
     * Combines the same three fields with factor 31, so models that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = hasHeader.hashCode()
        result = result * 31 + visibleItems.hashCode()
        return result * 31 + showMoreLess.hashCode()
    }

    override fun toString(): String {
        return "TodoInboxListModel(hasHeader=$hasHeader, visibleItems=$visibleItems, showMoreLess=$showMoreLess)"
    }
}
