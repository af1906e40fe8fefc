package unnamed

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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.main.ring.RingFileManagerActivity
import com.prirelia.ring.sdk.FileListEntry

/** The ring file manager's content: the files stored on the selected ring, listed by name and size. */
class RingFileManagerContent(private val activity: RingFileManagerActivity) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { RingFileManagerScreen(activity) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Any as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun RingFileManagerScreen(activity: RingFileManagerActivity) {
    var files by remember { mutableStateOf<List<FileListEntry>?>(null) }
    LaunchedEffect(Unit) {
        val holder = RingDeviceManagerHolder.getInstance(activity).currentDevice
        files = holder?.let { RingListFiles(it).invokeSuspend() }?.filterIsInstance<FileListEntry>().orEmpty()
    }
    Column(Modifier.padding(16.dp)) {
        TextButton(onClick = { FinishActivityAction2(activity).invoke() }) { Text(stringResource(R.string.ring_files_back)) }
        when {
            files == null -> Text(stringResource(R.string.ring_files_loading))
            files!!.isEmpty() -> Text(stringResource(R.string.ring_files_empty))
        }
        LazyColumn {
            items(files.orEmpty(), key = { it.name }) { file ->
                Text("${file.name}  ${file.size} B", Modifier.fillMaxWidth().padding(vertical = 8.dp))
            }
        }
    }
}
