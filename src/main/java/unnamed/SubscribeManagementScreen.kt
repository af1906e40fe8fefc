package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R

/**
 * The subscription page: the signed-in user's plan as their record (ConfigManager's profile) has
 * it, the free plan without a membership, and with one its level and the day it ends.
 */
@Composable
fun SubscribeManagementScreen() {
    val context = LocalContext.current
    val config = remember { ConfigManager.getInstance(context) }
    val profile by config.profileFlow.collectAsState()
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        ActionRow(title = stringResource(R.string.back), onClick = { (context as? Activity)?.finish() })
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            MembershipInfo(profile)
        }
    }
}
