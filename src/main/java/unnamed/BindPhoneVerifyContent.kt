/*
 * Renders the phone-binding verification screen: a back row, the number the code was sent to, a
 * code field with its verify button, and a resend area driven by a countdown. The typed code and
 * the failed flag live in remembered state that is handed to the verify coroutine. The countdown
 * ref and a resend counter are shared between the countdown effect and the resend runner. The
 * countdown writes countLiveData, and that value decides which of the two texts at the bottom is
 * shown.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.common.ui.account.BindPhoneVerifyActivity
import kotlin.jvm.internal.Ref
import com.lorleto.prirelia.R

@Composable
fun BindPhoneVerifyContent(
    activity: BindPhoneVerifyActivity,
    phone: String,
    countdown: Ref.LongRef
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The code sent to the phone, checked with Verify (VerifyPhoneCodeCoroutine); a refused
        // code shows its error until the code is changed.
        val code = remember { mutableStateOf("") }
        // Nothing in this composable sets it to true; it is passed to VerifyPhoneCodeCoroutine,
        // and every edit of the field clears it.
        val failed = remember { mutableStateOf(false) }
        // The scope is tied to this composition, so a verify coroutine started from the button is
        // cancelled when this content leaves composition.
        val scope = rememberCoroutineScope()
        ActionRow(title = stringResource(R.string.back), onClick = { activity.finish() })
        Text(stringResource(R.string.bind_code_sent_to, phone))
        OutlinedTextField(
            value = code.value,
            onValueChange = { code.value = it; failed.value = false },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            label = { androidx.compose.material3.Text(stringResource(R.string.bind_code)) },
            singleLine = true,
        )
        if (failed.value) Text(stringResource(R.string.bind_code_wrong))
        // The button is enabled only for a non-blank code, and the code is trimmed before
        // verifying, so " 1234 " is sent as "1234" and an entry of only spaces can't be sent.
        Button(
            onClick = { scope.launch { BindPhoneVerifyActivity.VerifyPhoneCodeCoroutine(activity, phone, code.value.trim(), failed).verify(this) } },
            enabled = code.value.isNotBlank(),
        ) {
            androidx.compose.material3.Text(stringResource(R.string.bind_verify))
        }
        // Written by the countdown (CountdownCoroutine); while it is non-zero, the delay text replaces the resend
        // link.
        val countLiveData = remember { mutableStateOf(0L) }
        // No code here reads this value except the effect key below; it is handed to
        // BindPhoneVerifyRunner on each resend click.
        val resendClickCount = remember { mutableStateOf(0L) }
        // Restarts the countdown every time a resend is requested.
        LaunchedEffect(resendClickCount.value) {
            // The effect also runs once when the content first enters composition, so the
            // countdown starts as soon as the screen shows, using the same countdown ref the
            // resend runner gets.
            BindPhoneVerifyActivity.CountdownCoroutine(countdown, countLiveData).count()
        }
        if (countLiveData.value != 0L) {
            Text(
                text = String.format(
                    stringResource(id = R.string.verify_code_resend_delay),
                    countLiveData.value.toString()
                ),
                color = colorResource(id = R.color.tcolor1),
                fontSize = MaterialTheme.typography.titleMedium.fontSize,
            )
        } else {
            Text(
                text = stringResource(id = R.string.resend),
                color = colorResource(id = R.color.tcolor2),
                fontSize = MaterialTheme.typography.titleMedium.fontSize,
                modifier = Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .clickable {
                        // A new runner is built on every click and invoked at once, with the
                        // shared countdown ref and the counter that keys the effect above.
                        BindPhoneVerifyRunner(
                            activity,
                            phone,
                            countdown,
                            resendClickCount
                        ).invoke()
                    }
                    .padding(horizontal = 8.dp)
            )
        }

    }
}
