package unnamed

/** The order of the search's results (the first commit lacks it; named by its callers): by update or creation time, newest or oldest first. */
enum class SortOrder { UPDATE_NEWEST, UPDATE_OLDEST, CREATE_NEWEST, CREATE_OLDEST }
