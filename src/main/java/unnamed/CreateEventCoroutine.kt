/*
 * Runs the follow-up work after a calendar event is saved. It first registers a watch on the token
 * resolver. For google and outlook accounts it waits for sync to be confirmed. It then either
 * restarts a full refresh or refreshes the range at the event's start date, and for those
 * providers polls until the event shows up. Cancellation is rethrown, while any other exception is
 * only logged, so a refresh failure never surfaces to the caller.
 */
package unnamed

import java.util.concurrent.CancellationException

class CreateEventCoroutine(
    private val repository: CalendarRepository,
    private val eventModel: CachedTokenResolver,
    private val draft: CalendarEventResult,
    private val eventData: CalendarEventDraft,
) {
    private val providers = listOf("google", "outlook")

    suspend fun run() {
        try {
            val connectionWatchState = AccountStore(repository.context)
            connectionWatchState.watch(eventModel)

            // Google and Outlook accounts are synced first; nothing is refreshed if that fails.
            if (providers.contains(draft.account.providerName())) {
                val transientSyncHealth = CalendarRepository2(repository.context)
                val verified = repository.waitForSync(
                    accountState = eventModel,
                    syncHealth = transientSyncHealth,
                    account = draft.account
                )
                // An unconfirmed sync ends the run here, before any refresh or polling starts.
                if (!verified) return
            }

            // Accounts needing a full refresh skip both the range refresh and the polling below.
            if (draft.account.requiresFullRefresh()) {
                repository.restartRefresh()
                return
            }

            // The refresh range is keyed on the local date of the event's start time.
            val changedDate = eventData.startTime.toLocalDate()
            repository.refreshRange(
                startDate = changedDate,
                eventModel = eventModel
            )

            if (providers.contains(draft.account.providerName())) {
                repository.pollUntilVisible(
                    accountState = eventModel,
                    account = draft.account,
                    startDate = eventData.startTime.toLocalDate()
                )
            }
        } catch (cause: CancellationException) {
            // Rethrown so that coroutine cancellation is not mistaken for a refresh failure and
            // swallowed by the handler below.
            throw cause
        } catch (e: Exception) {
            DebugLog.logMessage(
                "Calendar saved; display refresh deferred",
                "OnPrireLia"
            )
        }
    }
}
