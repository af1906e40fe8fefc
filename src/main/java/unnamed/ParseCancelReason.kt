package unnamed

/** Why the link parsing screen let go of its parse (the first commit lacks it; from its callers). */
enum class ParseCancelReason {
    USER_CANCEL,
    ACTIVITY_DESTROYED,
}
