/*
 * Shows one keyboard history entry under a close button. The entry lives in a remembered state
 * that starts null and is filled by a coroutine in the activity, and that state decides what text
 * is shown.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardHistoryDetailActivity

/**
 * The keyboard history's detail page (VoiceKeyboardHistoryDetailActivity): the entry of [entryId]
 * in [account]'s history, loaded while [account] is the signed-in one, with its text.
 */
@Composable
fun HistoryDetailContent(
    userSessionManager: ConfigManager,
    account: String,
    entryId: String,
    historyStore: KeyboardHistoryStore,
    onCloseClick: () -> Unit,
) {
    // Null until the load sets it; while null, only the close button shows.
    val detailState = remember { mutableStateOf<KeyboardHistoryStore.Entry?>(null) }
    // A signed-out user gives an empty string, which is passed on as the current account.
    val currentAccount = userSessionManager.uid().orEmpty()
    // Reloads when the signed-in account, the requested account or the entry id changes.
    LaunchedEffect(currentAccount, account, entryId) {
        VoiceKeyboardHistoryDetailActivity.loadEntryCoroutine(detailState, currentAccount, account, historyStore, entryId)
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.keyboard_guide_close), Modifier.clickable(onClick = onCloseClick).padding(8.dp))
        detailState.value?.let { entry ->
            Text(entry.content, Modifier.padding(8.dp))
            // The assistant's text appears only when present.
            entry.assistantContent?.let { Text(it, Modifier.padding(8.dp)) }
        }
    }
}
