package unnamed

/**
 * The app's foreground session. BaseApplication reads and writes it only while holding its lock.
 */
class SessionState2 {
    var inForeground = false
    var sessionId = 0L
    var isNewSession = false
    var hasStarted = false

    /** When the app last went to the background (elapsed realtime); null while in the foreground. */
    var backgroundedAt: Long? = null

    /** Whether this session has been reported already. */
    var reported = false
}
