package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Listens for login state changes and resets device state when the account key changes.
 *
 * Account epoch semantics:
 * - When logged out, the key value is null, so every logout starts a new epoch.
 * - When logged in, a new epoch starts unless both the last and the current key are known and equal.
 */
class CardDeviceManagerSyncJob(
    private val manager: CardBinder,
) {
    suspend fun run(jobScope: CoroutineScope) {
        val application = manager.application
        // Wait until the hardware entry is enabled before reading the token, so the initial key
        // reflects the state at that point.
        HardwareEntryAccess.instance.awaitEnabled(application)

        val tokenFlow = MediaUtilsKt.getPreferences(application).currentToken()
        // Seeding with the current key means a first login with an unchanged account does not
        // reset device state.
        EventBus3.factory.getInstance().events.flow.collect(
            LoginStateCollector(
                manager = manager,
                jobScope = jobScope,
                initialKeyValue = AccountKeys.keyFor(manager.defaultContext, tokenFlow),
            )
        )
    }

    private class LoginStateCollector(
        private val manager: CardBinder,
        private val jobScope: CoroutineScope,
        initialKeyValue: String?,
    ) : FlowCollector3<SyncEvent> {
        private var lastKeyValue: String? = initialKeyValue

        override suspend fun emit(value: SyncEvent) {
            handleLoginState(value)
        }

        private suspend fun handleLoginState(state: SyncEvent) {
            if (state !is SyncEvent.LoginStatus) return

            val isLogin = state.isLogin
            val keyValue = if (isLogin) {
                val tokenValue = MediaUtilsKt.getPreferences(manager.application)
                    .currentToken()
                AccountKeys.keyFor(manager.defaultContext, tokenValue)
            } else {
                null
            }

            // A login event only starts a new account epoch when the account key is unknown or changed.
            val isNewAccountEpoch = if (isLogin) {
                // An unknown key on either side counts as a change, so only two known, equal keys
                // keep the existing state.
                lastKeyValue == null || keyValue == null || lastKeyValue != keyValue
            } else {
                true
            }

            Timber.tag("CardDevice").d("login status isLogin=$isLogin newAccountEpoch=$isNewAccountEpoch")
            // Logout stores null here, so the login after any logout always starts a new epoch.
            lastKeyValue = keyValue

            if (isNewAccountEpoch) {
                // Drop the per-account device state.
                manager.generation += 1
                manager.keys.value = manager.buildKey()
                manager.activeSessions.value = emptyMap()
                manager.bindChannel.value = emptyMap()
                manager.lastSeenTimes.clear()
                manager.connectionState.value = emptySet()
            }

            val cardSettings = manager.cardSettings
            if (!isLogin) {
                // Logged out: reset the cached settings state.
                cardSettings.bumpRevision()
                cardSettings.pendingRefresh = false
                cardSettings.disabled = true
                cardSettings.currentKey = null
                cardSettings.resultState.value = LoadResult(
                    content = null,
                    reason = 3,
                )
                cardSettings.statusState.value = emptyList()
                cardSettings.readyState.value = true
            } else {
                cardSettings.disabled = false
                // Without a context key, settings stay pending and not ready, and nothing is
                // loaded until a later refresh.
                val tokenKey = ContentLoader.trimToNull((cardSettings.owner.target as CardBinder).defaultContext)
                if (tokenKey == null) {
                    cardSettings.bumpRevision()
                    cardSettings.pendingRefresh = true
                    cardSettings.currentKey = null
                    cardSettings.resultState.value = LoadResult(
                        content = null,
                        reason = 7,
                    )
                    cardSettings.statusState.value = emptyList()
                    cardSettings.readyState.value = false
                } else {
                    cardSettings.pendingRefresh = false
                    cardSettings.loadContent(tokenKey)
                }
            }

            if (isLogin) {
                // Launched in the job scope so that refreshing files does not hold up delivery of
                // the next login event.
                jobScope.launch {
                    AccountEpochCleanupJob(manager).run()
                }
            } else {
                // Logged out: clear pending keys and release the current connection.
                manager.pendingKeys.clear()
                manager.bookRepository.select(null)
                // A failing disconnect is ignored so that the repository reset below still runs.
                runCatching { manager.bookRepository.disconnect() }
                manager.bookRepository.reset()
            }
        }

        private class AccountEpochCleanupJob(
            private val manager: CardBinder,
        ) {
            suspend fun run() {
                manager.refreshFiles()
            }
        }
    }
}
