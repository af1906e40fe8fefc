package unnamed

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch

/**
 * The summary editor's page (the first commit lacks it; written from SummaryEditorActivity's call
 * and its load and save bodies): the source's summary in a text field, shown once the source has
 * loaded it. Done stores a changed summary; Back (and the system back) stores it and closes, as
 * the editor pages' saveAndExit does.
 */
@Composable
fun SummaryEditorContent(source: MemoSource) {
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    val saved = source.content
    // Starts again from the stored summary whenever the source (re)loads it.
    var text by remember(saved) { mutableStateOf(saved) }
    val saveAndExit: () -> Unit = {
        scope.launch {
            if (text != source.content) source.updateContent(text)
            activity.finish()
        }
    }
    BackHandler(onBack = saveAndExit)
    AppTheme {
        Scaffold { padding ->
            Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = saveAndExit) { Text(stringResource(R.string.summary_editor_back)) }
                    Button(onClick = { scope.launch { if (text != source.content) source.updateContent(text) } }, enabled = text != saved) {
                        Text(stringResource(R.string.summary_editor_done))
                    }
                }
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.fillMaxWidth().fillMaxSize().testTag("summary"),
                )
            }
        }
    }
}
