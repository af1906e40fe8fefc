package unnamed

/** How a search item list searches (the first commit lacks it; named by its callers). */
enum class SearchMode { SMART, NORMAL }
