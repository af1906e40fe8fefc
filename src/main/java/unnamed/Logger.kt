package unnamed

import timber.log.Timber

/** The app's tagged log lines, on Timber. */
object Logger {
    fun info(tag: String, message: String) = Timber.tag(tag).i(message)

    fun warn(tag: String, message: String) = Timber.tag(tag).w(message)
}
