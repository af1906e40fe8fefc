package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.settings.devices.SettingsAuthActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The base of the device sign-in screen (written from SettingsAuthActivity's calls): a Compose
 * screen whose content the activity sets from its compiled content class.
 */
abstract class SettingsAuthActivityBase : BaseComposeActivity() {
    fun setScreenContent(content: Function2<Composer, Int, Any?>) = setComposeContent { content(currentComposer, 0) }
}

/**
 * The device sign-in screen (AuthScreenContent's page, written from its call): the code another
 * device showed and the scan read; Confirm signs that device in to this account (the server's
 * authCode), Cancel leaves.
 */
@Composable
fun AuthScreen(code: String, activity: SettingsAuthActivity) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.auth_device_title))
        Button(onClick = { confirmDeviceSignIn(code, activity) }) { Text(stringResource(R.string.confirm)) }
        OutlinedButton(onClick = { activity.finish() }) { Text(stringResource(R.string.cancel)) }
    }
}

private fun confirmDeviceSignIn(code: String, activity: SettingsAuthActivity) {
    activity.lifecycleScope.launch {
        val client = ApiClientHolder2.getInstance(activity)
        val response = try {
            client.configStore.requestAuthCode(CodeBlock(client.getClientInfo(), code))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(activity, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
            return@launch
        }
        if (response?.code == StatusCode.CODE_0.code) {
            Toast.makeText(activity, R.string.auth_device_done, Toast.LENGTH_SHORT).show()
            activity.finish()
        } else {
            ToastHelper.showToastResource(activity, R.string.erro_code_expires)
        }
    }
}
