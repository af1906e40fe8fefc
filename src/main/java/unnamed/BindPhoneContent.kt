/*
 * Renders the phone bind page for the activity: a back row, a single-line number field, and a Send
 * code button. The field reads and writes the activity's phoneInput flow, so that flow alone holds
 * the typed text. On tap the number is trimmed and checked against the activity's phonePattern. A
 * match goes to SendPhoneCodeCoroutine in a scope tied to this composition, and anything else gets
 * a toast.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.account.BindPhoneActivity
import kotlinx.coroutines.launch

/** The phone bind's first page: the number (the screen's phoneInput), sent a code with Send code. */
@Composable
fun BindPhoneContent(activity: BindPhoneActivity) {
    // Collecting the flow makes the field and the button's enabled state follow every write to
    // phoneInput, including those made by onValueChange below.
    val phone by activity.phoneInput.collectAsState()
    // The scope is cancelled when this content leaves the composition, and a send still running is
    // cancelled with it.
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // Back only finishes the activity, and nothing typed is kept.
        ActionRow(title = stringResource(R.string.back), onClick = { activity.finish() })
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            OutlinedTextField(
                value = phone,
                onValueChange = { activity.phoneInput.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.bind_phone_number)) },
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Text of spaces only leaves the button disabled. Text that is not blank but fails the
            // pattern, such as "12ab", still reaches the toast branch.
            Button(
                onClick = {
                    val number = phone.trim()
                    // Only a number the screen's pattern accepts is sent a code.
                    if (activity.phonePattern.matcher(number).matches()) {
                        // send receives the launched coroutine's own scope as its argument.
                        scope.launch { BindPhoneActivity.SendPhoneCodeCoroutine(activity, number).send(this) }
                    } else {
                        activity.showToastOrDefault(activity.getString(R.string.bind_phone_invalid))
                    }
                },
                enabled = phone.isNotBlank(),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.login_send_code))
            }
        }
    }
}
