/*
 * Tracks whether any network has internet capability and keeps NetworkStateHolder.online up to
 * date. Registering the callback in init starts updates at construction, and shutdown unregisters
 * it. Each update rechecks every network, not only the one that changed.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class NetworkStateMonitor(private val connectivityManager: ConnectivityManager,
                          private val state: NetworkStateHolder) : NetworkMonitor {
    private val networkCallback = ConnectivityCallback(this)

    init {
        // The request covers only networks with internet capability.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback)
    }

    /**
     * A network whose capabilities come back null counts as having no internet.
     */
    override fun isNetworkAvailable() = connectivityManager.allNetworks.any {
        connectivityManager.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    override fun shutdown() = connectivityManager.unregisterNetworkCallback(networkCallback)

    companion object {
        @JvmStatic
        fun updateAvailability(monitor: NetworkStateMonitor,
                               network: Network,
                               hasInternet: Boolean) {
            // The network being reported uses the given hasInternet flag instead of a fresh
            // lookup. If it is lost while another network has internet, the result is still true.
            val anyAvailable = monitor.connectivityManager.allNetworks.any {
                if (it == network) {
                    hasInternet
                } else {
                    monitor.connectivityManager.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        ?: false
                }
            }
            val state = monitor.state
            synchronized(state) {
                // Owner already collected: stop observing
                if (state.owner.get() != null) {
                    state.online = anyAvailable
                } else {
                    // With no owner left, the holder is shut down and online is not written.
                    state.shutdown()
                }
            }
        }
    }
}
