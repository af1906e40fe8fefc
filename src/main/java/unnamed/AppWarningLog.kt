package unnamed

import timber.log.Timber

/** Logs a warning made of [parts], the last of which is the tag. */
object AppWarningLog {
    fun logWarning(vararg parts: Any?) {
        Timber.tag(parts.last().toString()).w(parts.dropLast(1).joinToString(""))
    }
}
