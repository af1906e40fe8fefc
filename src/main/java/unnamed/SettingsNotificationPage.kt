/*
 * Shows whether the app may post notifications and opens the system's notification settings for
 * the app. The shown value lives in a remembered state that an observer on the activity's
 * lifecycle writes. The row's title reads that state, so the row redraws when it changes, and
 * coming back from the system settings updates the page.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.settings.LifecycleObserverDisposable
import com.lorleto.prirelia.common.ui.settings.SettingsNotificationActivity

/**
 * The notification settings page: whether the system lets the app notify, read again each time
 * the screen resumes (SettingsResumeObserver); its row opens the system's notification settings
 * of the app.
 */
@Composable
fun SettingsNotificationPage(activity: SettingsNotificationActivity) {
    // Starts false, so the row reads off until the observer first writes the real value.
    val enabled = remember { mutableStateOf(false) }
    val lifecycle = activity.lifecycle
    // Keyed on the lifecycle: the observer is added once while the page is composed. The returned
    // LifecycleObserverDisposable is what Compose runs when the page leaves composition or the
    // lifecycle key changes.
    DisposableEffect(lifecycle) {
        val observer = SettingsResumeObserver(activity, enabled)
        lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycle, observer)
    }
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        ActionRow(title = stringResource(R.string.back), onClick = activity::finish)
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            SettingsCard {
                // A tap opens the system's per-app notification settings, with EXTRA_APP_PACKAGE
                // naming this app's package so that page opens on this app.
                ActionRow(
                    title = stringResource(if (enabled.value) R.string.settings_notification_on else R.string.settings_notification_off),
                    onClick = {
                        activity.startActivity(
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                        )
                    }
                )
            }
            Text(
                text = stringResource(R.string.settings_notification_tip),
                modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                fontSize = AppDimens.captionTextSize
            )
        }
    }
}
