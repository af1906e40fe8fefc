package unnamed

/**
 * uid may be null; items is always present, possibly empty.
 */
data class TodoWidgetRecords(val uid: String?, val items: List<TodoRecord>)
