package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.ask.AskChatViewModel

/*
 * What the likes list (NoteLikeActivity, NoteLikeKt's NoteLikePage) names and the first commit
 * lacks, written from those calls.
 */

/** The page's content below the system bars. */
fun Modifier.insetsPadding(): Modifier = systemBarsPadding()

/** Runs [onResult] each time the screen comes back to the front (after another screen it opened). */
@Composable
fun OnResultEffect(onResult: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    val current = rememberUpdatedState(onResult)
    DisposableEffect(owner) {
        var first = true
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (first) first = false else current.value()
            }
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** The liked messages, one row each. */
@Composable
fun LikeList(modifier: Modifier, contentPadding: PaddingValues, content: LazyListScope.() -> Unit) =
    LazyColumn(modifier = modifier, contentPadding = contentPadding, content = content)

/** One liked message: its text (a tap opens it), its action and its delete. */
@Composable
fun LikedNoteRow(message: NoteImage, store: TokenStore, onClick: () -> Unit, onActionClick: () -> Unit, onDelete: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(enabled = !store.state.value, onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(message.content, Modifier.weight(1f).testTag("like_row"))
        TextButton(onClick = onActionClick) { Text(stringResource(R.string.note_like_open)) }
        TextButton(onClick = onDelete) { Text(stringResource(R.string.note_like_delete)) }
    }
}

/** The page's overlay: a progress indicator while a fetch of the page runs (the store's flag). */
@Composable
fun NoteLikePageContent(store: TokenStore, vm: AskChatViewModel) {
    if (store.state.value) CircularProgressIndicator()
}

/** Takes the like off its note (its row in the like table). */
suspend fun NoteRepository2.deleteLike(like: NoteImage) {
    likeDao.queryItems(listOf(like))
}
