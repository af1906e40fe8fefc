// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// joins a device's Wi-Fi hotspot for a file transfer, through Android's network request for a
// given Wi-Fi network (WifiNetworkSpecifier), and leaves it again.
package com.pelbedex.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;

public class WifiConnector {
    public enum WifiCapability {
        WIFI_CIPHER_NO_PASS, WIFI_CIPHER_WPA
    }

    public interface WifiConnectCallback {
        void onBroadCastSuccess();

        void onSuccess(Network network);

        void onFailure();
    }

    private final ConnectivityManager connectivity;
    private final WifiConnectCallback callback;
    private ConnectivityManager.NetworkCallback networkCallback;

    public WifiConnector(Context context, WifiConnectCallback callback) {
        this.connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.callback = callback;
    }

    /** Asks for the network; bind: use it for this process's sockets once it is there. */
    public void connectWifi(String ssid, String password, WifiCapability capability, boolean bind) {
        unregisterReceiver();
        WifiNetworkSpecifier.Builder spec = new WifiNetworkSpecifier.Builder().setSsid(ssid);
        if (capability == WifiCapability.WIFI_CIPHER_WPA) spec.setWpa2Passphrase(password);
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(spec.build())
                .build();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                if (bind) connectivity.bindProcessToNetwork(network);
                callback.onSuccess(network);
            }

            @Override
            public void onUnavailable() {
                callback.onFailure();
            }
        };
        connectivity.requestNetwork(request, networkCallback);
        callback.onBroadCastSuccess();
    }

    public void disConnectWifi(String ssid) {
        connectivity.bindProcessToNetwork(null);
    }

    public void unregisterReceiver() {
        if (networkCallback == null) return;
        connectivity.unregisterNetworkCallback(networkCallback);
        networkCallback = null;
    }
}
