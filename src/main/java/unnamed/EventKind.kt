package unnamed

/** What the todo editor makes: a todo or a calendar event (its two pages; written from its callers). */
enum class EventKind { Todo, Event }
