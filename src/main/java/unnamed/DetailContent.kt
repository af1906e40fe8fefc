/*
 * Draws the link detail page from state held elsewhere. The link comes from linkModel.linkFlow,
 * playback from playerController, and the selected language from the activity's view model.
 * loadingState enables or disables the play button. Back finishes the activity, and the language
 * sheet reads the activity view model's action bus.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailActivity

/**
 * The link detail page (the first commit lacks it; written from NoteLinkDetailActivity's call):
 * Back, the link's title, address, summary and text, the player of the link's audio when it has a
 * local file (play or pause, the position), and the transcription language, which [onLanguageClick]
 * asks for through the language sheet (the view model's action bus).
 */
@Composable
fun DetailContent(
    playerController: PlayerController,
    loadingState: MutableState<Boolean>,
    linkModel: LinkDetailViewModel,
    noteLinkDetailActivity: NoteLinkDetailActivity,
    onLanguageClick: () -> Unit,
) {
    val context = LocalContext.current
    // The link is read once per composition; a null link leaves the title, address and text empty
    // and hides the summary.
    val link = linkModel.linkFlow.value
    val viewModel = noteLinkDetailActivity.viewModel
    AppTheme {
        Column(Modifier.fillMaxSize().statusBarsPadding().padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { noteLinkDetailActivity.finish() }) { Text(stringResource(R.string.link_detail_back)) }
                // The title falls back to the address when it is null or blank, and it takes the
                // row's remaining width after the Back button.
                Text(
                    link?.title?.takeIf { it.isNotBlank() } ?: link?.link.orEmpty(),
                    Modifier.weight(1f).testTag("link_title"),
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            Text(link?.link.orEmpty(), Modifier.testTag("link_url"), style = MaterialTheme.typography.bodySmall)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The play controls appear only while canEditMarkers holds a non-empty value.
                if (linkModel.canEditMarkers.value.isNotEmpty()) {
                    // The player's release() is its play/pause toggle (AudioPlayerState).
                    TextButton(enabled = loadingState.value, onClick = { playerController.release() }) {
                        // The label shows pause while the state is PlayState.Play, and play in any
                        // other state.
                        Text(stringResource(if (playerController.playState.value == PlayState.Play) R.string.link_detail_pause else R.string.link_detail_play))
                    }
                    // progress holds milliseconds as (position, total); integer division drops the
                    // fraction, so 125900 ms shows as 2:05.
                    Text(formatSeconds(playerController.progress.value.first / 1000) + " / " + formatSeconds(playerController.progress.value.second / 1000))
                }
                TextButton(onClick = onLanguageClick, modifier = Modifier.testTag("link_language")) {
                    Text(stringResource(R.string.link_detail_language, viewModel.selectedLanguage.value.label(context)))
                }
            }
            // Only the summary and text scroll; Back, the title, the address and the controls stay
            // fixed above them.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                link?.summary?.takeIf { it.isNotBlank() }?.let { Text(it, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodyLarge) }
                Text(link?.text.orEmpty(), Modifier.testTag("link_text"))
            }
        }
        // The sheet sits inside AppTheme but outside the page column.
        TransLanguageModalSheet(viewModel.actionBus)
    }
}

/**
 * Minutes are unpadded and seconds are padded to two digits: 65 becomes 1:05 and 3600 becomes
 * 60:00.
 */
private fun formatSeconds(seconds: Long) = "%d:%02d".format(seconds / 60, seconds % 60)
