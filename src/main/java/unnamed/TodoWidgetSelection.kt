/*
 * Widget selection that defaults to the inbox type, with no card, no owner and no members.
 */
package unnamed

data class TodoWidgetSelection(
    val type: WidgetType = WidgetType.INBOX,
    val cardKey: String? = null,
    val owner: String? = null,
    val memberIds: Set<String> = emptySet(),
)
