/*
 * Builds a new BadgeCountUpdater on each call and suspends until it finishes; BadgeApplierStartJob
 * runs it once on subscribing to events.
 */
package unnamed

import com.lorleto.prirelia.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Refreshes the launcher badge on the IO dispatcher. */
internal class BadgeApplierCollectorJob
    constructor(
        private val application: MainApplication,
    ) {
        suspend fun run() {
            // Moves the push-count read and badge apply off the caller's dispatcher.
            withContext(Dispatchers.IO) {
                BadgeCountUpdater(application = application).update()
            }
        }
    }
