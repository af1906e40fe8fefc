/*
 * Composable row content for a calendar account: a 24 dp tinted provider logo, a 16 dp gap, then
 * the account's name.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R

@Composable
fun ProviderLogoContent(account: CalendarSourceConfig) {
    // Any provider other than "google" or "outlook" gets the Apple icon.
    val drawableRes = when (account.provider) {
        "google" -> R.drawable.ic_google
        "outlook" -> R.drawable.ic_outlook
        else -> R.drawable.ic_apple
    }
    Icon(
        painter = painterResource(drawableRes),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = CalendarColor.logoTint
    )
    Spacer(modifier = Modifier.width(16.dp))
    // A null name falls back to the provider's display name.
    Text(text = account.name ?: CalendarAccountSettingsUi.providerDisplayName(account.provider))
}
