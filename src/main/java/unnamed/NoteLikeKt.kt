/*
 * Shows the liked messages for the view model's current session in a list under a settings top
 * bar, and registers the page's content in LocalPageRegistry. loadLikedNotes puts the session's
 * note into a shared state holder and refills the list with the session's likes, newest createTime
 * first. It runs once when the page enters composition, again each time OnResultEffect fires, and
 * after each delete. Row actions launch coroutines on the remembered scope, and delete removes the
 * like through the repository before reloading.
 */
@file:JvmName("NoteLikeKt")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.ask.AskChatViewModel
import kotlinx.coroutines.launch

@Composable
fun NoteLikePage(vm: AskChatViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    val loadScope = rememberCoroutineScope()
    // Remembered so the registered content and every row share one TokenStore across
    // recompositions.
    val store = remember { TokenStore() }
    // Registers this page's content under its key
    LocalPageRegistry.current.pages["note_like_page"] = { NoteLikePageContent(store, vm) }

    Column(
        modifier = Modifier.fillMaxSize().insetsPadding()
    ) {
        SettingsTopBar(stringResource(R.string.note_like_title), onBack)
        // Holds the session's note and stays null until the first load completes.
        val pending = remember { mutableStateOf<NoteRecord?>(null) }
        val likedMessages = remember { mutableStateListOf<NoteImage>() }

        // Keyed on Unit, so this first load runs once per entry into composition and not on
        // recomposition.
        LaunchedEffect(Unit) {
            loadLikedNotes(pending, vm, likedMessages)
        }

        // Reloads the note and its likes each time the callback fires
        OnResultEffect {
            loadScope.launch { loadLikedNotes(pending, vm, likedMessages) }
        }

        LikeList(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(top = 20.dp)
        ) {
            // Reading the snapshot list here makes the rows recompose when loadLikedNotes clears
            // and refills it.
            items(likedMessages) { message ->
                LikedNoteRow(
                    message = message,
                    store = store,
                    onClick = {
                        loadScope.launch {
                            // Does nothing while the note is still null; this passes true where
                            // the action click passes false.
//w                             pending.value?.let { record ->
//w                                 vm.launchChat(context, record, message, true)
//w                             }
                        }
                    },
                    onActionClick = {
                        loadScope.launch {
//w                             pending.value?.let { record ->
//w                                 vm.launchChat(context, record, message, false)
//w                             }
                        }
                    },
                    onDelete = {
                        loadScope.launch {
                            vm.repository.deleteLike(message)
                            // The list is rebuilt from the repository after the delete instead of
                            // the row being removed locally.
                            loadLikedNotes(pending, vm, likedMessages)
                        }
                    }
                )
            }
        }
    }
}

suspend fun loadLikedNotes(
    pending: MutableState<NoteRecord?>,
    vm: AskChatViewModel,
    likedMessages: SnapshotStateList<NoteImage>
) {
    pending.value = vm.repository.getNote(vm.currentSessionId, true)
    // Descending order puts null createTime keys last, so times 5, null, 9 become 9, 5, null; null
    // entries are dropped only after sorting.
    val likes = vm.repository.likeDao.findAllByNoteId(vm.currentSessionId)
        .sortedByDescending { it?.createTime }
        .filterNotNull()
    // Clearing and refilling the same remembered list keeps the instance that the rows read,
    // instead of replacing it.
    likedMessages.clear()
    likedMessages.addAll(likes)
}
