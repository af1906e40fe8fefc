/*
 * Shows one voice keyboard history entry, chosen by an account and an entry id passed as intent
 * extras. The activity checks the extras, then passes the config manager and a history store to
 * the composed detail screen. The companion's loadEntryCoroutine resets the shown entry. Only when
 * the account matches the current one does it look the entry up on the IO dispatcher through
 * findEntryCoroutine.
 */
package com.lorleto.prirelia.common.ui.main.root

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BaseActivity
import unnamed.ConfigManager
import unnamed.HistoryDetailContent
import unnamed.KeyboardHistoryStore

class VoiceKeyboardHistoryDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or blank extra makes takeIf return null, and the activity then finishes before
        // any content is set.
        val account = intent.getStringExtra("account")?.takeIf { !it.isBlank() }
        val entryId = intent.getStringExtra("entry_id")?.takeIf { !it.isBlank() }
        if (account == null || entryId == null) {
            finish()
            return
        }

        val appContext = applicationContext
        val sessionManager = ConfigManager.getInstance(appContext)
        val historyStore = KeyboardHistoryStore(appContext)

        setContent {
            HistoryDetailContent(
                userSessionManager = sessionManager,
                account = account,
                entryId = entryId,
                historyStore = historyStore,
                onCloseClick = this::finish
            )
        }
    }

    companion object {
        suspend fun loadEntryCoroutine(
            detailState: MutableState<KeyboardHistoryStore.Entry?>,
            currentAccount: String,
            account: String,
            historyStore: KeyboardHistoryStore,
            entryId: String
        ) {
            // The state is cleared first so a previously shown entry does not linger while loading
            // or when the accounts differ.
            detailState.value = null
            // Entries are only loaded for the account that is currently signed in
            if (currentAccount == account) {
                detailState.value = withContext(Dispatchers.IO) {
                    findEntryCoroutine(
                        historyStore = historyStore,
                        account = account,
                        entryId = entryId
                    )
                }
            }
        }

        suspend fun findEntryCoroutine(
            historyStore: KeyboardHistoryStore,
            account: String,
            entryId: String
        ): KeyboardHistoryStore.Entry? {
            // Loads the whole live entry list and returns the first entry whose id matches, or
            // null when none does.
            return historyStore.loadLiveEntries(account).firstOrNull { it.id == entryId }
        }
    }
}
