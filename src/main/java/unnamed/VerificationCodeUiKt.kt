/*
 * Builds a four-slot verification code screen in Compose. showVerificationScreen owns the saved
 * state, runs a once-per-second countdown toward a send deadline and collects the view model's
 * verifyResult flow. It passes values down to showVerificationContent, which lays out the title,
 * message, code input and send link. showCodeInput keeps the typed code, draws it in four boxes
 * over an invisible text field, and shakes the boxes and clears them whenever the error count
 * rises. A send click launches resendTimerJob, and the new deadline it sets restarts the countdown
 * effect.
 */
@file:JvmName("VerificationCodeUiKt")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Chooses the label by priority, so a running countdown wins over the first-send state: with
 * remainingSeconds 42 the resend-in text with 42 shows even if isAwaitingFirstSend is true. When
 * neither applies, the plain resend label shows.
 */
@Composable
fun showMessage(
    isCountingDown: Boolean,
    remainingSeconds: Long,
    isAwaitingFirstSend: Boolean,
    isSending: Boolean,
    onClick: () -> Unit,
) {
    val text = when {
        isCountingDown -> stringResource(R.string.code_resend_in, remainingSeconds)

        isAwaitingFirstSend -> stringResource(R.string.code_send)

        else -> stringResource(R.string.code_resend)
    }

    // Clicks are accepted only when no countdown runs and no send is in flight. The text color
    // follows the same flag.
    val isEnabled = !(isCountingDown || isSending)

    val responsiveTextSize = 16.sp

    // Enabled uses the status_error color resource and disabled uses login_text_primary.
    val textColor = colorResource(if (isEnabled) R.color.status_error else R.color.login_text_primary)

    Text(
        text = text,
        modifier = Modifier
            .semantics(mergeDescendants = false) { role = Role.Button }
            .clickable(enabled = isEnabled, onClick = onClick)
            .padding(horizontal = 16.dp),
        color = textColor,
        fontSize = responsiveTextSize,
        textAlign = TextAlign.Center
    )
}

/**
 * Holds no state of its own: it renders the values it is given and forwards the callbacks down to
 * showCodeInput and showMessage.
 */
@Composable
fun showVerificationContent(
    message: String,
    hasError: Boolean,
    errorCount: Int,
    isCountingDown: Boolean,
    remainingSeconds: Long,
    isAwaitingFirstSend: Boolean,
    isSentTimeUnknown: Boolean,
    isSending: Boolean,
    onCodeChanged: (String) -> Unit,
    onCodeComplete: (String) -> Unit,
    onSendClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.code_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(R.color.login_text_primary),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = message,
            color = colorResource(id = R.color.login_text_secondary),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(40.dp))


        showCodeInput(
            hasError = hasError,
            errorCount = errorCount,
            onCodeChanged = onCodeChanged,
            onCodeComplete = onCodeComplete
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The 19 dp spacer takes the place of the error text while there is no error, so space is
        // reserved in both states.
        if (hasError) {
            Text(
                text = stringResource(R.string.code_wrong_retry),
                color = colorResource(id = R.color.status_error),
                fontSize = 16.sp,
            )
        } else {
            Spacer(modifier = Modifier.height(19.dp))
        }

        Spacer(modifier = Modifier.height(58.dp))

        showMessage(
            isCountingDown = isCountingDown,
            remainingSeconds = remainingSeconds,
            isAwaitingFirstSend = isAwaitingFirstSend,
            isSending = isSending,
            onClick = onSendClicked
        )


        // Shown only when the caller had no send deadline, below the send link.
        if (isSentTimeUnknown) Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.code_sent_time_unknown),
            color = colorResource(id = R.color.login_text_secondary),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )

    }
}


/**
 * onCodeChanged runs on every field callback, even one that leaves the text unchanged.
 * onCodeComplete runs only when the value changes to four characters, so a paste of "123456" is
 * cut to "1234" and completes at once.
 */
@Composable
fun showCodeInput(
    hasError: Boolean,
    errorCount: Int,
    onCodeChanged: (String) -> Unit,
    onCodeComplete: (String) -> Unit,
) {
    // Saved across recreation. Its length is capped at four, and completion fires when a new
    // four-character value arrives. Clearing it after a shake bypasses
    // onValueChange, so the error flag stays set until the next edit.
    val code = rememberSaveable { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val shakeOffset = remember { Animatable(0f) }

    val slotShape = RoundedCornerShape(8.dp)
    val slotTextColor = colorResource(R.color.code_slot_text)
    val slotBackgroundColor = colorResource(R.color.code_slot_background)
    val slotErrorBorderColor = colorResource(R.color.status_error)

    // Keyed on Unit, so focus and the soft keyboard are requested once when the input enters
    // composition. The keyboard controller may be null, and then only focus is requested.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Restarts on every change of errorCount and cancels a shake that is still running. The new
    // run snaps back to 0 first. It also runs on first composition, so a saved errorCount above
    // zero after recreation shakes once more and clears the restored code.
    LaunchedEffect(errorCount) {
        shakeAnimationJob(
            errorCount = errorCount,
            shakeOffset = shakeOffset,
            code = code
        )
    }

    // The field is the last child and fills this box with matchParentSize, so it lies on top of
    // the slots and receives touches on them.
    Box(
        modifier = Modifier
            .size(width = 264.dp, height = 60.dp)
            .offset(x = shakeOffset.value.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally)) {
            repeat(4) { index ->
                val innerValue = code.value
                // With an error, every slot gets a border. Otherwise only the slot holding the
                // last typed character does: code "12" borders slot 1, and an empty code borders
                // none.
                val isFocused = hasError || (innerValue.isNotEmpty() && index == innerValue.lastIndex)

                val borderColor = if (hasError) slotErrorBorderColor else slotTextColor

                Box(
                    modifier = Modifier.size(width = 48.dp, height = 60.dp)
                        .background(slotBackgroundColor, slotShape)
                        .then(if (isFocused) Modifier.border(2.dp, borderColor, slotShape) else Modifier),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = innerValue.getOrNull(index)?.toString() ?: "",
                        color = slotTextColor,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        // Invisible field that receives the keyboard input shown in the slots above.
        BasicTextField(
            value = code.value,
            onValueChange = { input ->
                val value = input.take(4)
                val changed = value != code.value
                code.value = value
                onCodeChanged(value)
                if (changed && value.length == 4) onCodeComplete(value)
            },
            modifier = Modifier.matchParentSize().focusRequester(focusRequester),
            textStyle = TextStyle(color = Color.Transparent),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            cursorBrush = SolidColor(Color.Transparent)
        )
    }

}


/**
 * nextTime is a deadline in epoch milliseconds, compared against System.currentTimeMillis. A value
 * of zero or below means no deadline is known. That gives a zero countdown, the first-send label
 * and the unknown-time note. onSendClicked returns the next interval in milliseconds, or null on
 * failure.
 */
@Composable
fun showVerificationScreen(
    name: String?,
    nextTime: Long,
    viewModel: VerificationCodeViewModel,
    onClose: () -> Unit,
    onCodeChanged: (String) -> Unit,
    onSendClicked: suspend () -> Long?,
    onResendFailed: () -> Unit,
    onVerifyResult: suspend (Boolean) -> Unit,
) {

    val nextTimeMillis = rememberSaveable { mutableLongStateOf(nextTime) }
    // Not saved: after recreation it is recomputed from the saved deadline, so the countdown
    // resumes from the clock rather than from a stale number.
    val remainingSeconds =
        remember { mutableLongStateOf(nextTimeMillis.longValue.secondsUntilDeadline()) }
    val hasError = rememberSaveable { mutableStateOf(false) }
    val errorCount = rememberSaveable { mutableIntStateOf(0) }
    val hasResent = rememberSaveable { mutableStateOf(false) }
    val isSending = rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the deadline, so a successful resend that moves it cancels this loop and starts a
    // new one. Each tick recomputes from the clock instead of decrementing; for example, a
    // deadline 30500 ms away shows 31. Once the remainder reaches 0, the loop ends and pins the
    // value at 0.
    LaunchedEffect(nextTimeMillis.longValue) {
        while (true) {
            val remainingRaw = nextTimeMillis.longValue.secondsUntilDeadline()
            if (remainingRaw <= 0) break
            remainingSeconds.longValue = nextTimeMillis.longValue.secondsUntilDeadline()
            delay(1000)
        }
        remainingSeconds.longValue = 0
    }

    // Collects for as long as the screen stays composed, and restarts only if a different view
    // model instance is passed. A null result raises errorCount, which drives the shake in
    // showCodeInput.
    LaunchedEffect(viewModel) {
        viewModel.verifyResult.collectFlowJob(
            hasError = hasError,
            errorCount = errorCount,
            onVerifyResult = onVerifyResult
        )
    }

    val isCountingDown = remainingSeconds.longValue > 0
    // Reads the nextTime parameter rather than the saved deadline, so only a successful resend,
    // through hasResent, ends the first-send state.
    val isAwaitingFirstSend = nextTime <= 0 && !hasResent.value
    // The message switches from the sent-to text to the enter-for text as soon as the countdown
    // reaches zero.
    val message = if (isCountingDown) {
        stringResource(R.string.code_sent_to, name ?: "")
    } else {
        stringResource(R.string.code_enter_for, name ?: "")
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.login_background))
            .systemBarsPadding()
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().height(58.dp).padding(
                start = 8.dp,
                top = 2.dp
            )
        ) {
            IconButton(
                onClick = onClose,
                modifier = Modifier.height(56.dp)
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }

        showVerificationContent(
            message = message,
            hasError = hasError.value,
            errorCount = errorCount.intValue,
            isCountingDown = isCountingDown,
            remainingSeconds = remainingSeconds.longValue,
            isAwaitingFirstSend = isAwaitingFirstSend,
            isSentTimeUnknown = nextTime <= 0,
            isSending = isSending.value,
            onCodeChanged = { hasError.value = false },
            onCodeComplete = onCodeChanged,
            onSendClicked = {
                coroutineScope.launch {
                    resendTimerJob(
                        isSending = isSending,
                        nextTimeMillis = nextTimeMillis,
                        remainingSeconds = remainingSeconds,
                        hasResent = hasResent,
                        onSendClicked = onSendClicked,
                        onResendFailed = onResendFailed
                    )
                }
            }
        )
    }
}


/**
 * Rounds the remaining milliseconds up to whole seconds and clamps at zero. 1 ms left gives 1,
 * 1000 gives 1 and 1001 gives 2. A past deadline such as -5000 gives (-4001)/1000 = -4, which is
 * clamped to 0.
 */
fun Long.secondsUntilDeadline(): Long {
    return max(
        0L, (this - System.currentTimeMillis() + 999L) / 1000L
    )
}
