@file:JvmName("TemplateCreateScreens")

package unnamed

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
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.detail.template.TemplateCreateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The template creation's page (TemplateCreateContent; the first commit lacks it, written from the
 * calls of its pieces): the talk with the AI that drafts the template (ChatViewModel's messages),
 * the typed request with its send (TemplateCreateSendTracker) and a draft's Edit, which opens the
 * template editor with it (TemplateCreateEditLaunch); once the editor added the template, the page
 * closes. Its voice input waits (VoiceInputManager, out of the build).
 */
@Composable
fun TemplateCreateScreen(activity: TemplateCreateActivity, viewModel: ChatViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val input = remember { mutableStateOf("") }
    val onSend = remember { TemplateCreateSendTracker(context, viewModel.messages, scope, input, viewModel) }
    val style = TextStyle(color = colorResource(2131099920), fontSize = 16.sp)
    Column(Modifier.fillMaxSize().background(colorResource(2131099795)).imePadding()) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.editor_back), Modifier.clickable { activity.finish() }.padding(8.dp), color = colorResource(2131099920))
            Text(stringResource(R.string.template_create_title), Modifier.padding(8.dp), color = colorResource(2131099920), fontSize = 18.sp)
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(viewModel.messages, key = { it.id }) { TemplateCreateMessage(it, activity, scope) }
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            BasicTextField(input.value, { input.value = it }, Modifier.weight(1f).padding(end = 12.dp), textStyle = style,
                decorationBox = { field ->
                    Box {
                        if (input.value.isEmpty()) Text(stringResource(R.string.template_create_hint), style = style.copy(color = colorResource(2131099922)))
                        field()
                    }
                })
            Text(stringResource(R.string.template_create_send),
                Modifier.clip(CircleShape).background(colorResource(2131099924)).clickable(enabled = input.value.isNotBlank()) { onSend.invoke() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = colorResource(2131100965))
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
        Text(shown, Modifier.clip(RoundedCornerShape(12.dp)).background(colorResource(2131099922).copy(alpha = 0.15f)).padding(12.dp),
            color = colorResource(2131099920), fontSize = 15.sp)
        if (kind == ChatItemKind.Answer && text.isNotBlank()) {
            Text(stringResource(R.string.template_edit),
                Modifier.clickable { scope.launch { TemplateCreateEditLaunch(activity, text) { activity.finish() }.invoke() } }.padding(8.dp),
                color = colorResource(2131099924))
        }
    }
}
