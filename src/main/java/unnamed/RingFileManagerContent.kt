/*
 * Loads the list of files from the current ring once, then imports a file when the user taps it.
 * The screen keeps the list in a nullable state: null while it loads, and an empty list when there
 * is no ring or no file. Each tap launches importRingFile on the remembered scope. importRingFile
 * looks up the current device again, downloads the named file and passes it to RingAudioImporter
 * with the config's uid and the current time.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.main.ring.RingFileManagerActivity
import com.prirelia.ring.sdk.FileListEntry
import java.util.Date
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The ring file manager's content: the files stored on the selected ring, listed by name and size;
 * a file tapped is downloaded and imported into the app as an audio note of the signed-in user.
 */
class RingFileManagerContent(private val activity: RingFileManagerActivity) : Function2<Composer, Int, Unit> {
    /**
     * Wraps the screen in a parameterless composable so that invoke has a single lambda to forward
     * to.
     */
    private val content: @Composable () -> Unit = { RingFileManagerScreen(activity) }

    /**
     * The cast treats the composable lambda as a (Composer, Int) function, which lets invoke pass
     * the activity's composer and change flags straight to the screen.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Any as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun RingFileManagerScreen(activity: RingFileManagerActivity) {
    // Null means the list has not loaded yet. The effect below always replaces it with a list,
    // possibly an empty one.
    var files by remember { mutableStateOf<List<FileListEntry>?>(null) }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, the load runs once when the screen enters composition and is not repeated on
    // recomposition.
    LaunchedEffect(Unit) {
        val holder = RingDeviceManagerHolder.getInstance(activity).currentDevice
        // Entries that are not FileListEntry are dropped. With no current device the chain yields
        // null, and orEmpty turns that into an empty list, so the screen shows the empty text
        // instead of staying on the loading text.
        files = holder?.let { RingListFiles(it).invokeSuspend() }?.filterIsInstance<FileListEntry>().orEmpty()
    }
    Column(Modifier.padding(16.dp)) {
        TextButton(onClick = { FinishActivityAction2(activity).invoke() }) { Text(stringResource(R.string.ring_files_back)) }
        when {
            files == null -> Text(stringResource(R.string.ring_files_loading))
            // The !! is reached only after the null branch failed. The delegated var cannot be
            // smart-cast, so it must be asserted.
            files!!.isEmpty() -> Text(stringResource(R.string.ring_files_empty))
        }
        // The list is composed even while loading, when files.orEmpty() gives it no rows.
        LazyColumn {
            // Rows are keyed by the file's name.
            items(files.orEmpty(), key = { it.name }) { file ->
                Text("${file.name}  ${file.size} B", Modifier.fillMaxWidth().clickable {
                    // Every tap starts its own import. A failure is only logged and never shown on
                    // screen.
                    scope.launch { runCatching { importRingFile(activity, file.name) }.onFailure { Timber.w(it, "ring file import failed") } }
                }.padding(vertical = 8.dp))
            }
        }
    }
}

private suspend fun importRingFile(activity: RingFileManagerActivity, name: String) {
    val app = activity.application as com.lorleto.prirelia.MainApplication
    // The ring is looked up again at tap time, so a ring that went away after the list loaded ends
    // the import without a note.
    val holder = RingDeviceManagerHolder.getInstance(activity).currentDevice ?: return
    // The empty lambda passes no handler for the download's callback. A null download ends the
    // import quietly.
    val audio = holder.downloadFileInner(name) {} ?: return
    // The note belongs to the uid from ConfigManager and is dated at the moment of the tap.
    RingAudioImporter(app, app.noteRepository, RingSettingsStore(app))
        .importRecording(audio, null, ConfigManager.getInstance(app).uid(), Date())
}
