package unnamed

/**
 * The link parsing screen's record of why it let go of the parse (the first commit lacks it;
 * written from LinkParseActivity's calls): each tracked reason is handed to [onTrack].
 */
class LinkParseTracker(private val onTrack: (ParseCancelReason) -> Unit) {
    fun track(reason: ParseCancelReason) {
        onTrack(reason)
    }
}
