/*
 * Joins a Wi-Fi network through WifiConnector, then opens a messenger to the device's server and
 * turns the device's '#'-separated frames into ActionListener callbacks. connect stores the
 * server, client and network settings and starts the join. When WifiConnector reports a Network,
 * connectServer builds either a continuous-TCP or a UDP messenger, chosen by
 * bluetooth.hasAbility(22). Incoming frames reach udpListener or tcpListener and are forwarded as
 * file chunks, delete notices or command responses. Reply timeouts are delayed Handler messages
 * with what 4, 6 and 7, each removed when matching data arrives. stop clears the stored settings,
 * so reconnect only works between connect and stop.
 */
package com.pelbedex.wifi;

import android.content.Context;
import android.net.Network;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pelbedex.ble.bluetooth.FilesReceiver;
import com.pelbedex.ble.bluetooth.PelbeDexBleBluetooth;
import com.pelbedex.ble.utils.BleLog;

public class WifiClient {
    /**
     * Connection settings are set by connect and reset by stop to null and -1; reconnect treats
     * null, empty or -1 as not opened.
     */
    public int clientPort;
    public String clientIp;
    public String serverIp;
    public int serverPort;
    public final WifiConnector wifiConnector;
    /**
     * The current transport is replaced on each connectServer attempt and set to null after a
     * failed connect or after stop's delayed close, so callers check it for null.
     */
    public WifiMessenger messenger;
    public final PelbeDexBleBluetooth bluetooth;
    public final ActionListener actionListener;

    /**
     * The Wi-Fi credentials are kept for reconnect and for disconnecting the same network in the
     * failure and stop paths.
     */
    public String ssid;
    public String password;

    /**
     * Posts the delayed close in stop and carries the reply-timeout messages 4, 6 and 7; whoever
     * owns the Handler decides what they do.
     */
    public final Handler handler;

    /**
     * Receives frames from the UDP messenger as one byte array, with header and payload together.
     */
    public final WifiMessenger.Listener udpListener = new WifiMessenger.Listener() {
        @Override
        public void onStop() {
            actionListener.onStop();
        }
        @Override
        public void receiveData(byte[] data) {
            // Any arrival cancels the pending timeout that receiveTimeout armed as message 4.
            handler.removeMessages(4);
            String result = new String(data);
            // Splitting the whole frame, binary payload included, still works because only fields
            // 2 to 6 are read, and they come before the payload.
            String[] parts = result.split("#");

            if (result.startsWith("*DEV#opusfile#")) {
                // The check is >= 7 rather than == 7 because the payload after the sixth '#' may
                // itself contain '#' and add more parts; a non-numeric field throws
                // NumberFormatException out of this callback.
                if(parts.length >= 7) {
                    final boolean isTCP = false;
                    int fileIndex = Integer.parseInt(parts[2]);
                    int packageIndex = Integer.parseInt(parts[3]);
                    int packageCount = Integer.parseInt(parts[4]);
                    int payloadLength = Integer.parseInt(parts[5]);
                    long timestamp = Long.parseLong(parts[6]);

                    // Header length in bytes is the prefix plus each field and its trailing '#'.
                    // For '*DEV#opusfile#3#0#5#4#123#' it is 14+2+2+2+2+4 = 26, so the payload
                    // starts at byte 26. This counts characters as single bytes.
                    int head = "*DEV#opusfile#".length() + parts[2].length() + 1 + parts[3].length() + 1 + parts[4].length() + 1 + parts[5].length() + 1 + parts[6].length()+1;
                    // Rejects a negative length, or a frame too short to hold the declared
                    // payload, before copying, so arraycopy stays in bounds.
                    if (payloadLength < 0 || head > data.length || payloadLength > data.length - head) {
                        BleLog.w("wifi receive data format error");
                        return;
                    }
                    byte[] payload = new byte[payloadLength];
                    System.arraycopy(data, head, payload, 0, payload.length);

                    actionListener.onOpusFile(isTCP, fileIndex, packageIndex, packageCount, payloadLength, timestamp, payload);
                }
            }
            else if(result.startsWith("*DEV#delfile#")) {
                // A delete frame has exactly five fields: prefix, command, a flag where 0 marks
                // the last deletion, the file count and the name.
                if(parts.length == 5) {
                    int deleted = Integer.parseInt(parts[2]);
                    boolean isLast = deleted == 0;
                    int fileCount = Integer.parseInt(parts[3]);
                    String fileName = parts[4];

                    actionListener.onDeleteFile(isLast, fileCount, fileName);
                }
            }
            else {
                BleLog.w("wifi receive data format error");
            }
        }

        @Override
        public void receiveDataV2(byte[] header, byte[] payload) {
        }

        @Override
        public void receiveTimeout(int time) {
            // Re-arms message 4 by removing any earlier one first, so only one timeout, time ms
            // from now, is pending.
            handler.removeMessages(4);
            handler.sendEmptyMessageDelayed(4, time);
        }

        @Override
        public void receiveTimeoutV2(String cmd, int time) {

        }
    };

    /**
     * Receives frames that WifiMessengerContinueTCP has already split into a text header and a
     * separate payload.
     */
    public final WifiMessenger.Listener tcpListener = new WifiMessenger.Listener() {
        @Override
        public void onStop() {
            actionListener.onStop();
        }

        @Override
        public void receiveData(byte[] data) {
        }

        @Override
        public void receiveDataV2(byte[] header, byte[] payload) {
            // Only the header is decoded as text; the payload stays binary and is passed through
            // unchanged.
            String result = new String(header);
            String[] parts = result.split("#");

            if (result.startsWith("*DEV#filect#")) {
                // The header ends at the seventh '#', and split drops the trailing empty string,
                // so '*DEV#filect#1#2#3#4#5#' gives exactly seven parts.
                if(parts.length == 7) {
                    // Cancels the filect timeout armed as message 6 in receiveTimeout.
                    handler.removeMessages(6);

                    final boolean isTCP = true;

                    int fileIndex = Integer.parseInt(parts[2]);
                    int packageIndex = Integer.parseInt(parts[3]);
                    int packageCount = Integer.parseInt(parts[4]);
                    // This is the declared size; the parser has already cut exactly that many
                    // bytes into payload.
                    int payloadLength = Integer.parseInt(parts[5]);
                    long timestamp = Long.parseLong(parts[6]);

                    actionListener.onOpusFile(isTCP, fileIndex, packageIndex, packageCount, payloadLength, timestamp, payload);
                }
            }
            else if (result.startsWith("*DEV#filecmd#")) {
                // Header '*DEV#filecmd#12#' splits into three parts, and its payload is the text
                // between the second and third '#', here '12', which becomes cmdCode.
                if(parts.length == 3) {
                    int cmdCode = Integer.parseInt(new String(payload));

                    // Cancels the command timeout armed as message 7 by receiveTimeoutV2.
                    handler.removeMessages(7);
                    actionListener.onResponse(FilesReceiver.ResponseCmd.fromCmd(cmdCode));
                }
            }
            else if(result.startsWith("*DEV#delfile#")) {
                // Header '*DEV#delfile#0#3#a.opus#' splits into five parts: flag 0 (last), count
                // 3, name 'a.opus'.
                if(parts.length == 5) {
                    int deleted = Integer.parseInt(parts[2]);
                    boolean isLast = deleted == 0;
                    int fileCount = Integer.parseInt(parts[3]);
                    String fileName = parts[4];

                    actionListener.onDeleteFile(isLast, fileCount, fileName);
                }
            }
            else {
                BleLog.w("wifi receive data format error");
            }
        }

        @Override
        public void receiveTimeout(int time) {
            // Re-arms message 6 so only the latest timeout is pending.
            handler.removeMessages(6);
            handler.sendEmptyMessageDelayed(6, time);
        }

        @Override
        public void receiveTimeoutV2(String cmd, int time) {
            // Removes any earlier message 7 so only one command timeout is pending; the command
            // text travels in obj, so its receiver can tell which command went unanswered.
            handler.removeMessages(7);

            Message timeoutMessage  = handler.obtainMessage();
            timeoutMessage.what = 7; // 确保你的 Handler 能够识别这个 `what`
            timeoutMessage.obj = cmd;
            handler.sendMessageDelayed(timeoutMessage, time);
        }
    };


    /**
     * Connection callbacks come from WifiConnector results and from stop and reconnect, and data
     * callbacks come from the two listeners above.
     */
    public interface ActionListener {
        void onConnecting();
        void onConnected();
        void onFailure(String msg);
        void onCancelled();

        void onDisconnected();

        void onStop();

        void onOpusFile(boolean tcp, int fileIndex, int packageIndex, int packageCount, int length, long timeStamp, byte[] payload);

        void onDeleteFile(boolean isLast, int fileCount, String fileName);

        void onResponse(FilesReceiver.ResponseCmd response);
    }

    /**
     * The connector callback reads serverIp, serverPort and the other settings at the moment the
     * network comes up, so they must be stored before the join starts, as connect does.
     */
    public WifiClient(Context context, PelbeDexBleBluetooth bluetooth, Handler handler, ActionListener actionListener) {
        wifiConnector = new WifiConnector(context, new WifiConnector.WifiConnectCallback() {
            @Override
            public void onBroadCastSuccess() {
            }

            @Override
            public void onSuccess(Network network) {
                // If the server cannot be reached, the Wi-Fi is dropped and the receiver
                // unregistered before onFailure, so the client is not left joined without a
                // messenger.
                if(!connectServer(network, serverIp, serverPort, clientIp, clientPort)) {
                    wifiConnector.disConnectWifi(ssid);
                    wifiConnector.unregisterReceiver();

                    WifiClient.this.actionListener.onFailure("wifi connect server fail");
                }
                else {
                    WifiClient.this.actionListener.onConnected();
                }
            }

            @Override
            public void onFailure() {
                // A failed Wi-Fi join gets the same teardown but is reported as onCancelled, not
                // onFailure.
                wifiConnector.disConnectWifi(ssid);
                wifiConnector.unregisterReceiver();

                WifiClient.this.actionListener.onCancelled();
            }
        });
        this.bluetooth = bluetooth;
        this.handler = handler;
        this.actionListener = actionListener;
    }

    /**
     * Tries up to three times to build and start a messenger, stopping any earlier one first, and
     * sleeps 50 ms between attempts on the calling thread. Returns true on the first successful
     * start. After three failures, or an interrupt during a wait, the messenger is stopped, set to
     * null, and false is returned.
     */
    public final boolean connectServer(Network network, String wifiServerIp, int wifiServerPort, String wifiClientIp, int wifiClientPort) {
        final int MAX_RETRY_COUNT = 3;
        int retryCount = 0;

        while (retryCount < MAX_RETRY_COUNT) {
            retryCount++;

            BleLog.pi("Attempt " + retryCount + " - network = " + network
                    + ", wifiServerIp = " + wifiServerIp + ", wifiServerPort = " + wifiServerPort
                    + ", wifiClientIp = " + wifiClientIp + ", wifiClientPort = " + wifiClientPort);

            // Stopping the previous attempt's messenger interrupts its send and receive threads
            // before new ones are created.
            if(messenger != null) {
                messenger.stop();
                messenger = null;
            }

            try {
                // Ability 22 selects the continuous TCP stream; otherwise UDP is used, which is
                // also given the client port.
                if(bluetooth.hasAbility(22)) {
                    messenger = new WifiMessengerContinueTCP(network, wifiServerIp, wifiServerPort, tcpListener);
                }
                else {
                    messenger = new WifiMessengerUDP(network, wifiServerIp, wifiServerPort, wifiClientPort, udpListener);
                }

                if (messenger.start()) {
                    return true;
                } else {
                    BleLog.w("wifi start() returned false, attempt " + retryCount + "/" + MAX_RETRY_COUNT);
                }
            } catch (Exception e) {
                BleLog.e("wifi connect server failed on attempt " + retryCount + "/" + MAX_RETRY_COUNT, e);
            }

            if (retryCount < MAX_RETRY_COUNT) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and gives up at once instead of retrying.
                    Thread.currentThread().interrupt();
                    BleLog.e("wifi retry interrupted", e);
                    break;
                }
            }
        }

        if(messenger != null) {
            messenger.stop();
            messenger = null;
        }

        BleLog.e("failed to connect WiFi after " + MAX_RETRY_COUNT + " attempts.");
        return false;
    }


    public void start() {

    }

    /**
     * With no messenger, tears down and reports onDisconnected at once. Otherwise it queues the
     * close command, then waits 200 ms on the Handler, giving the send thread time to deliver it,
     * before dropping the Wi-Fi and stopping the messenger. isClose decides whether the Wi-Fi
     * network itself is disconnected.
     */
    public void stop(boolean isClose) {
        if(this.messenger == null) {
            if(isClose) {
                this.wifiConnector.disConnectWifi(ssid);
                this.wifiConnector.unregisterReceiver();
            }

            this.actionListener.onDisconnected();
        }
        else {
            this.messenger.closeWifi();

            // ssid is copied because it is cleared below, before the delayed runnable runs.
            final String closeSsid = ssid;
            this.handler.postDelayed(() -> {
                if(isClose) {
                    this.wifiConnector.disConnectWifi(closeSsid);
                    this.wifiConnector.unregisterReceiver();
                }

                this.actionListener.onDisconnected();

                // messenger is read when the runnable runs, 200 ms later, not when it was posted.
                if(this.messenger != null) {
                    this.messenger.stop();
                    this.messenger = null;
                }
            }, 200);
        }

        // The settings are cleared right away, even while the delayed close is pending, so
        // reconnect returns false from here on.
        serverIp = null;
        serverPort = -1;

        clientIp = null;
        clientPort = -1;

        ssid = null;
        password = null;
    }

    /**
     * Rejoins the stored network using the stored settings, passing false as connectWifi's last
     * argument where connect passes true; returns false without calling back if any setting is
     * missing.
     */
    public boolean reconnect() {
        if(TextUtils.isEmpty(serverIp) || TextUtils.isEmpty(clientIp) || TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password)
                || serverPort == -1 || clientPort == -1) {
            BleLog.w("wifi is not opened");
            return false;
        }

        this.actionListener.onConnecting();
        this.wifiConnector.connectWifi(ssid, password, WifiConnector.WifiCapability.WIFI_CIPHER_WPA, false);

        return true;
    }

    /**
     * Stores every setting before connectWifi because the connector's success callback reads these
     * fields.
     */
    public void connect(String serverIp, int serverPort, String clientIp, int clientPort, String ssid, String password) {
        this.serverIp = serverIp;
        this.serverPort = serverPort;

        this.clientIp = clientIp;
        this.clientPort = clientPort;

        this.ssid = ssid;
        this.password = password;

        this.actionListener.onConnecting();
        this.wifiConnector.connectWifi(ssid, password, WifiConnector.WifiCapability.WIFI_CIPHER_WPA, true);
    }

    /**
     * Does the same as the connector's success path but takes explicit settings and does no
     * teardown on failure; only success is reported.
     */
    public boolean onConnected(Network network, String wifiServerIp, int wifiServerPort, String wifiClientIp, int wifiClientPort) {
        boolean connected = connectServer(network, wifiServerIp, wifiServerPort, wifiClientIp, wifiClientPort);
        if (connected) {
            this.actionListener.onConnected();
        }
        return connected;
    }

    /**
     * Does nothing but log when not connected. After queuing, resetData drops any frame partly
     * assembled in the base messenger's fields; WifiMessengerContinueTCP's own stream buffer is
     * not touched.
     */
    public void sendCommand(String data, boolean needReply) {
        if(this.messenger == null) {
            BleLog.i("wifi is not connected");
            return ;
        }

        this.messenger.send(data, needReply);
        this.messenger.resetData();
    }
}
