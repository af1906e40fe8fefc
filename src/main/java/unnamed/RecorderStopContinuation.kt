/*
 * Runs action, then recovery even if action threw, then finish, which runs cleanup and may release
 * the recorder. A recovery error is rethrown ahead of an action error.
 */
package unnamed

suspend fun stopAndReleaseRecorder(
    action: () -> Unit,
    recovery: suspend () -> Unit,
    cleanup: () -> Unit,
    releaseOnFailure: Boolean,
    recorder: Recorder?,
): PlaybackState2? {
    fun finish() {
        try {
            cleanup()
        } finally {
            // Releases when releaseOnFailure is false, or when it is true and the recorder has
            // failed.
            if (!releaseOnFailure || recorder?.failed?.get() == true) {
                recorder?.release()
            }
        }
    }

    var failure: Throwable? = null
    try {
        action()
    } catch (t: Throwable) {
        failure = t
    }
    try {
        recovery()
    } catch (t: Throwable) {
        finish()
        throw t
    }
    failure?.let {
        finish()
        throw it
    }
    finish()
    // A null recorder yields STOP.
    return if (recorder?.failed?.get() == true) PlaybackState2.ERROR else PlaybackState2.STOP
}
