/*
 * Draws a panel for editing a message, filling 72% of the available height. It has a cancel
 * button, a confirm button and a text field. All of them read and write one shared TextEditState.
 * The confirm button reacts only when the field's text is non-empty and differs from originalText.
 * CancelEditAction and ConfirmEditAction get the same scope and state, and EditValueChange writes
 * each keystroke back into fieldValue. The field takes focus and opens the keyboard when the panel
 * first appears, and again on any tap inside the area below the header.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

@Composable
fun ChatItemContent(scope: CoroutineScope, state: TextEditState) {
    // Modifier order matters here: clip comes before background so the fill follows the sheet
    // shape, and the horizontal padding comes after background so the padding sits inside the
    // filled area.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .fillMaxHeight(0.72f)
            .clip(AppTheme.shapes.sheet)
            .background(colorResource(2131099768))
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle at the top of the sheet
        Box(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .width(36.dp)
                .height(5.dp)
                .clip(CircleShape)
                .background(colorResource(2131099923))
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping before clickable keeps the ripple inside the circle, and padding after
            // clickable makes the padded area part of the touch target.
            Text(
                text = stringResource(2132018139),
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = CancelEditAction(scope, state))
                    .padding(horizontal = 14.dp, vertical = 6.dp),
                color = colorResource(2131099921),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            // This weighted spacer takes all the free width in the row, which pushes the confirm
            // button to the far end.
            Spacer(modifier = Modifier.weight(1f, true))
            // Enabled only when the edited text is non-empty and differs from the original
            val isResend = state.fieldValue.value.text.isNotEmpty() &&
                state.fieldValue.value.text != state.originalText.value
            // The background fades between the two colors when isResend flips instead of jumping.
            // For example, with an original text of "hi", a field holding "hi" or "" disables the
            // button, while "hi!" enables it.
            val backgroundColor by animateColorAsState(
                if (isResend) colorResource(2131099920) else colorResource(2131099924)
            )
            // When disabled, clicks are ignored but the button stays visible with the other
            // background color.
            Text(
                text = stringResource(2132018590),
                modifier = Modifier
                    .clip(CircleShape)
                    .background(backgroundColor)
                    .clickable(enabled = isResend, onClick = ConfirmEditAction(scope, state))
                    .padding(horizontal = 14.dp, vertical = 6.dp),
                color = colorResource(2131100965),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.height(20.dp))
        // remember keeps a single FocusRequester across recompositions, so the startup effect and
        // the tap handler both target the same field.
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current
        // Keyed on Unit, so this runs once when the panel enters composition and not on
        // recompositions. The keyboard controller can be null, so show is skipped in that case.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
        // The weight makes this box fill the column height left over after the header. Taps
        // anywhere in it refocus the field, including below the 200 dp field. The pointerInput
        // block restarts only if the focusRequester instance changes.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f, true)
                .pointerInput(focusRequester) {
                    detectTapGestures {
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    }
                }
        ) {
            // The field's value comes from state.fieldValue, and each edit goes back through
            // EditValueChange, so the confirm check above recomputes on every change.
            BasicTextField(
                value = state.fieldValue.value,
                onValueChange = EditValueChange(state),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(200.dp)
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = colorResource(2131099920), fontSize = AppTheme.textSizes.input)
            )
        }
        // This spacer takes the height of the keyboard insets. That shrinks the weighted box above
        // it, so the field stays above the on-screen keyboard.
        Spacer(modifier = Modifier.imePadding())
    }
}
