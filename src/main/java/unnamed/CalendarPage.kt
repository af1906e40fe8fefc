package unnamed

/** The calendar screen's pages, by the index its intent's "initialPage" gives (written from its callers). */
enum class CalendarPage { Cal, Todo }
