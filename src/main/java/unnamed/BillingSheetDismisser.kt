/*
 * Waits 400 ms, then dismisses the sheet, printing any exception instead of rethrowing it.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun BillingSheetDismisser(
    sheetState: AutoSaveWorker
) {
    delay(400L)
    try {
        AutoSaveWorker.dismiss(sheetState)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
