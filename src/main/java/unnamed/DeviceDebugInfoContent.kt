/*
 * Picks the debug screen by the activity's launchMode string: "light" shows ring sync content,
 * "wifi" shows polling state from debugSync's controller, and anything else falls back to the
 * activity's RenderContent.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.lorleto.prirelia.common.ui.settings.devices.DeviceDebugInfoActivity

@Composable
fun ContentScope.DeviceDebugInfoContent(
    holder: ViewModelHolder,
    activity: DeviceDebugInfoActivity
) {
    // A null launchMode, like any unmatched value, lands in the else branch.
    when (activity.launchMode.value as String?) {
        "light" -> {
            activity.ringSync?.let { ringSync ->
                RingSyncDebugContent(ringSync)
            }
        }

        "wifi" -> {
            val debugSync = activity.debugSync
            if (debugSync != null) {
                // Collecting the controller's state makes this composable recompose whenever the
                // polling state changes.
                val pollingState = debugSync.controller.state.collectAsState()

                val isPolling = pollingState.value.running
                // The handler is remembered per pollingState and activity, while isPolling is the
                // value that changes.
                PreferenceEffect(
                    isPolling,
                    remember(pollingState, activity) { PollingChangeHandler(activity, pollingState) }
                )
                val state = pollingState.value

                ShowContent(
                    state,
                    remember(pollingState, debugSync, activity, holder) {
                        DeviceDebugToggleAction(
                            debugSync,
                            activity,
                            pollingState,
                            holder
                        )
                    }
                )
            }

            return

        }

        else -> {
            activity.RenderContent()
        }
    }
}
