/*
 * Draws one card in a lazy list of logged-in devices, showing the device name and either a
 * this-device label or the login time. The current device is found by matching the device id saved
 * in preferences against the entry's id. Only other devices get a logout button, and its click
 * handler comes from DeviceLogout, built with the scope, the entry and the onLogout list.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.lorleto.prirelia.R

@Composable
fun LazyItemScope.DeviceLoginInfoCard(deviceInfo: OnlineDevice, context: Context, scope: CoroutineScope, onLogout: SnapshotStateList<OnlineDevice>) {
    // True only for the entry whose id equals the id saved in preferences; it picks the subtitle
    // and hides the logout button.
    val preRegister = context.getPreferences().deviceId() == deviceInfo.deviceId
    Column(modifier = Modifier.animateItem(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth(1f).clip(AppShapes.card).background(colorResource(R.color.dialog_background)).padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = deviceInfo.device ?: "", color = colorResource(R.color.platinum), fontSize = 17.sp)
                Spacer(Modifier.height(2.dp))
                // A null loginTime falls back to 0L, so the label then shows the Unix epoch in the
                // device's default time zone.
                if (preRegister) Text(text = stringResource(R.string.logged_in_from_this_device), color = colorResource(R.color.coyote), fontSize = 12.sp)
                else Text(text = stringResource(R.string.logged_in_on) + SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(Date(deviceInfo.loginTime ?: 0L)), color = colorResource(R.color.sky_dark), fontSize = 12.sp)
            }
            if (!preRegister) {
                // Keyed on context, scope and deviceInfo, so the handler is rebuilt only when one
                // of these changes.
                val logOutDevice = remember(context, scope, deviceInfo) {
                    DeviceLogout(scope, deviceInfo, onLogout, context)
                }
                // clip comes before clickable so the ripple stays inside the button shape, and
                // padding follows it so the padded area can also be tapped.
                Text(text = stringResource(R.string.logout_device), modifier = Modifier.clip(AppShapes.button).clickable(onClick = logOutDevice).padding(horizontal = 12.dp, vertical = 4.dp), color = colorResource(R.color.pink), fontSize = 15.sp)
            }
        }
    }
}
