/*
 * Runs a SignalPollingLoop, passing it the receiver of the block given to the activity's a call as
 * its scope.
 */
package unnamed

import androidx.lifecycle.a
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity

class SignalPollingContinuation(private val activity: CardDeviceActivity) {
    suspend fun run() {
        activity.a {
            SignalPollingLoop(activity).run(this)
        }
    }
}
