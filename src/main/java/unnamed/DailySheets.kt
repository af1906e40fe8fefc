/*
 * Composable sheets and a row helper for the daily review and chat history screens. The daily
 * review sheet keeps one RequestGate, shared by its sheet content and a time picker dialog. That
 * dialog is visible while the gate is loading, and dismissing it emits false into the gate's
 * request channel. The chat history sheet passes fixed content, and the row helper draws an icon
 * and text as one clickable row.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch

@Composable
fun DailyReviewSheet(
    viewModel: AppViewModel2,
    visible: Boolean,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Remembering the gate keeps the same instance across recompositions, so the sheet content and
    // the dialog work on the same request state.
    val timePickerState = remember { RequestGate() }
    ShellEchoSheetItem("每日回顾", visible, onDismiss) {
        ReviewReminderLambda(scope, timePickerState).invoke(currentComposer, 0)
    }
    // The dialog is composed outside the sheet, so its visibility depends only on the gate, not on
    // whether the sheet is visible.
    DailyTimePickerDialog(timePickerState)
}

@Composable
fun ChatHistorySheet(
    viewModel: AppViewModel2,
    visible: Boolean,
    onDismiss: () -> Unit,
) {
    ShellEchoSheetItem("Chat history", visible, onDismiss, ChatHistoryLambdas.sheetContent)
}

/** A full-width clickable row: the icon (its alpha 1.0 when omitted), then the text. */
@Composable
fun IconTextRow(
    iconRes: Int,
    iconAlpha: Float = 1.0f,
    text: String,
    onClick: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconRes), null, Modifier.alpha(iconAlpha).size(22.dp), tint = colorResource(R.color.text_primary))
        Spacer(Modifier.width(8.dp))
        Text(text, color = colorResource(R.color.text_primary), fontSize = 17.sp)
    }
}

/**
 * Shows the time picker dialog, with its visibility read from the gate (shown while its request
 * waits for an answer).
 */
@Composable
internal fun DailyTimePickerDialog(timePickerState: RequestGate) {
    val scope = rememberCoroutineScope()
    val dialogVisible = timePickerState.isLoading.value
    // The dismiss handler is rebuilt when the scope or the gate changes: it answers the request
    // with false.
    val onDismiss: () -> Unit = remember(scope, timePickerState) {
        { scope.launch { TimePickerResetEffect(timePickerState) } }
    }
    CenterDialog(dialogVisible, onDismiss) {
        // The dialog content receives the same scope and gate as the dismiss handler.
        TimePickerDialogContent(scope, timePickerState)
    }
}
