/*
 * Handles a name change by ignoring empty, unchanged or over-long names and otherwise launching
 * the activity's profile-update flow with the new name.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity
import kotlinx.coroutines.launch

class AccountNameWatcher(private val accountState: MutableState<UserInfo?>, private val activity: AccountDetailsActivity) : (String) -> Unit {

    override fun invoke(newName: String) {
        var i = AccountDetailsActivity.defaultTabIndex
        // Empty names have already returned, so the range test only rejects names longer than 32
        // characters.
        if (newName.isEmpty() || newName == accountState.value?.name || newName.length !in 1..32) return
        activity.launch(block = AccountDetailsActivity.UpdateProfileFieldFlow(activity, newName))
    }
}
