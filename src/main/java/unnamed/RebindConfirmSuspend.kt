package unnamed

import com.lorleto.prirelia.common.ui.settings.devices.CardScanActivity
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by CardScanActivity once a rebind is confirmed.
fun rebindConfirmSuspend(activity: CardScanActivity): suspend CoroutineScope.() -> Unit = {
    activity.cardDeviceManager.syncCurrentBook()
}
