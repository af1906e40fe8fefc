package com.lorleto.prirelia.common.ui.ask

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

// Written from their calls in the chat search (SearchChatActivity, ChatSearchKt.showAskContent);
// the first commit lacks them.

/** The ids of the scheduled tasks whose cards the chat's answers hold (the card store loads them). */
fun transcriptTexts(viewModel: AskChatViewModel): List<String> =
    viewModel.chatState.messages.flatMap { ActionCardParser.parseBlocks(it.content) }
        .mapNotNull { ((it as? AskMessagePart.Card)?.card as? SyncRecord.ScheduleRecord)?.scheduleId }

/** The footer under a note's chat: the question's input and its send button. */
@Composable
fun NoteScreenFooter(context: AskChatState) {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        TextField(
            value = context.draftText.value,
            onValueChange = { context.draftText.value = it },
            modifier = Modifier.weight(1f).testTag("search_chat_input"),
        )
        Button(
            onClick = {
                context.send(context.draftText.value.text)
                context.draftText.value = TextFieldValue("")
            },
            enabled = !context.isBusy,
            modifier = Modifier.testTag("search_chat_send"),
        ) { Text("Send") }
    }
}
