package unnamed

import androidx.compose.runtime.Composable

/** The base of the ring's screens: a Compose screen that knows whether a ring is connected. */
open class BaseDeviceActivity : BaseComposeActivity() {
    fun setScreenContent(content: @Composable () -> Unit) = setComposeContent(content)

    /** Whether a ring is connected; a screen for connecting one closes then, as it has nothing to do. */
    fun isConnected(): Boolean {
        val connected = RingDeviceManagerHolder.getInstance(this).clientsFlow.value.isNotEmpty()
        if (connected) finish()
        return connected
    }
}
