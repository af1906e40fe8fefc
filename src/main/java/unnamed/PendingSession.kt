package unnamed

/**
 * Work left for when the keyboard's recording service stops after a successful start; it runs at
 * most once.
 */
fun interface PendingSession {
    fun invoke()
}

/** Told whether the keyboard's recording service came up in the foreground. */
fun interface BooleanCallback {
    fun invoke(success: Boolean)
}

/** Gives up on a recording service that has not reported within its time. */
class TimeoutTask(private val id: Long) : Runnable {
    override fun run() {
        VoiceTelemetry.deliverResult(id, false)
    }
}
