// Stands in for the BLE/Wi-Fi library com.pelbedex's core (not served here), written from its callers:
// a device's file transfer over UDP on its Wi-Fi network: a socket on the client port, bound to
// that network, sending commands to the device's server and receiving its datagrams.
package com.pelbedex.wifi;

import android.net.Network;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class WifiMessengerUDP extends WifiMessenger {
    private final DatagramSocket socket;
    private final InetAddress server;
    private final int serverPort;

    public WifiMessengerUDP(Network network, String wifiServerIp, int wifiServerPort, int wifiClientPort, Listener listener) throws IOException {
        super(listener);
        socket = new DatagramSocket(wifiClientPort);
        network.bindSocket(socket);
        server = InetAddress.getByName(wifiServerIp);
        serverPort = wifiServerPort;
    }

    @Override
    public void sendData(String data) throws IOException {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(bytes, bytes.length, server, serverPort));
    }

    @Override
    public byte[] receiveData(byte[] data) throws IOException {
        DatagramPacket packet = new DatagramPacket(data, data.length);
        socket.receive(packet);
        return Arrays.copyOf(data, packet.getLength());
    }

    @Override
    public void stop() {
        super.stop();
        socket.close();
    }
}
