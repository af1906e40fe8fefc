package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTryActivity
import org.json.JSONObject

private val tryTextColor = Color(0xFF1B1F27)
private val tryHintColor = Color(0xFF8A93A3)
private val copyColor = Color(0xFF2F6FDE)

/**
 * The voice keyboard's try screen: its title (the payload's, else the screen's own), the text to
 * copy (so the keyboard offers it as a clip) with its copy action, and the try field, which tells
 * the keyboard to try the assistant or whisper mode. The field starts with inputText, all selected
 * when addSelectText asks for it; what is typed survives recreation.
 */
@Composable
fun VoiceKeyboardTryContent(
    inputText: String,
    addSelectText: Boolean,
    addAssistantHint: Boolean,
    addWhisperHint: Boolean,
    intentPayload: JSONObject,
    activity: VoiceKeyboardTryActivity,
    clipboardText: String,
    showFinishCallback: () -> Unit,
) {
    val textState = rememberSaveable { mutableStateOf(inputText) }
    val title = intentPayload.optString("title").ifBlank { stringResource(R.string.keyboard_try_title) }
    val placeholder = intentPayload.optString("placeholder")
    val textSizePx = with(LocalDensity.current) { 16.sp.toPx() }
    val factory = remember(addAssistantHint, addWhisperHint, placeholder, addSelectText, inputText, activity, textState) {
        VoiceKeyboardViewFactory(
            addAssistantHint, addWhisperHint, tryTextColor.value.toLong(), tryHintColor.value.toLong(), textSizePx,
            placeholder, addSelectText, inputText, activity, textState,
        )
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.keyboard_guide_close), Modifier.clickable(onClick = showFinishCallback).padding(8.dp))
        Text(title, Modifier.padding(8.dp))
        if (clipboardText.isNotBlank()) {
            Text(clipboardText, Modifier.padding(8.dp), color = tryTextColor)
            val copy = remember(activity, clipboardText) { CopyTextAction(activity, clipboardText) }
            Text(stringResource(R.string.keyboard_try_copy), Modifier.clickable { copy.invoke() }.padding(8.dp), color = copyColor)
        }
        AndroidView(factory, Modifier.fillMaxWidth().weight(1f).padding(16.dp))
    }
}
