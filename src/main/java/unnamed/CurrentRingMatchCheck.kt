/*
 * Returns true only when the stored uid, trimmed, equals expectedUserId, the client is connected,
 * and the current device's authSN equals expectedDeviceId. A null uid, a null device or any other
 * failed step yields false.
 */
package unnamed

import android.content.Context

class CurrentRingMatchCheck(
    val fileStore: CardFileSyncService,
    val expectedUserId: String,
    val contextHolder: CardLinkClient,
    val expectedDeviceId: String
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        val context: Context = fileStore.context
        val uid = ConfigManager.Companion.get(context).uid()
        if (uid?.let {it.trim().toString()} == expectedUserId) {
            val client = contextHolder
            if (client.isConnected()) {
                val value = client.device().value.value
                return value?.authSN == expectedDeviceId
            }
        }
        return false
    }
}
