package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The share sheet's pieces that the first commit lacks (written from their calls in
// NoteSourcePicker.kt, the sheet's page, and its lambdas ComposeContentLambda and the
// ConnectPrompt actions): the grid's measures, a grid cell and the shared-link header.

val ItemLabelFontSize = 12.sp
val GridHorizontalPadding = 12.dp
val GridSpacing = 20.dp

/** One action of the sheet's grid: its icon over its label; a disabled or busy sheet's cell takes no tap. */
@Composable
fun ShareActionItem(
    option: ShareActionSheetAction,
    labelStyle: TextStyle,
    transparent: Boolean,
    context: Context,
    location: String,
    painter: Painter,
) {
    Column(
        Modifier
            .graphicsLayer { alpha = if (option.enable) 1f else 0.5f }
            .clickable(enabled = option.enable && !transparent) { option.onClick() }
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter, null, Modifier.size(48.dp))
        Spacer(Modifier.height(6.dp))
        Text(option.label, style = labelStyle, color = colorResource(R.color.text_primary), textAlign = TextAlign.Center)
    }
}

/**
 * The sheet's shared-link header (ComposeContentLambda's body): for the pending note (its id and
 * text), its link with share and stop, or a button that makes the link
 * (ConnectPromptPrimaryAction: PublishCardContinuation; ConnectPromptSecondaryAction: publishCard).
 */
@Composable
fun headerBlock(state: ShareActionSheetState, scope: CoroutineScope, context: Context) {
    val target = state.shareTarget.value ?: return
    val noteId = target.first
    val text = target.second
    val loading = remember { mutableStateOf(false) }
    connectPrompt(
        onConnect = { scope.launch { PublishCardContinuation(context, loading, state, noteId, text).publish() } },
        onSupport = { scope.launch { publishCard(context, loading, state, noteId) } },
        link = state.result.value,
        onClick = loading.value,
    )
}
