/*
 * Turns the active card and signed-in user into auto-sync start and stop calls. combine pairs the
 * card's authSN with the trimmed user uid. transformLatest switches to the enabled-setting flow
 * for each new pair and cancels the previous one. Both distinctUntilChanged steps drop repeated
 * values, so the controller is only called when the pair or the effective setting actually
 * changes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
private class CardAutoSyncWatcher(
    private val runner: CardAutoSyncRunner
) : suspend CoroutineScope.() -> Unit {

    // Re-reads the auto-sync setting whenever the active card or the signed-in user changes.
    override suspend operator fun invoke(scope: CoroutineScope) {
        // combine emits only once all three sources have produced a value, and then again on every
        // later emission from any of them.
        combine(
            runner.cardRepository.cardSource.observeActiveCard(),
            runner.prefs.store,
            UidPairProducer()
        ).distinctUntilChanged()
            .transformLatest(SwitchMapUidCollector(runner))
            .distinctUntilChanged()
            .collect(PreferenceEnabledCollector(runner))
    }

    private class UidPairProducer : suspend (CardIdentity?, UserProfile2?) -> Pair<String?, String> {
        override suspend operator fun invoke(
            file: CardIdentity?,
            user: UserProfile2?
        ): Pair<String?, String> {
            // A missing card gives a null authSN and a missing user gives "". Trimming makes a
            // whitespace-only uid count as empty too.
            return file?.authSN to (user?.uid ?: "").trim()
        }
    }

    private class PreferenceEnabledCollector(
        private val runner: CardAutoSyncRunner
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            onPreferenceChanged(value)
        }

        private suspend fun onPreferenceChanged(enabled: Boolean) {
            val owned = runner.syncController
            if (enabled) {
                owned.kick("enabled", false)
            } else {
                // Disabling resets the controller first, then kicks it once more with the
                // "completed-files-only" reason.
                owned.reset("disabled")
                owned.kick("completed-files-only", false)
            }
        }
    }

    private class SwitchMapUidCollector(
        private val runner: CardAutoSyncRunner
    ) : suspend (FlowCollector<Boolean>, Pair<String?, String>) -> Unit {
        override suspend operator fun invoke(collector: FlowCollector<Boolean>, pair: Pair<String?, String>) {
            val authSN = pair.first
            val userUid = pair.second
            // Both keys must be usable. For example, (null, "u1") or ("SN1", "") emits a single
            // false instead of reading the stored setting.
            val flow = if (!authSN.isNullOrBlank() && userUid.length != 0) {
                runner.autoSyncContext.autoSyncEnabledFlow(userUid, authSN)
            } else {
                flowOf(false)
            }
            collector.emitAll(flow)
        }
    }
}
