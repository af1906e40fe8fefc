package com.lorleto.prirelia.common.ui.ask

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import java.util.UUID
import unnamed.AskFilePreviewLauncher
import unnamed.VoiceChatDestination
import unnamed.ChatRole

/**
 * The ask page: the chat's questions and answers (the answer growing as it streams in, its file
 * cards opening their preview), and the input with its send button. With focusInputOnStart the input takes the focus at once.
 */
@Composable
fun AskChatInputWrap(startVoiceInput: Boolean, focusInputOnStart: Boolean) {
    val viewModel = (LocalContext.current as AskActivity).getViewModel()
    AskChatColumn(viewModel, focusInputOnStart)
    // The page's live input: a voice session started for this page (its target's pageInstanceId)
    // and this chat hands its transcript here instead of sending it itself; leaving the page or the
    // chat ends it (VoiceListenerDisposable's clearLiveDelivery).
    val pageInstanceId = rememberSaveable { UUID.randomUUID().toString() }
    val chatId = viewModel.chatState.lastSessionId.collectAsState().value
    DisposableEffect(pageInstanceId, chatId) {
        val deliver = LiveVoiceTranscriptCoroutine(viewModel.chatState)
        synchronized(VoiceSessionManager.lock) {
            VoiceSessionManager.liveDelivery =
                VoiceSessionManager.LiveDelivery(pageInstanceId, VoiceChatDestination(null, chatId), deliver::invoke)
        }
        onDispose { VoiceSessionManager.clearLiveDelivery(pageInstanceId) }
    }
}

/** The chat's column: the ask page's, and the assistant chat's (AskScreen.AskContent). */
@Composable
fun AskChatColumn(viewModel: AskChatViewModel, focusInputOnStart: Boolean = false) {
    val context = LocalContext.current
    val state = viewModel.chatState
    val focus = remember { FocusRequester() }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            items(state.messages, key = { it.id }) { message ->
                val prefix = if (message.sender == ChatRole.USER.value) "› " else ""
                val parts = ActionCardParser.parseBlocks(message.content)
                val text = parts.filterIsInstance<AskMessagePart.Text>().joinToString("") { it.text }.trimEnd()
                Text(prefix + text, Modifier.padding(vertical = 6.dp).testTag("ask_message"))
                // An answer's file cards: a tap opens the file's preview.
                parts.mapNotNull { (it as? AskMessagePart.Card)?.card as? SyncRecord.FileRecord }.forEach { file ->
                    Text(
                        file.filename,
                        Modifier.clickable { AskFilePreviewLauncher(context, file).invoke() }.padding(vertical = 6.dp).testTag("ask_file"),
                        color = Color(0xFF3A6FF2),
                    )
                }
            }
        }
        Row(Modifier.fillMaxWidth()) {
            TextField(
                value = state.draftText.value,
                onValueChange = { state.draftText.value = it },
                modifier = Modifier.weight(1f).focusRequester(focus).testTag("ask_input"),
            )
            Button(
                onClick = {
                    state.send(state.draftText.value.text)
                    state.draftText.value = TextFieldValue("")
                },
                enabled = !state.isBusy,
                modifier = Modifier.testTag("ask_send"),
            ) { Text("Send") }
        }
    }
    LaunchedEffect(focusInputOnStart) {
        if (focusInputOnStart) focus.requestFocus()
    }
}
