/*
 * Refreshes the selected card through the activity's view model every five seconds until the given
 * scope stops being active.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SignalPollingLoop(private val activity: CardDeviceActivity) {
    suspend fun run(scope: CoroutineScope) {
        // Poll every five seconds while the scope is active
        while (scope.isActive) {
            // The first refresh runs immediately, before any delay.
            activity.cardViewModel().updateSelectedCard()
            delay(5000L)
        }
    }
}
