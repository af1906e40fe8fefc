/*
 * Reports network connect, restore and disconnect events to a NetworkMonitor, which holds the
 * current network, the pending-reconnect flag and the active request ID. Every callback ignores
 * events once the monitor's currentRequestId no longer matches the ID this callback was built
 * with, so stale registrations stay silent. A connect is announced only for the system's active
 * network, and a restore only after a loss or an unvalidated state has set pendingReconnect.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkChangeCallback(
    private val requestId: Long,
    private val monitor: NetworkMonitor
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        if (requestId != monitor.currentRequestId) return

        if (monitor.connectivityManager.activeNetwork == network) {
            monitor.network = network
            logMessage("Network 网络已连接", "OnPrireLia")
            monitor.onConnected()
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        if (requestId != monitor.currentRequestId) return
        if (monitor.network != network) return
        // Capability changes count only for the tracked network while it is still the active one.
        if (monitor.connectivityManager.activeNetwork != network) return

        val hasInternet =
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val wifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        val cellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

        logMessage("Network internet=$hasInternet wifi=$wifi cellular=$cellular", "OnPrireLia")

        if (!hasInternet ||
            !networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            )
        ) {
            // Without internet or validation, the network is flagged for a later restore instead
            // of being reported now.
            monitor.pendingReconnect = true
            return
        }

        if (monitor.pendingReconnect) {
            monitor.pendingReconnect = false
            monitor.onRestored()
        }
    }

    override fun onLost(network: Network) {
        if (requestId != monitor.currentRequestId) return

        if (monitor.network == network) {
            monitor.network = null
            monitor.pendingReconnect = true
            logMessage("Network 网络断开", "OnPrireLia")
            monitor.onDisconnected()
        }
    }
}
