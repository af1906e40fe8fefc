package unnamed

import com.lorleto.prirelia.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Runs a [BadgeUpdateJob] on the IO dispatcher for each [SyncEvent.Badge];
 * other events are ignored.
 */
internal class BadgeStateEmitter
    constructor(
        private val application: MainApplication,
    ) : FlowCollector<SyncEvent> {
        override suspend fun emit(value: SyncEvent) {
            // Non-badge events return at once without switching dispatcher.
            if (value is SyncEvent.Badge) {
                // Each badge event finishes before the next is collected, because emit suspends
                // until the job returns.
                withContext(Dispatchers.IO) {
                    BadgeUpdateJob(application = application, value = value).run()
                }
            }
        }
    }
