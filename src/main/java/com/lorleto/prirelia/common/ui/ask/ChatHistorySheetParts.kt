package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import unnamed.AgentSessionItemResponse
import unnamed.AgentSessionRecord
import unnamed.FilterType

/*
 * The chat history sheet's controls that stood nowhere, written from their calls in
 * AskChatHistorySheetUI.kt.
 */

/** A round 36 dp button with a 22 dp icon. */
@Composable
fun ChatSheetIconButton(modifier: Modifier, painter: Painter, onClick: () -> Unit) {
    Box(modifier.size(36.dp).clip(CircleShape).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Icon(painter, null, Modifier.size(22.dp), tint = colorResource(R.color.text_primary))
    }
}

/** A filter's chip: all the chats or the pinned ones; the selected one is filled. */
@Composable
fun ChatHistoryFilterChip(type: FilterType, context: Context, selected: Boolean, onClick: () -> Unit) {
    Text(
        if (type == FilterType.ALL) "All" else "Starred",
        Modifier.clip(CircleShape).background(if (selected) colorResource(R.color.text_primary) else Color.Transparent)
            .clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 6.dp),
        color = if (selected) colorResource(R.color.text_on_primary) else colorResource(R.color.text_primary),
        fontSize = 14.sp,
    )
}

/**
 * A chat: its title (or, without one, the stored session's summary or last reply), tapped to
 * open; Pin (Unpin when pinned) and Delete act on it.
 */
@Composable
fun ChatHistoryRow(
    record: AgentSessionItemResponse,
    entry: AgentSessionRecord?,
    context: Context,
    onClick: () -> Unit,
    onPin: (suspend () -> Unit) -> Unit,
    onDelete: (suspend () -> Unit) -> Unit,
) {
    val title = record.title?.takeIf { it.isNotBlank() } ?: entry?.title ?: record.summary ?: entry?.lastAssistantReply.orEmpty()
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            title, Modifier.weight(1f).clickable(onClick = onClick).padding(vertical = 12.dp),
            color = colorResource(R.color.text_primary), fontSize = 16.sp, maxLines = 1,
        )
        // The row has no swipe state to close, so the actions run at once.
        Text(
            if (record.isPinned) "Unpin" else "Pin",
            Modifier.clickable { onPin {} }.padding(8.dp), color = colorResource(R.color.text_secondary), fontSize = 14.sp,
        )
        Text("Delete", Modifier.clickable { onDelete {} }.padding(8.dp), color = colorResource(R.color.text_secondary), fontSize = 14.sp)
    }
}

/** The search page's field, focused by [focusRequester]. */
@Composable
fun ChatHistorySearchBar(modifier: Modifier, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, focusRequester: FocusRequester) {
    BasicTextField(
        value, onValueChange,
        modifier.clip(CircleShape).background(colorResource(R.color.dialog_background)).padding(horizontal = 16.dp, vertical = 10.dp)
            .focusRequester(focusRequester),
        textStyle = TextStyle(color = colorResource(R.color.text_primary), fontSize = 16.sp),
        singleLine = true,
    )
}

/** A chat's menu: rename (the new title typed in place), pin or unpin, delete. */
@Composable
fun ChatHistoryRowMenuItems(
    record: AgentSessionItemResponse,
    context: Context,
    onRename: (String) -> Unit,
    onTogglePin: () -> Unit,
    onDelete: () -> Unit,
) {
    val title = remember(record.id) { mutableStateOf(TextFieldValue(record.title.orEmpty())) }
    Column(Modifier.padding(horizontal = 12.dp)) {
        BasicTextField(title.value, { title.value = it }, Modifier.padding(vertical = 8.dp), singleLine = true)
    }
    DropdownMenuItem(text = { Text("Rename") }, onClick = { onRename(title.value.text) })
    DropdownMenuItem(text = { Text(if (record.isPinned) "Unpin" else "Pin") }, onClick = onTogglePin)
    DropdownMenuItem(text = { Text("Delete") }, onClick = onDelete)
}
