/*
 * A value pairing a search string with a colour stored as a Long; equality compares colours
 * through CalendarColor.equalsColor, and toString shows the colour in that helper's text form.
 */
package unnamed

class MarkdownCodeHighlight(
    val query: String,
    val color: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkdownCodeHighlight) return false

        if (query != other.query) return false
        if (!CalendarColor.equalsColor(color, other.color)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String {
        val colorString: String = CalendarColor.colorToString(color)
        return "MarkdownCodeHighlight(" + "query=" + query + ", color=" + colorString + ")"
    }

}
