/*
 * Lists the accounts held by viewModel.items under a back row that finishes the activity, starting
 * a load when the page first composes. Each entry shows the profile's name, and a second line only
 * when both the login type and the profile are known.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.account.AccountHistoryActivity

/**
 * The account history page: each account that signed in on this phone, latest first, with how it
 * signed in and its account (e-mail or phone).
 */
@Composable
fun AccountHistoryPage(activity: AccountHistoryActivity, viewModel: DeviceState3) {
    val context = LocalContext.current
    val items by viewModel.items.collectAsState()
    // Keyed on viewModel, so load runs once per view model instance, not on each recomposition.
    LaunchedEffect(viewModel) { viewModel.load() }
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        ActionRow(title = stringResource(R.string.back), onClick = activity::finish)
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            SettingsCard {
                items.forEach { item ->
                    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                        // A missing profile or name yields an empty text, not the word null.
                        Text(text = item.userProfile?.name.orEmpty(), fontSize = 16.sp)
                        val profile = item.userProfile
                        val type = item.loginType
                        // getDesc needs the profile, so an item lacking either value gets no
                        // second line.
                        if (type != null && profile != null) {
                            // The line is the type's label string and getDesc's text joined by a
                            // middle dot.
                            Text(text = stringResource(type.label) + " · " + type.getDesc(context, profile), fontSize = 13.sp)
                        }
                    }
                }
            }
        }
    }
}
