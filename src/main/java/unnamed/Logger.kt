package unnamed

import timber.log.Timber

/** The app's tagged log lines, on Timber. */
object Logger {
    fun info(tag: String, message: String) = Timber.tag(tag).i(message)

    /** An untagged line. */
    fun info(message: String) = Timber.i(message)

    fun warn(tag: String, message: String) = Timber.tag(tag).w(message)

    /** A line and its detail under the tag (SidebarViewModel's failures). */
    fun log(message: String, detail: Any?, tag: String) = Timber.tag(tag).w("$message$detail")
}
