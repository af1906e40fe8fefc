/*
 * Waits until hardware access is enabled, then sets up the active user from the session's uid and
 * logs any failure.
 */
package unnamed

import timber.log.Timber

internal suspend fun ringHolderInitJob(manager: RingDeviceManagerHolder) {
    val context = manager.appContext
    val job = manager.job
    HardwareEntryAccess.instance.awaitEnabled(context)
    try {
        val userId = UserSessionManagerCompanion.getInstance(context).uid()
        manager.initializeActiveUser(userId)
    } catch (e: Throwable) {
        val message = "initialize active user failed: ${e.message}"
        // Probe failures are logged as warnings, and all other failures as errors.
        if (e is ProbeException) {
            Timber.tag("RingDeviceManagerHolder").w(e, message)
        } else {
            Timber.tag("RingDeviceManagerHolder").e(e, message)
        }
    } finally {
        // Completes the job on both success and failure.
        job.complete(Unit)
    }
}
