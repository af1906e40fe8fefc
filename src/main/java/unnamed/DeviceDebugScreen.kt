/*
 * Builds the debug-info screen for a device: it collects the view model's connection result as
 * Compose state, passes that state to FinishOnStopCoroutine inside Finally, picks the title from
 * the activity's launch mode, and shows the debug content in a section whose back action finishes
 * the activity.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.lorleto.prirelia.common.ui.settings.devices.DeviceDebugInfoActivity
import com.lorleto.prirelia.R

@Composable
private fun DeviceDebugScreen(
    viewModel: DeviceDebugViewModel,
    activity: DeviceDebugInfoActivity,
) {
    val connectState = viewModel.connectSuccess.collectAsState()

    Finally(connectState.value) {
        com.lorleto.prirelia.common.ui.settings.devices.FinishOnStopCoroutine(
            connectState = connectState,
        )
    }

    val activityTitle =
        stringResource(
            when (activity.launchMode.value) {
                "light" -> R.string.light_device_debug_info

                "wifi" -> R.string.wifi_debug_info

                else -> R.string.single_device_debug_info
            },
        )

    ShowSection(
        sectionTitle = activityTitle,
        onBack = activity::finish,
    ) {
        DeviceDebugInfoContent(viewModel, activity)
    }
}
