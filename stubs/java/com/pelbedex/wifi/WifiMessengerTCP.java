// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a device's file transfer over TCP on its Wi-Fi network: a socket to the device's server made on
// that network, commands written as text, what arrives read into the receive loop's buffer.
package com.pelbedex.wifi;

import android.net.Network;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class WifiMessengerTCP extends WifiMessenger {
    private final Socket socket;
    private final InputStream input;

    public WifiMessengerTCP(Network network, String wifiServerIp, int wifiServerPort, Listener listener) throws IOException {
        super(listener);
        socket = network.getSocketFactory().createSocket(wifiServerIp, wifiServerPort);
        input = socket.getInputStream();
    }

    @Override
    public void sendData(String data) throws IOException {
        socket.getOutputStream().write(data.getBytes(StandardCharsets.UTF_8));
        socket.getOutputStream().flush();
    }

    @Override
    public byte[] receiveData(byte[] data) throws IOException {
        int n = input.read(data);
        if (n < 0) {
            Thread.currentThread().interrupt();
            return null;
        }
        return Arrays.copyOf(data, n);
    }

    @Override
    public void stop() {
        super.stop();
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
