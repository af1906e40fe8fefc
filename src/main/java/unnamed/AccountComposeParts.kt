package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.account.AccountComposeActivity
import com.lorleto.prirelia.common.ui.account.SubscribeManagementActivity
import com.lorleto.prirelia.common.ui.settings.SettingsProfileActivity
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch

/** The settings list's account card: the account page. */
fun openAccountPage(context: Context) = ActivityStarter.start(context, AccountComposeActivity::class.java)

/** The account page's profile card: the user's profile page (as the sidebar's openProfile). */
fun openProfile(context: Context) = ActivityStarter.start(context, SettingsProfileActivity::class.java)

/** The membership card's info button: the subscription page, with the plan the record has. */
fun showMemberInfo(context: Context, profile: UserProfile) = ActivityStarter.start(context, SubscribeManagementActivity::class.java)

/** The user's plan as their record has it: the free plan without a membership, else its level and end. */
@Composable
fun MembershipInfo(user: UserProfile?) {
    if (user == null || !user.isSubscribed) {
        Text(stringResource(R.string.subscription_free_plan), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.subscription_none_active))
    } else {
        val level = currentSubscriptionPlan(user)?.memberLevel ?: user.membership
        val tier = MembershipLevel.fromValue(level)?.tier ?: MemberTier.MEMBER
        Text(stringResource(R.string.subscription_member, tier.name), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        user.memberEndTime?.let { end ->
            Text(stringResource(R.string.subscription_until, DateFormat.getDateInstance().format(Date(end))))
        }
    }
}

/**
 * The account page's entries (ContentScreen, its explicit-composer form): the points screen, and
 * deleting the account, asked first; once the server has deleted it the session ends and the page
 * closes.
 */
@Composable
fun AccountEntries(context: Context) {
    val scope = rememberCoroutineScope()
    SettingsRow(title = stringResource(R.string.account_points_row)) {
        GetMorePointsHelper.startGetMorePointsActivity(context, "settings_points")
    }
    SettingsRow(
        title = stringResource(R.string.settings_delete_account),
        titleColor = colorResource(R.color.status_error),
        showArrow = false,
        showDivider = false,
    ) {
        scope.launch {
            val confirmed = AlertDialogHelper.showSuspendConfirmDialog(
                context = context,
                title = context.getString(R.string.settings_delete_account),
                message = context.getString(R.string.settings_delete_account_message),
                confirmText = context.getString(R.string.settings_delete_account_confirm),
            )
            if (confirmed && UserRepository(context.applicationContext as android.app.Application).deleteAccount()) {
                (context as? Activity)?.finish()
            }
        }
    }
}

/** The account card's membership badge: a member's subscription page, else the subscription screen to become one. */
fun openMembershipPage(context: Context, isSubscribed: Boolean) =
    if (isSubscribed) ActivityStarter.start(context, SubscribeManagementActivity::class.java) else startUpgrade(context)
