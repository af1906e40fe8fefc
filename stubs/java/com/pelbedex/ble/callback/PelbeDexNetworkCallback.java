// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// the answers to a device's network commands.
package com.pelbedex.ble.callback;

public interface PelbeDexNetworkCallback {
    void onSwitchNetwork(boolean success, boolean enabled);

    void onNetworkState(boolean success, boolean connected, int type, int signal);

    void onNetworkInfo(boolean success, String ssid, String ip, String mac, String gateway);

    void onSwitchNetworkServer(boolean success, int server, int state);

    void onNetworkServerInterval(boolean success, int interval);

    void onNetworkServerInfo(boolean success, int server, int protocol, int port, String host);

    void onNetworkServerURL(boolean success, int server, int port, String url);
}
