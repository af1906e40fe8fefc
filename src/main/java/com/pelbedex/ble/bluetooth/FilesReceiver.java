/*
 * Downloads recordings from a device over Bluetooth or a Wi-Fi socket client. It first pulls the
 * file list as numbered, checksummed packets and parses the reassembled JSON into file objects,
 * then fetches each queued file packet by packet and reports progress, completion, stops and
 * errors to one callback. Requests are text commands of the form *APP#name#field#...#, sent
 * through bluetooth.enqueueCommand or wifiClient.sendCommand depending on useWifi. A main-looper
 * Handler owns every timeout and the delayed start of the next file, and WifiClient events are
 * posted onto that same Handler so they run in order with those timers. Download state is guarded
 * by lock, and the next-file step skips any queued file whose sn is absent from fileList, so the
 * list must be loaded before downloading.
 */
package com.pelbedex.ble.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelbedex.ble.BleManager;
import com.pelbedex.ble.callback.PelbeDexBleFilesCallback;
import com.pelbedex.ble.callback.PelbeDexBleFilesCallback.StopReason;
import com.pelbedex.ble.callback.PelbeDexBleFilesCallback.WifiStatus;
import com.pelbedex.ble.data.PelbeDexDownloadFile;
import com.pelbedex.ble.data.PelbeDexFile;
import com.pelbedex.ble.data.PelbeDexOpusFormat;
import com.pelbedex.ble.exception.FilesReceiverException;
import com.pelbedex.ble.exception.FilesReceiverException.FilesExceptionType;
import com.pelbedex.ble.utils.BleLog;
import com.pelbedex.ble.utils.CheckAlgorithm;
import com.pelbedex.wifi.WifiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger2;

public class FilesReceiver {
    /**
     * Handler message codes; codes 1 (packet request timeout), 2 (start next file), 3 (Wi-Fi
     * operation timeout) and 5 (list request timeout) are used as bare literals in the code below.
     */
    public static final int MSG_WIFI_TRANSMIT_TIMEOUT = 4;
    public static final int MSG_WIFI_V2_TRANSMIT_TIMEOUT = 6;
    public static final int MSG_WIFI_V2_CMD_TIMEOUT = 7;
    public static final int MSG_WIFI_DELETE_FILE_TIMEOUT = 8;

    /**
     * Built in the constructor around this class's handler; bluetooth supplies the protocol
     * version, ability checks and the command queue used whenever useWifi is false.
     */
    public final WifiClient wifiClient;
    public final PelbeDexBleBluetooth bluetooth;

    /**
     * Codes of the *APP#filecmd# exchange: they arrive as responses through handleResponse and
     * WifiClient.onResponse, and stopDownload and finishDownload send STOP_DOWNLOAD and
     * FINISH_DOWNLOAD to the device.
     */
    public enum ResponseCmd {
        STOP_DOWNLOAD(0),// 停止下载
        READY(1),// Wi-Fi就绪可以下载
        FINISH_DOWNLOAD(2),// 下载完成
        STOP_BY_DEVICE(3);// 停止下载（设备端停止）

        public final int code;

        ResponseCmd(int cmd) {
            this.code = cmd;
        }

        /**
         * Linear search over the constants; an unknown code is logged and yields null rather than
         * throwing.
         */
        public static ResponseCmd fromCmd(int cmd) {
            for (ResponseCmd c : values()) {
                if (c.cmd() == cmd) {
                    return c;
                }
            }
            Logger2.log("No constant with cmd " + cmd);
            return null;
        }

        public int cmd() {
            return code;
        }
    }

    /**
     * Single listener; every report checks it for null first, so with no callback set the events
     * are simply dropped.
     */
    public PelbeDexBleFilesCallback callback;
    /**
     * Selects the transport for outgoing commands and decides which incoming packets
     * handleDownloadData accepts; volatile so that a change is seen by other threads.
     */
    public volatile boolean useWifi = false;

    /**
     * Starts true; while it is true handleDownloadData drops every packet and the transmit
     * timeouts send no retries. stopDownload sets it back to true.
     */
    public volatile boolean stopped = true;
    /**
     * Sent as the 1/0 flag field in every opusfile and filect command.
     */
    public volatile boolean isDelete = false;
    /**
     * Stored by stopWifi so that the later onStop callback and handleWifiOpened know whether to
     * reconnect with the same Wi-Fi parameters instead of handing them to the callback.
     */
    public volatile boolean wifiRestart = false;
    /**
     * Files from the last complete list. The list is synchronized, but iteration still holds its
     * own monitor, as findExistingFileIndex and handleDownloadData do.
     */
    public final List<PelbeDexFile> fileList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Queue of files to fetch, walked in order by downloadIndex; cleared by both stopDownload and
     * finishDownload.
     */
    public final List<PelbeDexDownloadFile> downloadList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Files whose last packet arrived; handed to onFinished and then cleared.
     */
    public final List<PelbeDexFile> finishedList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Guards the list and download counters shared by handler messages and the data entry points.
     */
    public final Object lock = new Object();
    /**
     * Total byte count from the list header; the reassembled byte count must equal it before the
     * JSON is parsed.
     */
    public int listSize;
    public int listPacketCount;
    /**
     * One-based number of the next expected list packet; set to 0 after the last packet so the
     * closing reply is sendListRequest(0, 0), which arms no timeout.
     */
    public int listPacketIndex;
    public int listBytesReceived;
    /**
     * Sized to listSize by handleListHeader; each accepted packet is appended at
     * listBytesReceived.
     */
    public byte[] listBuffer;
    /**
     * Position of the current file in downloadList; -1 when findExistingFileIndex finds no further
     * file.
     */
    public int downloadIndex;
    /**
     * One-based expected packet of the current file; 0 after the final packet, where it serves as
     * the closing acknowledgement number.
     */
    public int downloadPacketIndex;
    /**
     * Runs on the main looper, so timeouts, the next-file step and posted WifiClient events
     * execute one at a time. The cases still take lock because public methods such as
     * handleDownloadData change the same state without going through this handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Over Bluetooth the current packet is re-requested with status 2, which arms a
                // new timeout. The timeout is reported for both transports, and notifyException
                // then removes any pending message 1.
                case 1: { // request timeout
                    synchronized (lock) {
                        if (!useWifi && !stopped && isDownloadIndexValid(downloadIndex)) {
                            sendOpusFileRequest(2, downloadList.get(downloadIndex).getSn(), downloadPacketIndex, downloadList.get(downloadIndex).getOffset());
                        }
                        notifyException(useWifi ? FilesExceptionType.WIFI_REQUEST_TIMEOUT : FilesExceptionType.BLE_REQUEST_TIMEOUT, "files request timeout");
                    }
                    break;
                }
                // Wi-Fi re-request of the current packet, always with status 2; no exception is
                // raised and no new timeout is armed.
                case MSG_WIFI_TRANSMIT_TIMEOUT: {
                    synchronized (lock) {
                        if (useWifi && !stopped && isDownloadIndexValid(downloadIndex)) {
                            resendOpusFileRequest(downloadList.get(downloadIndex).getSn(), downloadPacketIndex, downloadList.get(downloadIndex).getOffset());
                        }
                    }
                    break;
                }
                // The V2 Wi-Fi path re-sends filect with immediately true, so this retry does not
                // restart the request timeout.
                case MSG_WIFI_V2_TRANSMIT_TIMEOUT: {
                    synchronized (lock) {
                        if (useWifi && !stopped && isDownloadIndexValid(downloadIndex)) {
                            sendFileControl(true, 0, downloadList.get(downloadIndex).getSn(), downloadPacketIndex, downloadList.get(downloadIndex).getOffset());
                        }
                    }
                    break;
                }
                // msg.obj carries the command text, resent over Wi-Fi. Unlike the other retries,
                // this case does not check stopped.
                case MSG_WIFI_V2_CMD_TIMEOUT: {
                    synchronized (lock) {
                        if (useWifi && isDownloadIndexValid(downloadIndex)) {
                            String cmd = (String) msg.obj;
                            wifiClient.sendCommand(cmd, true);
                        }
                    }
                    break;
                }
                // A delete that got no reply is reported as failed, with sn from arg1 and the name
                // from obj. WifiClient.onDeleteFile removes this message when a reply arrives
                // first.
                case MSG_WIFI_DELETE_FILE_TIMEOUT:
                    int sn = msg.arg1;
                    String fileName = (String) msg.obj;
                    if (callback != null) {
                        callback.onDeleteFile(false, sn, fileName);
                    }
                    break;
                case 5: { // file list request timeout
                    notifyException(FilesExceptionType.FILES_LIST_ERROR, "files list request timeout");
                    break;
                }
                case 3: { // wifi operation timeout
                    notifyException(FilesExceptionType.WIFI_OPERATION_TIMEOUT, "wifi operation timeout");
                    break;
                }
                // Advances past files missing from fileList. Example: downloadIndex 0 with queued
                // sns [5, 7, 9] and fileList holding 5 and 9 moves to index 2. Packet numbering
                // restarts at 1. Wi-Fi devices with ability 22 get a filect command and others an
                // opusfile request with status 0; when no file is left, the download finishes.
                case 2: { // start downloading the next file
                    synchronized (lock) {
                        downloadIndex = findExistingFileIndex(downloadIndex + 1);
                        downloadPacketIndex = 1;
                        if (isDownloadIndexValid(downloadIndex)) {
                            if (useWifi && bluetooth.hasAbility(22)) {
                                sendFileControl(false, 0, downloadList.get(downloadIndex).getSn(), downloadPacketIndex, downloadList.get(downloadIndex).getOffset());
                            } else {
                                sendOpusFileRequest(0, downloadList.get(downloadIndex).getSn(), downloadPacketIndex, downloadList.get(downloadIndex).getOffset());
                            }
                        } else {
                            finishDownload();
                        }
                    }
                    break;
                }
            }
        }
    };

    public void setFilesCallback(PelbeDexBleFilesCallback callback) {
        this.callback = callback;
    }

    /**
     * Listener events reach the files callback only through handler.post, so status, data and
     * error reports run on the main looper in order with the timeouts.
     */
    public FilesReceiver(PelbeDexBleBluetooth bluetooth) {
        this.bluetooth = bluetooth;
        this.wifiClient = new WifiClient(BleManager.getInstance().getContext(), bluetooth, handler, new WifiClient.ActionListener() {

            @Override
            public void onConnecting() {
                handler.post(() -> {
                    if (callback != null) {
                        callback.onWifiStatus(WifiStatus.CONNECTING);
                    }
                });
            }

            // With ability 22, CONNECTED is held back until the device's READY response, so it is
            // reported once, after the device is ready.
            @Override
            public void onConnected() {
                if (!bluetooth.hasAbility(22)) {
                    handler.post(() -> {
                        if (callback != null) {
                            callback.onWifiStatus(WifiStatus.CONNECTED);
                        }
                    });
                }
            }

            @Override
            public void onCancelled() {
                handler.post(() -> {
                    if (callback != null) {
                        callback.onWifiStatus(WifiStatus.CANCELLED);
                    }
                });
            }

            // onWifiStopped also cancels the request timeout and the 2-second Wi-Fi operation
            // timeout armed by stopWifi.
            @Override
            public void onDisconnected() {
                handler.post(FilesReceiver.this::onWifiStopped);
            }

            // Re-enters stopWifi with the flag stopWifi stored, keeping the restart decision made
            // by the earlier call.
            @Override
            public void onStop() {
                handler.post(() -> stopWifi(wifiRestart));
            }

            // STOP_DOWNLOAD is only reported. STOP_BY_DEVICE also runs stopDownload(false), so the
            // device is not told to stop a second time. FINISH_DOWNLOAD has no case.
            @Override
            public void onResponse(ResponseCmd cmd) {
                switch (cmd) {
                    case STOP_DOWNLOAD:
                        BleLog.pi("wifi stopped download");
                        handler.post(() -> {
                            if (callback != null) {
                                callback.onStopDownload(StopReason.BY_APP);
                            }
                        });
                        break;
                    case STOP_BY_DEVICE: {
                        BleLog.pi("wifi stopped download by device");
                        handler.post(() -> {
                            stopDownload(false);
                            if (callback != null) {
                                callback.onStopDownload(StopReason.BY_DEVICE);
                            }
                        });
                        break;
                    }
                    case READY:
                        BleLog.pi("wifi is ready");
                        handler.post(() -> {
                            if (callback != null) {
                                callback.onWifiStatus(WifiStatus.CONNECTED);
                            }
                        });
                        break;
                }
            }

            // Wi-Fi packets enter handleDownloadData with isBle false, which is accepted only
            // while useWifi is true.
            @Override
            public void onOpusFile(boolean immediately, int sn, int totalPackets, int currentPacket, int currentPacketSize, long checkData, byte[] packetData) {
                handler.post(() -> handleDownloadData(immediately, false, sn, totalPackets, currentPacket, currentPacketSize, checkData, packetData));
            }

            @Override
            public void onFailure(String msg) {
                handler.post(() -> notifyException(FilesExceptionType.WIFI_CONNECT_ERROR, msg));
            }

            // Removes the delete timeout before posting, so a pending message 8 cannot report a
            // second, failed result for the same delete.
            @Override
            public void onDeleteFile(boolean isSuccess, int sn, String message) {
                handler.removeMessages(MSG_WIFI_DELETE_FILE_TIMEOUT);
                handler.post(() -> notifyDeleteFile(isSuccess, sn, message));
            }
        });
    }

    private void onWifiStopped() {
        handler.removeMessages(1);
        handler.removeMessages(3);
        if (callback != null) {
            callback.onWifiStatus(WifiStatus.STOPPED);
        }
    }

    /**
     * Does nothing unless Wi-Fi is in use. The device is told to stop only when both fileList and
     * downloadList are non-empty. The client is then stopped, the transport switches back to
     * Bluetooth, and the 2-second message 3 is armed; unless onWifiStopped or handleWifiOpened
     * cancels it first, a WIFI_OPERATION_TIMEOUT is reported.
     */
    public final void stopWifi(boolean wifiRestart) {
        this.wifiRestart = wifiRestart;
        if (useWifi) {
            if (callback != null) {
                callback.onWifiStatus(WifiStatus.STOPPING);
            }
            stopDownload(hasPendingFiles());
            handler.removeMessages(MSG_WIFI_V2_CMD_TIMEOUT);
            if (useWifi) {
                wifiClient.stop(this.wifiRestart);
            }
            useWifi = false;
            handler.sendEmptyMessageDelayed(3, 2000);
        }
    }

    /**
     * Cancels the pending operation timeout. After a restart it reconnects 500 ms later with the
     * same parameters without asking the app; otherwise the parameters go to the callback.
     */
    public final void handleWifiOpened(String ssid, int port, String password, int securityType, String ip, String gateway) {
        handler.removeMessages(3);
        if (callback != null) {
            callback.onWifiStatus(WifiStatus.OPENED);
        }
        if (wifiRestart) {
            handler.postDelayed(() -> {
                wifiClient.connect(ssid, port, password, securityType, ip, gateway);
            }, 500);
        } else if (callback != null) {
            callback.onWifiOpened(ssid, port, password, securityType, ip, gateway);
        }
    }

    /**
     * Bluetooth counterpart of the stop handling in WifiClient.onResponse; READY and
     * FINISH_DOWNLOAD are ignored. It runs on the caller's thread rather than being posted.
     */
    public final void handleResponse(ResponseCmd cmd) {
        if (cmd == ResponseCmd.STOP_DOWNLOAD) {
            BleLog.pi("ble stopped download");
            if (callback != null) {
                callback.onStopDownload(StopReason.BY_APP);
            }
        } else if (cmd == ResponseCmd.STOP_BY_DEVICE) {
            BleLog.pi("ble stopped download by device");
            stopDownload(false);
            if (callback != null) {
                callback.onStopDownload(StopReason.BY_DEVICE);
            }
        }
    }

    /**
     * True only when a list has been loaded and files are still queued; stopWifi uses it to decide
     * whether the device needs a stop command.
     */
    public final boolean hasPendingFiles() {
        return !fileList.isEmpty() && !downloadList.isEmpty();
    }

    /**
     * Scans forward from index for the first queued file whose sn appears in fileList, logging
     * each skipped entry. It returns -1 when index is already past the end or no match remains. It
     * locks downloadList before fileList, so other code holding both should take them in that
     * order.
     */
    public final int findExistingFileIndex(int index) {
        synchronized (downloadList) {
            while (index < downloadList.size()) {
                boolean exist = false;
                synchronized (fileList) {
                    for (PelbeDexFile file : fileList) {
                        if (downloadList.get(index).getSn() == file.getSn()) {
                            exist = true;
                            break;
                        }
                    }
                }
                if (exist) {
                    return index;
                } else {
                    BleLog.w("file(sn:" + downloadList.get(index).getSn() + ") is not exist");
                    index++;
                }
            }
            return -1;
        }
    }

    /**
     * Guards every downloadList.get by index; the -1 returned by findExistingFileIndex fails it.
     */
    public final boolean isDownloadIndexValid(int downloadIndex) {
        return downloadIndex >= 0 && downloadList.size() > downloadIndex;
    }

    public final void notifyDeleteFile(boolean isSuccess, int sn, String message) {
        if (callback != null) {
            callback.onDeleteFile(isSuccess, sn, message);
        }
    }

    /**
     * complete carries the status of the previous packet (0 accepted, 1 checksum mismatch, 2 wrong
     * packet or size) and index names the packet wanted. Example: accepting packet 2 of 4 sends
     * *APP#listreq#0#3#. Index 0 is the closing reply: it is enqueued with the flag false and the
     * 5-second list timeout is not rearmed.
     */
    public final void sendListRequest(int complete, int index) {
        String command = "*APP#listreq#"
                + complete + "#"
                + index + "#";
        bluetooth.enqueueCommand("listreq", command.getBytes(), index != 0, 500);
        handler.removeMessages(5);
        if (index != 0) {
            handler.sendEmptyMessageDelayed(5, 5000);
        }
    }

    /**
     * Same command layout as sendOpusFileRequest with status fixed at 2, but it leaves the request
     * timeout untouched.
     */
    public final void resendOpusFileRequest(int sn, int packet, int offset) {
        String command = "*APP#opusfile#"
                + 2 + "#"
                + sn + "#"
                + packet + "#"
                + (isDelete ? 1 : 0) + "#"
                + offset + "#";
        if (useWifi) {
            wifiClient.sendCommand(command, packet != 0);
        } else {
            bluetooth.enqueueCommand("opusfile", command.getBytes(), packet != 0, 1000);
        }
        BleLog.pi("resend: isWifi = " + useWifi + ", status = 2, sn = " + sn + ", currentPacket = " + packet + ", isDelete = " + isDelete + ", offset = " + offset);
    }

    /**
     * V2 filect command carrying status, sn, packet, the delete flag and offset, always sent with
     * the flag true. With immediately false it rearms the single 5-second message 1;
     * timeout-driven retries pass true so they do not restart it.
     */
    public final void sendFileControl(boolean immediately, int status, int sn, int packet, int offset) {
        String command = "*APP#filect#"
                + status + "#"
                + sn + "#"
                + packet + "#"
                + (isDelete ? 1 : 0) + "#"
                + offset + "#";
        if (useWifi) {
            wifiClient.sendCommand(command, true);
        } else {
            bluetooth.enqueueCommand("filect", command.getBytes(), true, 1000);
        }
        if (!immediately) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 5000);
        }
        BleLog.pi("send V2: isWifi = " + useWifi + ", sn = " + sn + ", isDelete = " + isDelete + ", offset = " + offset);
    }

    /**
     * status reports on the last packet and packet names the one wanted next. Example: after
     * packet 3 of sn 12 passes, this sends *APP#opusfile#0#12#4#, then the delete flag and the
     * file's offset. Packet 0 is the closing acknowledgement: it is sent with the flag false, and
     * the 5-second timeout is cancelled rather than rearmed.
     */
    public final void sendOpusFileRequest(int status, int sn, int packet, int offset) {
        String command = "*APP#opusfile#"
                + status + "#"
                + sn + "#"
                + packet + "#"
                + (isDelete ? 1 : 0) + "#"
                + offset + "#";
        if (useWifi) {
            wifiClient.sendCommand(command, packet != 0);
        } else {
            bluetooth.enqueueCommand("opusfile", command.getBytes(), packet != 0, 1000);
        }
        handler.removeMessages(1);
        if (packet != 0) {
            handler.sendEmptyMessageDelayed(1, 5000);
        }
        BleLog.pi("send: isWifi = " + useWifi + ", status = " + status + ", sn = " + sn + ", currentPacket = " + packet + ", isDelete = " + isDelete + ", offset = " + offset);
    }

    /**
     * Negative sizes are reported as a list error. A zero byte or packet count means there are no
     * files, and onFilesList receives null. Otherwise the reassembly buffer is allocated, fileList
     * is emptied and packet 1 is requested.
     */
    public final void handleListHeader(int totalBytes, int totalPacketCount) {
        handler.removeMessages(5);
        if (totalBytes < 0 || totalPacketCount < 0) {
            notifyException(FilesExceptionType.FILES_LIST_ERROR, "file list size is invalid");
            return;
        }
        synchronized (lock) {
            listSize = totalBytes;
            listPacketCount = totalPacketCount;
        }
        if (totalBytes == 0 || totalPacketCount == 0) {
            if (callback != null) {
                callback.onFilesList(null);
            }
            return;
        }
        listBuffer = new byte[totalBytes];
        synchronized (fileList) {
            fileList.clear();
        }
        synchronized (lock) {
            listPacketIndex = 1;
            listBytesReceived = 0;
        }
        sendListRequest(0, 1);
    }

    /**
     * Accepts a packet only if it has the expected number, its declared size matches the data
     * length, and its checksum matches; the checksum variant depends on whether the protocol
     * version is 18 or later. The reply status starts at 2, becomes 1 once the size matches and 0
     * once the packet is stored.
     */
    public final void handleListPacket(int packetIndex, int packetSize, long receivedChecksum, byte[] data) {
        handler.removeMessages(5);
        int status = 2;
        if (packetIndex == listPacketIndex) {
            if (packetSize == data.length) {
                status = 1;
                long calculatedChecksum = CheckAlgorithm.checkData(bluetooth.getProtocolVersion() >= 18, data);
                if (receivedChecksum == calculatedChecksum) {
                    // Keeps arraycopy inside the buffer. Example: buffer 300, 250 bytes received,
                    // packet of 60 gives 60 > 50, so an error is reported, nothing is copied and
                    // no reply is sent.
                    if (listBuffer == null || packetSize > listBuffer.length - listBytesReceived) {
                        notifyException(FilesExceptionType.FILES_LIST_ERROR, "file list size is not equal");
                        return;
                    }
                    System.arraycopy(data, 0, listBuffer, listBytesReceived, packetSize);
                    listBytesReceived += packetSize;
                    // On the last packet, the byte total must equal the header size. The buffer is
                    // then decoded with the platform default charset and parsed as a JSON array.
                    if (listPacketIndex == listPacketCount) {
                        listPacketIndex = 0;
                        if (listBytesReceived == listSize) {
                            try {
                                String json = new String(listBuffer);
                                JSONArray array = new JSONArray(json);
                                synchronized (fileList) {
                                    fileList.clear();
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject obj = array.getJSONObject(i);
                                        PelbeDexFile file = new PelbeDexFile();
                                        file.setSn(obj.getInt("sn"));
                                        file.setName(obj.getString("name"));
                                        file.setSize(obj.getInt("size"));
                                        file.setScene(obj.getInt("scene"));
                                        file.setStartTime(obj.getLong("start_time"));
                                        file.setEndTime(obj.getLong("end_time"));
                                        // Optional fields: crc is left unset when absent,
                                        // frame_size defaults to 80, xfer_status to -1, a missing
                                        // or zero opus value gives a null format, and an empty
                                        // marks array gives null bookmarks.
                                        if (obj.has("crc")) {
                                            file.setCrc(obj.getLong("crc"));
                                        }
                                        if (obj.has("frame_size")) {
                                            file.setFrameSize(obj.getInt("frame_size"));
                                        } else {
                                            file.setFrameSize(80);
                                        }
                                        if (obj.has("xfer_status")) {
                                            file.setTransferStatus(obj.getInt("xfer_status"));
                                        } else {
                                            file.setTransferStatus(-1);
                                        }
                                        if (obj.has("opus") && obj.getLong("opus") != 0) {
                                            file.setOpusFormat(PelbeDexOpusFormat.convert(obj.getLong("opus")));
                                        } else {
                                            file.setOpusFormat(null);
                                        }
                                        if (obj.has("marks")) {
                                            JSONArray jsonArray = obj.getJSONArray("marks");
                                            int[] bookmarks = null;
                                            if (jsonArray.length() > 0) {
                                                bookmarks = new int[jsonArray.length()];
                                                for (int bi = 0; bi < jsonArray.length(); bi++) {
                                                    bookmarks[bi] = jsonArray.getInt(bi);
                                                }
                                            }
                                            file.setRecordMarks(bookmarks);
                                        } else {
                                            file.setRecordMarks(null);
                                        }
                                        fileList.add(file);
                                    }
                                }
                                BleLog.i("file list data : " + json);
                                if (callback != null) {
                                    callback.onFilesList(fileList);
                                }
                            } catch (JSONException e) {
                                // A parse failure reports the error and returns without a reply,
                                // so the device gets no closing acknowledgement.
                                notifyException(FilesExceptionType.FILES_LIST_ERROR, "file list format is wrong");
                                return;
                            }
                        } else {
                            notifyException(FilesExceptionType.FILES_LIST_ERROR, "file list size is not equal");
                            return;
                        }
                    } else {
                        listPacketIndex++;
                    }
                    status = 0;
                } else {
                    BleLog.i("file list packet check not match:" + receivedChecksum + ", " + calculatedChecksum);
                }
            } else {
                BleLog.i("file list packet size not match:" + packetSize + ", " + data.length);
            }
        } else {
            BleLog.i("file list packet not match:" + packetIndex + ", " + listPacketIndex);
            // Example: while expecting 3, a repeated packet 2 is dropped with no reply, and packet
            // 5 gets a status-2 reply asking for 3 again.
            if (packetIndex <= listPacketIndex) {
                return;
            }
        }
        sendListRequest(status, listPacketIndex);
    }

    /**
     * Cancels the request, next-file, Wi-Fi operation and transmit timeouts, but not messages 7
     * and 8. The device is told to stop only when notifyDevice is true and the transport supports
     * it: ability 22 over Wi-Fi, or protocol 22 or later over Bluetooth. Files already completed
     * are still reported through onFinished before the lists are cleared.
     */
    public final void stopDownload(boolean notifyDevice) {
        synchronized (lock) {
            stopped = true;
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(MSG_WIFI_TRANSMIT_TIMEOUT);
            handler.removeMessages(MSG_WIFI_V2_TRANSMIT_TIMEOUT);
            if (useWifi) {
                if (bluetooth.hasAbility(22) && notifyDevice) {
                    wifiClient.sendCommand("*APP#filecmd#" + ResponseCmd.STOP_DOWNLOAD.cmd() + "#", true);
                }
            } else {
                if (bluetooth.getProtocolVersion() >= 22 && notifyDevice) {
                    bluetooth.enqueueCommand(("filecmd#" + ResponseCmd.STOP_DOWNLOAD.cmd()),
                            ("*APP#filecmd#" + ResponseCmd.STOP_DOWNLOAD.cmd() + "#").getBytes(),
                            true,
                            1000);
                }
                bluetooth.setConnectionPriority(false);
            }
            downloadList.clear();
            if (callback != null && !finishedList.isEmpty()) {
                callback.onFinished(finishedList);
            }
            finishedList.clear();
        }
    }

    /**
     * Common entry for packets from both transports. When immediately is true, a good packet gets
     * no reply and only failures are answered with filect; otherwise every packet is answered with
     * an opusfile request that carries the status and the next packet number.
     */
    public final void handleDownloadData(boolean immediately, boolean isBle, int sn, int totalPackets, int currentPacket, int currentPacketSize, long receivedChecksum, byte[] data) {
        synchronized (lock) {
            if (stopped) {
                BleLog.pi("ignore data because stopped");
                return;
            }
            // isBle equal to useWifi means the packet came over the transport that is not
            // currently in use.
            if (isBle == useWifi) {
                BleLog.pi("ignore data : isBle = " + isBle + ", mUseWifi = " + useWifi);
                return;
            }
            if (!isDownloadIndexValid(downloadIndex)) {
                BleLog.pi("ignore data : mDownloadOpusIndex = " + downloadIndex + ", size = " + downloadList.size());
                return;
            }
            handler.removeMessages(1);
            // Reply status: 2 for a wrong sn, packet number or size, 1 for a checksum mismatch, 0
            // when accepted.
            int status = 2;
            int nowSn = downloadList.get(downloadIndex).getSn();
            if (sn == nowSn) {
                if (currentPacket == downloadPacketIndex) {
                    if (currentPacketSize == data.length) {
                        long calculatedChecksum = CheckAlgorithm.checkData(bluetooth.getProtocolVersion() >= 18, data);
                        if (receivedChecksum == calculatedChecksum) {
                            status = 0;
                            if (callback != null) {
                                callback.onFileStream(isBle, sn, totalPackets, currentPacket, data);
                            }
                            BleLog.pi("download: isWifi = " + useWifi + ", sn = " + sn
                                    + ", currentPacket = " + currentPacket + ", totalPackets = " + totalPackets);
                            // The file's entry from fileList moves to finishedList. It is the last
                            // queued file when downloadIndex is size minus one, for example index
                            // 2 of a 3-entry queue.
                            if (totalPackets == currentPacket) {
                                BleLog.pi("sn : " + nowSn + " is downloaded");
                                downloadPacketIndex = 0;
                                synchronized (fileList) {
                                    for (PelbeDexFile file : fileList) {
                                        if (sn == file.getSn()) {
                                            finishedList.add(file);
                                            break;
                                        }
                                    }
                                }
                                if (downloadList.size() - 1 == downloadIndex) {
                                    BleLog.pi("download files is done");
                                    // In request mode the closing acknowledgement uses packet 0,
                                    // which arms no timeout, before finishDownload cancels the
                                    // rest.
                                    if (!immediately) {
                                        sendOpusFileRequest(0, nowSn, downloadPacketIndex, downloadList.get(downloadIndex).getOffset());
                                    }
                                    finishDownload();
                                    return;
                                } else {
                                    // The next file starts 500 ms later through message 2. In
                                    // request mode, the reply below still goes out with packet 0
                                    // to acknowledge this file.
                                    handler.sendEmptyMessageDelayed(2, 500);
                                }
                            } else {
                                downloadPacketIndex++;
                            }
                        } else {
                            status = 1;
                            BleLog.i("opus file packet check not match:" + receivedChecksum + ", " + calculatedChecksum);
                        }
                    } else {
                        BleLog.i("opus file packet size not match:" + currentPacketSize + ", " + data.length);
                    }
                } else {
                    BleLog.i("opus file packet not match:" + currentPacket + ", " + downloadPacketIndex);
                    // Stale packets are dropped without a reply; a packet ahead of the expected
                    // one falls through with status 2.
                    if (currentPacket <= downloadPacketIndex) {
                        return;
                    }
                }
            } else {
                BleLog.i("opus file sn not match:" + sn + ", " + nowSn);
            }
            // Only a failure on the expected packet triggers a filect retry. Packets ahead are
            // logged and left to the 5-second timeout, which is rearmed on every accepted call.
            if (immediately) {
                if (status != 0) {
                    if (currentPacket == downloadPacketIndex) {
                        BleLog.pi("opus file retry packet:status = " + status + ", sn = " + sn + ", currentPacket = " + currentPacket + ", totalPackets = " + totalPackets + ", currentPacketSize = " + currentPacketSize + ", checkData = " + receivedChecksum + ", packetData.length = " + data.length);
                        sendFileControl(false, status, nowSn, downloadPacketIndex, downloadList.get(downloadIndex).getOffset());
                    } else if (currentPacket > downloadPacketIndex) {
                        BleLog.i("opus file ignore packet:status = " + status + ", sn = " + sn + ", currentPacket = " + currentPacket + ", mDownloadOpusPacket = " + downloadPacketIndex);
                    } else {
                        BleLog.w("opus file wrong packet:status = " + status + ", sn = " + sn + ", currentPacket = " + currentPacket + ", totalPackets = " + totalPackets + ", currentPacketSize = " + currentPacketSize + ", checkData = " + receivedChecksum + ", packetData.length = " + data.length + ", mDownloadOpusPacket = " + downloadPacketIndex + ", download sn = " + nowSn);
                    }
                }
                handler.sendEmptyMessageDelayed(1, 5000);
            } else {
                // Request mode acknowledges and asks for downloadPacketIndex, which is the next
                // packet after a success or the same packet after a failure.
                sendOpusFileRequest(status, nowSn, downloadPacketIndex, downloadList.get(downloadIndex).getOffset());
            }
        }
    }

    //全部下载完成
    public final void finishDownload() {
        // Cancels every timer except the delete timeout and empties the queue. A Bluetooth device
        // with protocol 25 or later is told the download finished, then completed files are
        // reported and cleared.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(MSG_WIFI_TRANSMIT_TIMEOUT);
        handler.removeMessages(MSG_WIFI_V2_TRANSMIT_TIMEOUT);
        handler.removeMessages(MSG_WIFI_V2_CMD_TIMEOUT);
        synchronized (lock) {
            downloadList.clear();
        }
        if (!useWifi && bluetooth.getProtocolVersion() >= 25) {
            bluetooth.enqueueCommand(("filecmd#" + ResponseCmd.FINISH_DOWNLOAD.cmd()),
                    ("*APP#filecmd#" + ResponseCmd.FINISH_DOWNLOAD.cmd() + "#").getBytes(),
                    true,
                    1000);
        }
        if (callback != null && !finishedList.isEmpty()) {
            callback.onFinished(finishedList);
        }
        finishedList.clear();
    }

    /**
     * Removing message 1 means no retry or second timeout report follows until a new request
     * rearms it.
     */
    public final void notifyException(FilesExceptionType type, String message) {
        handler.removeMessages(1);
        if (callback != null) {
            callback.onException(new FilesReceiverException(type, message));
        }
        BleLog.w("FilesReceiverException: type = " + type + ", message = " + message);
    }
}
