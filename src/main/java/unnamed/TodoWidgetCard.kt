/*
 * Groups to-do records under a key and title for one card.
 */
package unnamed

data class TodoWidgetCard(
    val key: String,
    val title: String,
    val items: List<TodoRecord>,
)
