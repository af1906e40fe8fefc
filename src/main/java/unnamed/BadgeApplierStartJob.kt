package unnamed

import com.lorleto.prirelia.MainApplication
import kotlinx.coroutines.flow.onSubscription

/**
 * Starts the listener on the shared event flow: the badge is refreshed once on
 * subscription, and every event is then handed to [BadgeStateEmitter], which
 * forwards [SyncEvent.Badge] events. Collecting never completes.
 */
internal class BadgeApplierStartJob
    constructor(
        private val application: MainApplication,
    ) {
        // Suspends for as long as the caller's scope lives. Cancel that scope to stop listening.
        suspend fun start() {
            // onSubscription runs after subscribing, so badge events emitted during the first
            // refresh are not missed.
            EventBus3.getInstance().events.onSubscription {
                BadgeApplierCollectorJob(application =
                    application,
                ).run()
            }.collect(BadgeStateEmitter(application))
        }
    }
