/*
 * Lists the recordings the activity keeps and restores the tapped one into a new note. The screen
 * holds one snapshot list, which the activity's loadRecords fills once when the page first
 * composes. A tap builds a non-cancelable dialog and runs restoreAudio on the IO dispatcher,
 * handing it the same list, so any change restoreAudio makes to it redraws the rows.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.settings.RestoreAudioActivity
import com.lorleto.prirelia.common.ui.settings.restoreAudio
import java.io.File
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The restore page: the recordings the app keeps (the activity's loadRecords), each with its time;
 * a tap restores it into a new note (restoreAudio), which reloads the list.
 */
@Composable
fun RestoreAudioScreen(activity: RestoreAudioActivity) {
    // remember keeps the list across recompositions, and because it is a snapshot list, additions
    // from loadRecords redraw the page.
    val files = remember { mutableStateListOf<File>() }
    // The Unit key runs the load once, when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { activity.loadRecords(files) }
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        SettingsTopBar(title = stringResource(R.string.settings_restore_audio), onBack = { activity.finish() })
        // The list is still empty on the first frame, so this text also shows until loadRecords
        // adds files.
        if (files.isEmpty()) {
            Text(stringResource(R.string.restore_audio_empty), modifier = Modifier.padding(20.dp))
        }
        // weight(1f) gives the list the height left under the top bar and the empty text.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Keying rows by path keeps each row tied to its file when the list changes.
            items(files, key = { it.path }) { file ->
                Column(
                    modifier = Modifier.fillMaxWidth().clickable {
                        // The dialog is only created here; restoreAudio receives it, and back
                        // cannot dismiss it.
                        val popDialog = AlertDialog.Builder(activity).setMessage(R.string.restore_audio_converting).setCancelable(false).create()
                        activity.launch(Dispatchers.IO) { restoreAudio(activity, activity, file, popDialog, files) }
                    }.padding(horizontal = 20.dp, vertical = 12.dp)
                ) {
                    Text(file.name, fontSize = 16.sp)
                    // A file that no longer exists reports lastModified 0, which shows as the
                    // epoch.
                    Text(DateFormat.getDateTimeInstance().format(Date(file.lastModified())), fontSize = AppDimens.captionTextSize)
                }
            }
        }
    }
}
