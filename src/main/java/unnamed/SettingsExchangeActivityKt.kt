/*
 * Renders the redeem-code page: a top bar with back, an image, a text field with a paste action,
 * and a round-ended redeem button. The field text lives in a remembered MutableState. That same
 * state object goes to RestorePurchaseCoroutine, which clears it after a successful redeem. The
 * button is dimmed and disabled while the field is empty. A tap launches the redeem in the
 * composition's coroutine scope, which is cancelled when the page leaves composition.
 */
@file:JvmName("SettingsExchangeActivityKt")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

@Composable
fun SettingsExchangePage(viewModel: UserViewModel, onBack: () -> Unit) {
    // Tied to this composition, so a redeem in progress is cancelled if the page is removed.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // remember keeps one state object across recompositions, so the field text survives them and
    // the coroutines can write back to it.
    var fieldValue = remember { mutableStateOf(TextFieldValue(text = "")) }

    // Recomputed on each recomposition from the current text. Text of only spaces counts as
    // non-empty here, while the redeem trims it away.
    var hasText = fieldValue.value.text.isNotEmpty()

    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
    ) {
        SettingsTopBar(
            title = stringResource(id = R.string.redeem_code),
            onBack = onBack,
        )

        // weight(1f) gives this column the height left under the top bar, and verticalScroll lets
        // the content scroll when it is taller.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(48.dp))

            Image(
                painter = painterResource(id = R.drawable.img_exchange),
                contentDescription = null,
                modifier = Modifier.width(200.dp).height(120.dp),
            )

            Spacer(Modifier.height(48.dp))

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 36.dp)
            ) {
                // The same remembered requester is attached to the field below and used by the
                // effect, so focus goes to that field.
                val focusRequester = remember { FocusRequester() }

                // Focus the code field as soon as the page is shown
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so this runs once when this part enters composition.
                    // requestFocus throws if the requester is not attached yet, and the catch only
                    // logs it.
                    try {
                        focusRequester.requestFocus()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // One style is shared by the input and the paste label so they look the same.
                val textStyle = TextStyle(color = colorResource(id = R.color.black), fontSize = 17.sp)

                // The whole TextFieldValue is stored, so cursor and selection survive
                // recomposition.
                BasicTextField(
                    value = fieldValue.value,
                    onValueChange = { newValue -> fieldValue.value = newValue },
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    textStyle = textStyle,
                    decorationBox = { innerTextField ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // weight(1f) lets the input fill the row and leaves the paste label at
                            // its own width at the end.
                            Box(Modifier.weight(1f)) { innerTextField() }
                            Text(
                                text = stringResource(id = R.string.settings_exchange_paste),
                                style = textStyle,
                                modifier = Modifier.clickable {
                                    // A clipboard with no text gives null and leaves the field
                                    // unchanged. Otherwise the whole content is replaced, not
                                    // inserted at the cursor, and the cursor moves to the start.
                                    clipboardManager.getText()?.let { fieldValue.value = TextFieldValue(text = it.text) }
                                },
                            )
                        }
                    },
                )

                Spacer(Modifier.height(12.dp))

                // Alpha 0.5 only dims the button. clickable(enabled = hasText) is what actually
                // ignores taps while the field is empty.
                Box(
                    modifier = Modifier
                        .graphicsLayer { alpha = if (hasText) 1f else 0.5f }
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(CircleShape)
                        .background(colorResource(id = R.color.black))
                        .clickable(enabled = hasText) {
                            // Each tap launches a separate coroutine, and the launched coroutine's
                            // own scope is passed as this.
                            scope.launch {
                                RestorePurchaseCoroutine(
                                    context,
                                    fieldValue,
                                    viewModel
                                ).invoke(this)
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(id = R.string.settings_exchange_redeem),
                        color = colorResource(id = R.color.white),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}
