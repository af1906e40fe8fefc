package unnamed

/**
 * When a todo is due, as the todo's type code carries it: now or later.
 */
enum class DueFilter(val value: Int) {
    NOW(0),
    LATER(1),
}
