package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.account.AccountDeviceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The devices page's Hilt base: nothing is injected into the page. */
abstract class AccountDeviceBaseActivity : BaseComposeActivity()

/** The account page's devices card: how many devices are signed in to the account; a tap opens their page. */
@Composable
fun DevicesEntry(context: Context, count: Int) {
    SettingsRow(title = stringResource(R.string.preference_records2), value = count.toString(), showDivider = false) {
        ActivityStarter.start(context, AccountDeviceActivity::class.java)
    }
}

/** A device row's log out: the server signs the device out of the account, then the list is fetched again. */
class DeviceLogout(
    private val scope: CoroutineScope,
    private val device: OnlineDevice,
    private val devices: SnapshotStateList<OnlineDevice>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        scope.launch { RemoveDeviceContinuation(context, device, context, devices).run() }
    }
}

/** The account page's sync card: a tap syncs the user's notes with the server (AccountComposeSync). */
@Composable
fun SyncEntry(onClick: () -> Unit) {
    SettingsRow(title = stringResource(R.string.account_sync_notes), showDivider = false, onClick = onClick)
}
