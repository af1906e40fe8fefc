package unnamed

import timber.log.Timber

/**
 * The app's diagnostics line for a check that failed (FirmwareValidator, the firmware download,
 * the calendar and zip readers call it before giving up): written from its callers, it logs the
 * message as a warning.
 */
object Diagnostics {
    @JvmStatic
    fun log(message: String) {
        Timber.tag("Diagnostics").w(message)
    }
}
