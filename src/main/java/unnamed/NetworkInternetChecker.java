package unnamed;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Reports whether the currently active network offers internet capability. It asks
 * ConnectivityManager for the capabilities of the active network and returns true only when they
 * exist and include that capability. The platform may require the network-state permission for
 * these calls.
 */
@SuppressLint("MissingPermission")
public final class NetworkInternetChecker implements BooleanCheck {
    public final ConnectivityManager connectivityManager;

    public NetworkInternetChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean check() {
        boolean hasInternet;
        ConnectivityManager connectivityManager = this.connectivityManager;
        // A null result, such as when no network is active, is treated as having no internet.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
        if (networkCapabilities == null || !networkCapabilities.hasCapability(12)) {
            hasInternet = false;
        } else {
            hasInternet = true;
        }
        return hasInternet;
    }
}
