/*
 * Takes pending layout selections from a channel one at a time and applies each one through the
 * state's collector. It then waits up to two seconds for the layout flow to report the selected
 * mode. Entries that fail or time out are removed if they are still current. Confirmed entries go
 * to a launched LayoutRemovalCoroutine, which shares the selections map.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class LayoutSelectionInitCoroutine(private val state: LayoutSelectionState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        for (pending in state.channel) {
            // Skips entries that a newer selection for the same topic replaced before this one was
            // reached.
            if (state.selections.value[pending.snapshot.topicId] != pending) {
                continue
            }
            val failure = try {
                state.collector(pending.snapshot)
                null
            } catch (throwable: Throwable) {
                throwable
            }
            if (failure != null) {
                // Cancellation is rethrown so the loop stops with its scope; other failures are
                // logged and the entry dropped.
                if (failure is CancellationException) {
                    throw failure
                }
                Timber.c(failure)
                removeIfCurrent(pending)
                continue
            }
            // Gives the layout flow two seconds to report the selected mode.
            val matched = withTimeoutOrNull(2_000) {
                EchoLayoutCoroutine(state, pending).invoke()
            }
            // A timeout means no confirmation arrived, so the entry is dropped if it is still
            // current.
            if (matched == null) {
                removeIfCurrent(pending)
                continue
            }
            if (state.selections.value[pending.snapshot.topicId] == pending) {
                scope.launch {
                    LayoutRemovalCoroutine(state, pending).invoke()
                }
            }
        }
    }

    /**
     * Removes the topic only while this exact entry is still mapped, so a newer selection for the
     * topic is never discarded.
     */
    private fun removeIfCurrent(pending: PendingLayoutSelection) {
        val selections = state.selections
        if (selections.value[pending.snapshot.topicId] == pending) {
            selections.value = selections.value - pending.snapshot.topicId
        }
    }
}
