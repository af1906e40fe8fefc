/*
 * Handles each server-sent event of an agent chat run. It counts and logs the event, stops if the
 * run is cancelled or the endpoint probe fails, and parses the event. Under a lock on the run
 * state it turns the parsed event into one outcome, and the outcome is acted on after the lock is
 * released. A first session id is aliased to the pending local run and reported, and then the
 * stream is aborted. Error, abort and done events end the run. The cancelled flag and the state's
 * hidden flag stop later events from acting.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.data.protocols.StreamEventType
import com.lorleto.prirelia.common.data.protocols.parseAskAgentStreamEvent
import java.util.concurrent.CancellationException

private class SseEventHandler(
    private val runState: SseChatRequester.RunState,
    private val account: CachedTokenResolver,
    private val runKey: String,
    private val onSessionAccepted: ((String) -> Unit)?,
    private val onAborted: ((Any?, Throwable?) -> Unit)?,
    private val context: Context,
) : (OkSseDataEvent) -> Unit {
    override fun invoke(event: OkSseDataEvent) {
        val eventCount = runState.eventCount.incrementAndGet()
        Logger2.logMessage(
            message =
                "SSE event received: ${runState.describeIds()}, eventCount=$eventCount, " +
                    "eventId=${event.id ?: "none"}, type=${event.type ?: "none"}, " +
                    "dataLength=${event.data.length}, cost=${System.currentTimeMillis() - runState.startedAtMillis}ms",
            tag = "WearableBackgroundAskAi",
        )

        // Events after cancellation are still counted and logged above, but are otherwise dropped.
        if (runState.cancelled.get()) {
            return
        }

        // Checked on every event, so a failed probe ends a run midway, with the abort reason
        // account_changed.
        if (!SseChatRequester.probeEndpoint(account, context)) {
            runState.cancelled.set(true)
            SseChatRequester.abortRequest(runState, runKey, "account_changed")
            return
        }

        // Events that do not parse are skipped without any other effect.
        val parsed = event.parseAskAgentStreamEvent() ?: return

        // The check and the set happen together under the lock, so only one event can set the
        // session path or be the first to hide the state. Callbacks and aborts run outside the
        // lock.
        val result: Any =
            synchronized(runState.state) {
                if (runState.state.hidden) {
                    Ignored
                } else {
                    when (parsed.eventType) {
                        StreamEventType.Session -> {
                            val sessionId = parsed.sessionId?.takeIf { it.isNotBlank() }
                            // Only the first non-blank session id is taken. Blank ids, and any id
                            // after a path is set, are ignored.
                            if (sessionId == null || runState.state.path != null) {
                                Ignored
                            } else {
                                runState.state.path = sessionId
                                Accepted(sessionId)
                            }
                        }

                        StreamEventType.Done -> {
                            runState.state.hidden = true
                            OnDone(runState.state.path)
                        }

                        StreamEventType.Error -> {
                            runState.state.hidden = true
                            OnError(parsed.errorCode)
                        }

                        StreamEventType.Aborted -> {
                            runState.state.hidden = true
                            OnAborted
                        }

                        else -> Ignored
                    }
                }
            }

        when (result) {
            is Accepted -> {
                val cache = PendingStores.questionCache
                val token = account.key
                // The alias is added only while the local run is still pending, so that the server
                // session id then resolves to that run key.
                synchronized(cache) {
                    cache.cleanUp()
                    // Map the server session onto the run that is still pending locally.
                    if (cache.pendingRuns.containsKey(Pair(token, runKey))) {
                        cache.aliases[Pair(token, result.sessionId)] = runKey
                    }
                }

                onSessionAccepted?.invoke(result.sessionId)

                // Once a session path exists, the state is hidden, so any later Done, Error or
                // Aborted event becomes Ignored.
                synchronized(runState.state) {
                    if (runState.state.path != null) {
                        runState.state.hidden = true
                    }
                }

                runState.cancelled.set(true)
                SseChatRequester.abortRequest(runState, runKey, "session_accepted")
            }

            is OnError -> SseChatRequester.handleFailure(runState, account, runKey, onAborted, context, result.errorCode, null)

            OnAborted -> {
                // compareAndSet runs the cleanup, callback and abort at most once, and skips them
                // if the run was already cancelled.
                if (runState.cancelled.compareAndSet(false, true)) {
                    PendingStores.questionCache.removeUnaliased( account.key, runKey)
                    onAborted?.invoke(null, CancellationException("Run aborted"))
                    SseChatRequester.abortRequest(runState, runKey, "run_aborted")
                }
            }

            is OnDone -> {
                // A Done event with no local completion still cancels the run and aborts the
                // request.
                runState.cancelled.set(true)
                SseChatRequester.abortRequest(runState, runKey, "stream_done_without_local_completion_detection")
            }

            Ignored -> return
        }
    }
}
