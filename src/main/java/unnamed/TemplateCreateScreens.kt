@file:JvmName("TemplateCreateScreens")

package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import java.util.concurrent.CancellationException
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateCreateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The template creation's page (TemplateCreateContent; the first commit lacks it, written from the
 * calls of its pieces): the talk with the AI that drafts the template (ChatViewModel's messages),
 * the typed request with its send (TemplateCreateSendTracker) and a draft's Edit, which opens the
 * template editor with it (TemplateCreateEditLaunch); once the editor added the template, the page
 * closes. Its voice input (TemplateVoiceControls): spoken, the request is recognized into the typed input.
 */
@Composable
fun TemplateCreateScreen(activity: TemplateCreateActivity, viewModel: ChatViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val input = remember { mutableStateOf("") }
    val onSend = remember { TemplateCreateSendTracker(context, viewModel.messages, scope, input, viewModel) }
    val style = TextStyle(color = colorResource(R.color.text_primary), fontSize = 16.sp)
    val voiceInput = remember { VoiceInputManager(activity, viewModel.mediaSelector, activity.helper) {
        ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED } }
    Column(Modifier.fillMaxSize().background(colorResource(R.color.dialog_background)).imePadding()) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.editor_back), Modifier.clickable { activity.finish() }.padding(8.dp), color = colorResource(R.color.text_primary))
            Text(stringResource(R.string.template_create_title), Modifier.padding(8.dp), color = colorResource(R.color.text_primary), fontSize = 18.sp)
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(viewModel.messages, key = { it.id }) { TemplateCreateMessage(it, activity, scope) }
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            BasicTextField(input.value, { input.value = it }, Modifier.weight(1f).padding(end = 12.dp), textStyle = style,
                decorationBox = { field ->
                    Box {
                        if (input.value.isEmpty()) Text(stringResource(R.string.template_create_hint), style = style.copy(color = colorResource(R.color.text_secondary)))
                        field()
                    }
                })
            TemplateVoiceControls(voiceInput, scope) { if (it != null) input.value += it.text }
            Text(stringResource(R.string.template_create_send),
                Modifier.clip(CircleShape).background(colorResource(R.color.ring_button_disabled)).clickable(enabled = input.value.isNotBlank()) { onSend.invoke() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = colorResource(R.color.text_on_primary))
        }
    }
}

/** A request (at the end) or the AI's draft (at the start): still loading, refused for want of tokens, failed, or its text with Edit. */
@Composable
private fun TemplateCreateMessage(group: ChatGroup, activity: TemplateCreateActivity, scope: CoroutineScope) {
    val text = group.messages.lastOrNull()?.text?.value.orEmpty()
    val kind = group.kind.value
    Column(Modifier.fillMaxWidth(), horizontalAlignment = if (kind == ChatItemKind.Ask) Alignment.End else Alignment.Start) {
        val shown = when {
            group.state.value == ChatState.Failed -> stringResource(R.string.template_create_failed)
            kind == ChatItemKind.Loading -> "…"
            kind == ChatItemKind.NoTokens -> stringResource(R.string.template_create_no_tokens)
            else -> text
        }
        Text(shown, Modifier.clip(RoundedCornerShape(12.dp)).background(colorResource(R.color.text_secondary).copy(alpha = 0.15f)).padding(12.dp),
            color = colorResource(R.color.text_primary), fontSize = 15.sp)
        if (kind == ChatItemKind.Answer && text.isNotBlank()) {
            Text(stringResource(R.string.template_edit),
                Modifier.clickable { scope.launch { TemplateCreateEditLaunch(activity, text) { activity.finish() }.invoke() } }.padding(8.dp),
                color = colorResource(R.color.ring_button_disabled))
        }
    }
}

/**
 * The voice row's controls (the first commit's TemplateInputRow, whose row stands nowhere; written
 * from its pieces' calls): Speak records (TemplateInputCoroutine); while it records, the time
 * (TemplateRecordingLevelJob, which also ends a recording at its longest) and Done, which hands the
 * recording to [startTranscription]; while that recognizes it, a note.
 */
@Composable
private fun TemplateVoiceControls(voiceInput: VoiceInputManager, scope: CoroutineScope, onFinished: (TextFieldValue?) -> Unit) {
    val context = LocalContext.current
    val recorder = voiceInput.database
    val status = recorder.statusFlow.collectAsState()
    val level = recorder.levelFlow.collectAsState()
    val levelBars = remember { mutableStateListOf<Float>() }
    val startTime = remember { mutableStateOf(0L) }
    val elapsed = remember { mutableStateOf(0L) }
    val recordingFlag = remember { mutableStateOf(false) }
    val timerState = remember { mutableStateOf<Job?>(null) }
    LaunchedEffect(status.value) {
        TemplateRecordingLevelJob(status, startTime, levelBars, elapsed, level, context, recorder, timerState, scope, voiceInput, recordingFlag, onFinished).run()
    }
    // Leaving the page stops a recording and gives the recording source back.
    DisposableEffect(voiceInput) { onDispose { if (recorder.hasRecording()) recorder.stopRecording(); voiceInput.releaseAfterStop() } }
    val color = colorResource(R.color.ring_button_disabled)
    val modifier = Modifier.padding(end = 12.dp)
    when {
        recordingFlag.value -> Text(stringResource(R.string.template_create_transcribing), modifier, color = colorResource(R.color.text_secondary))
        status.value == RecorderStatus.STARTED -> Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Text("${elapsed.value / 1000}s", Modifier.padding(end = 8.dp), color = colorResource(R.color.text_primary))
            Text(stringResource(R.string.template_create_voice_done), Modifier.clickable {
                startTranscription(scope, onFinished, timerState, recordingFlag, recorder, voiceInput, context)
            }, color = color)
        }
        else -> Text(stringResource(R.string.template_create_voice),
            modifier.clickable { scope.launch { TemplateInputCoroutine(voiceInput).invoke(this) } }, color = color)
    }
}

/**
 * Ends the recording and recognizes it (the call of TemplateRecordingLevelJob and the row's Done;
 * written from them): the recording stopped, the recording source given back, its file to the
 * server ([VoiceInputManager.transcribe]) and the text to [onFinished]; [recordingFlag] holds while
 * it recognizes, [timerState] the job. A failure hands on nothing.
 */
fun startTranscription(
    scope: CoroutineScope,
    onFinished: (TextFieldValue?) -> Unit,
    timerState: MutableState<Job?>,
    recordingFlag: MutableState<Boolean>,
    recorder: VoiceRecordingSession2,
    voiceInputManager: VoiceInputManager,
    context: Context,
) {
    recordingFlag.value = true
    recorder.stopRecording()
    voiceInputManager.releaseAfterStop()
    timerState.value = scope.launch {
        try {
            recorder.joinRecordingJob()
            val file = recorder.takeRecording()
            val text = try {
                file?.let { TextFieldValue(voiceInputManager.transcribe(it.path)) }
            } finally {
                file?.delete()
            }
            onFinished(text)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.w("TemplateCreate", "voice input not recognized", e)
            onFinished(null)
        } finally {
            recordingFlag.value = false
        }
    }
}
