/*
 * Runs a firmware update over one GATT write characteristic and one notify characteristic, using a
 * text command protocol. update() stores the target and turns on notifications. When that
 * succeeds, an MTU request follows, the data size and packet count are worked out from the file,
 * and an upgrade header command is sent. After that the device drives the transfer: each
 * "*DEV#otareq#" notification names the next packet, and sendPacket reads it from the file after
 * the header and writes it behind a checksum prefix, until a request for packet 0 ends in success.
 * A main-looper Handler keeps two timers, an overall request timeout and a per-packet resend, and
 * every notification clears both.
 */
package com.pelbedex.ble.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelbedex.ble.BleManager;
import com.pelbedex.ble.callback.BleNotifyCallback;
import com.pelbedex.ble.callback.BleWriteCallback;
import com.pelbedex.ble.callback.PelbeDexBleMtuCallback;
import com.pelbedex.ble.callback.PelbeDexBleOTACallback;
import com.pelbedex.ble.data.PelbeDexBleDevice;
import com.pelbedex.ble.exception.BleException;
import com.pelbedex.ble.exception.OTAException;
import com.pelbedex.ble.exception.OTAException.OTAExceptionType;
import com.pelbedex.ble.utils.BleLog;
import com.pelbedex.ble.utils.CheckAlgorithm;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * PelbeDexBle OTA更新
 */
public class OTAUpdate {
    public static final int DEFAULT_PACKET_SIZE = 448;
    public static final int DEFAULT_FAST_PACKET_SIZE = 32 * 1024;

    /**
     * Set as BleManager's split-write number before each packet write while splitWrite is on.
     */
    public static final int DEFAULT_FAST_ONE_PACKET_SIZE = 480;

    /**
     * When true, the header, each packet and the stop command are passed through
     * PelbeDexBleBluetooth.wrapChildData before writing.
     */
    public boolean isChild;
    /**
     * Copied from update()'s fastUpdate flag. It turns on split writing and lengthens the resend
     * delay from 1000 to 2500 ms and the per-packet timeout from 5000 to 8000 ms.
     */
    public boolean splitWrite;

    public PelbeDexBleDevice device;
    public PelbeDexBleOTACallback callback;

    /**
     * Used here only to request an MTU change once notifications are enabled.
     */
    public final PelbeDexBleBluetooth bluetooth;

    public BluetoothGattService otaService;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;

    public RandomAccessFile otaFile;

    //  数据总大小
    public int totalDataSize;
    //  数据包总数量
    public int totalPackets;
    //  数据包大小
    public int packetSize;
    //  当前数据包
    public int currentPacket;
    //  头部大小
    public int headSize;

    /**
     * Bound to the main looper, so the timeout, the resend and the delayed header send run on the
     * main thread. Message 1 is the overall timeout for the device's next request; message 2
     * resends the current packet.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The pending resend is dropped so that no packet goes out after the failure is
                // reported.
                timeoutHandler.removeMessages(2);
                failUpdate(OTAExceptionType.REQUEST_TIMEOUT, "ota request timeout");
            } else if (msg.what == 2) {
                BleLog.i("OTAUpdate retry: " + currentPacket);
                // A resend passes isRetry = true, so it re-arms only the resend timer and the
                // overall timeout keeps counting from the first send. In normal mode a silent
                // device gets resends at about 1, 2, 3 and 4 s before the 5 s timeout fails the
                // update.
                sendPacket(currentPacket, true);
            }
        }
    };

    /**
     * Holds the fields parseHead reads from the 20-byte header; parseHead does not set type.
     */
    public static class OTAHead {
        public String deviceCode;
        public String idMark;
        public String sku;
        public String firmwareVersion;
        public int headSize;
        public int type;

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public int getHeadSize() {
            return headSize;
        }

        public String getIdMark() {
            return idMark;
        }

        public String getSku() {
            return sku;
        }
    }

    /**
     * Carries the header, file and packet size from update() to the notify success, where the
     * transfer starts.
     */
    public final BleOTANotifyCallback notifyCallback = new BleOTANotifyCallback();

    /**
     * Only logs, so a failed write does not end the update here; recovery comes from the resend
     * timer and the overall timeout.
     */
    public final BleWriteCallback writeCallback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            if (splitWrite) {
                BleLog.i("OTAUpdate onWriteSuccess : current = " + current + ", total = " + total
                        + ", mCurrentPacketNumber = " + currentPacket + ", mTotalPacketSize = "
                        + totalPackets);
            } else {
                BleLog.i("OTAUpdate onWriteSuccess : mCurrentPacketNumber = " + currentPacket
                        + ", mTotalPacketSize = " + totalPackets);
            }
        }

        @Override
        public void onWriteFailure(BleException exception) {
            BleLog.w("OTAUpdate onWriteFailure : " + exception);
        }
    };

    public OTAUpdate(PelbeDexBleBluetooth bluetooth) {
        this.bluetooth = bluetooth;
    }

    /**
     * 根据指定包号发送文件数据
     *
     * @param packetNumber 包号
     */
    public final void sendPacket(int packetNumber, boolean isRetry) {
        // Packet numbers start at 1 and the last packet is cut to the bytes left. With packetSize
        // 448 and totalDataSize 1000, packet 3 spans 896..1000, so dataLen is 104.
        int startIndex = (packetNumber - 1) * packetSize;
        int endIndex = packetNumber * packetSize > totalDataSize
                ? totalDataSize : packetNumber * packetSize;
        int dataLen = endIndex - startIndex;
        //  数据内容
        byte[] data = new byte[dataLen];
        try {
            // Offsets skip the header, so with a 20-byte header packet 3 above is read from offset
            // 916.
            otaFile.seek(headSize + startIndex);
            int read = otaFile.read(data);
            // A short read is turned into an exception so it takes the same FILE_READ_ERROR path
            // as an I/O failure.
            if (read != data.length) {
                throw new RuntimeException();
            }
        } catch (Exception e) {
            BleLog.e("OTAUpdate read ota file size is wrong!", e);
            failUpdate(OTAExceptionType.FILE_READ_ERROR, "read ota file size is wrong!");
            return;
        }

        boolean isLastPacket = packetNumber == totalPackets;
        // Devices that report protocol version 0x12 or higher get the other checksum variant from
        // CheckAlgorithm.
        boolean version18 = device.getProtocolVersion() >= 0x12;
        //  校验
        String checkStr = String.valueOf(CheckAlgorithm.checkData(version18, data));
        //  命令
        String cmdStr = "*APP#ota#" + packetNumber + "#" + data.length + "#";

        // The frame is the prefix "*APP#ota#<n>#<len>#<check>#" followed by the raw bytes, for
        // example "*APP#ota#3#104#<check>#" plus 104 bytes.
        checkStr = cmdStr + checkStr + "#";
        ByteBuffer allocate = ByteBuffer.allocate(checkStr.length() + data.length);
        allocate.put(checkStr.getBytes()).put(data);
        data = allocate.array();
        // Wrapping comes after the checksum and prefix are built, so both cover the unwrapped
        // packet.
        if (isChild) {
            data = PelbeDexBleBluetooth.wrapChildData(data);
        }
        // The split size is set on the shared BleManager instance just before the write that uses
        // it.
        if (splitWrite) {
            //  设置分包大小
            BleManager.getInstance().setSplitWriteNum(DEFAULT_FAST_ONE_PACKET_SIZE);
        }
        //  发送
        BleManager.getInstance().write(device, otaService.getUuid().toString(),
                writeCharacteristic.getUuid().toString(), data, splitWrite, true, 0, writeCallback);
        //  设置失败重试
        if (!isLastPacket) {
            // The last packet gets no resend timer. Any earlier packet is resent after 1000 ms, or
            // 2500 ms in fast mode, unless a notification clears the timer first.
            timeoutHandler.removeMessages(2);
            timeoutHandler.sendEmptyMessageDelayed(2, splitWrite ? 2500 : 1000);
        }
        // Only first sends restart the overall timeout. The last packet waits 30000 ms for the
        // device's final request; other packets wait 5000 ms, or 8000 ms in fast mode.
        if (!isRetry) {
            timeoutHandler.removeMessages(1);
            timeoutHandler.sendEmptyMessageDelayed(1,
                    isLastPacket ? 30000 : (splitWrite ? 8000 : 5000));
        }
    }

    //  停止OTA
    public void stopUpdate() {
        // No timer is cancelled here. The update ends through the notify callback when a
        // "*DEV#otactrl#0#0" reply reports UPDATE_STOPPED, or else through the overall timeout.
        byte[] command = "*APP#otactrl#0#".getBytes();
        if (isChild) {
            command = PelbeDexBleBluetooth.wrapChildData(command);
        }
        BleLog.pi("OTAUpdate stopUpdate");
        BleManager.getInstance().write(device, otaService.getUuid().toString(),
                writeCharacteristic.getUuid().toString(), command, false, writeCallback);
    }

    public final void sendHead(OTAHead otaHead, int totalData, int packetSize, int totalPackets) {
        // With 1000 data bytes, packet size 448 and 3 packets, the command is
        // "*APP#upgrade#<firmwareVersion>#1000#448#3#".
        String command = "*APP#upgrade#"
                + otaHead.getFirmwareVersion()
                + "#"
                + totalData
                + "#"
                + packetSize
                + "#"
                + totalPackets
                + "#";

        byte[] data = command.getBytes();
        if (isChild) {
            data = PelbeDexBleBluetooth.wrapChildData(command.getBytes());
        }
        BleManager.getInstance().write(device, otaService.getUuid().toString(),
                writeCharacteristic.getUuid().toString(), data, false, writeCallback);
        // Only the overall timeout is armed, giving 15000 ms for the device's first packet
        // request; no timer resends the header.
        timeoutHandler.removeMessages(1);
        timeoutHandler.sendEmptyMessageDelayed(1, 15000);
    }

    /**
     * Clears only the overall timeout, closes the OTA file, reports failure and turns off OTA
     * notifications. It can be reached more than once per update.
     */
    public final void failUpdate(OTAExceptionType type, String desc) {
        timeoutHandler.removeMessages(1);
        if (otaFile != null) {
            try {
                otaFile.close();
            } catch (Exception ignored) {
            }
        }
        // Needs callback, device, otaService and notifyCharacteristic as set by update(). The
        // listener hears of the failure before notifications are turned off.
        callback.onFail(new OTAException(type, desc));
        BleLog.i("stop ota service notify");
        BleManager.getInstance().stopNotify(device, otaService.getUuid().toString(),
                notifyCharacteristic.getUuid().toString());
    }

    public static OTAHead parseHead(File otaFile) {
        // The header is the first 20 bytes: two bytes of 60, the device code at 2..4, idMark at
        // 5..10, sku at 11..12, the firmware version at 13..17, then two bytes of 62. A short
        // read, a wrong marker or any exception returns null.
        byte[] head = new byte[20];
        try (FileInputStream inputStream = new FileInputStream(otaFile)) {
            if (inputStream.read(head) != head.length) {
                return null;
            }
            if (head[0] != 60 || head[1] != 60) {
                return null;
            }
            if (head[18] != 62 || head[19] != 62) {
                return null;
            }
            OTAHead ota = new OTAHead();
            // Fields are decoded with the platform default charset.
            ota.deviceCode = new String(Arrays.copyOfRange(head, 2, 5));
            ota.idMark = new String(Arrays.copyOfRange(head, 5, 11));
            ota.sku = new String(Arrays.copyOfRange(head, 11, 13));
            ota.firmwareVersion = new String(Arrays.copyOfRange(head, 13, 18));
            // Header size is fixed, so for headers from this parser sendPacket's file offsets
            // start at byte 20.
            ota.headSize = 20;
            return ota;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Its three fields must be set before notifications are enabled, as update() does, because the
     * MTU callback reads them.
     */
    public class BleOTANotifyCallback extends BleNotifyCallback {
        public OTAHead head;
        public File file;
        public int packetSize;

        @Override
        public void onNotifySuccess() {
            // The listener is told the update is prepared before the MTU request, so a failed MTU
            // request then reports MTU_ERROR after onPrepared.
            callback.onPrepared();
            bluetooth.requestMtu(new PelbeDexBleMtuCallback() {

                @Override
                public void onMtuChanged(int mtu) {
                    try {
                        // The file stays open in the shared otaFile field until success or
                        // failUpdate closes it.
                        otaFile = new RandomAccessFile(file, "r");
                        headSize = head.getHeadSize();
                        // A 1020-byte file with a 20-byte header and packetSize 448 gives 1000
                        // data bytes: two full packets and one of 104 bytes, so totalPackets is 3.
                        // A packetSize of 0 throws on the division and ends as FILE_READ_ERROR.
                        totalDataSize = (int) file.length() - headSize;
                        OTAUpdate.this.packetSize = packetSize;
                        totalPackets = totalDataSize / packetSize;
                        if (totalDataSize % packetSize > 0) {
                            totalPackets++;
                        }
                        // Starting at 0 means the device's first request is accepted only for
                        // packet 1.
                        currentPacket = 0;
                        BleLog.i("OTAUpdate mTotalDataSize = " + totalDataSize + ", mTotalPacketSize = "
                                + totalPackets);
                        // The header send is posted 100 ms later on the main-looper handler
                        // instead of running inside the MTU callback.
                        timeoutHandler.postDelayed(
                                () -> sendHead(head, totalDataSize, OTAUpdate.this.packetSize, totalPackets), 100);
                    } catch (Exception e) {
                        BleLog.e("OTAUpdate read ota file is wrong!", e);
                        failUpdate(OTAExceptionType.FILE_READ_ERROR, "read ota file is wrong!");
                    }
                }

                @Override
                public void onFailure(BleException exception) {
                    failUpdate(OTAExceptionType.MTU_ERROR, "ota mtu size is lower!");
                }
            }, false);

        }

        @Override
        public void onNotifyFailure(BleException exception) {
            BleLog.w("OTAUpdate onNotifyFailure : " + exception);
            failUpdate(OTAExceptionType.UNKNOWN, "ota notify failed!");
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            //  关闭超时定时器
            timeoutHandler.removeMessages(1);
            timeoutHandler.removeMessages(2);
            // Both timers are cleared before the content is checked, so a message that leads to no
            // send, such as an upgrade status, leaves no timer running.
            String str = new String(data);
            BleLog.i("OTAUpdate onCharacteristicChanged : " + str);
            try {
                // String.split drops trailing empty strings, so "*DEV#otareq#0#5#" and
                // "*DEV#otareq#0#5" both give four parts: prefix, command, result code and packet
                // number.
                String[] splitStr = str.split("#");
                if (str.startsWith("*DEV#otareq#")) {
                    //  请求更新文件
                    if (splitStr.length == 4) {
                        int result = Integer.parseInt(splitStr[2]);
                        int packetNumber = Integer.parseInt(splitStr[3]);

                        // A request past the last packet fails before the result code is looked
                        // at.
                        if (packetNumber > totalPackets) {
                            failUpdate(OTAExceptionType.REQUEST_ERROR, "packet number is too large!");
                            return;
                        }
                        switch (result) {
                            case 0: {
                                // Result 0 with packet 0 counts as completion: the file is closed
                                // and success is reported, while notifications stay on. A close
                                // error falls to the outer catch as REQUEST_ERROR.
                                if (packetNumber == 0) {
                                    if (otaFile != null) {
                                        otaFile.close();
                                    }
                                    callback.onSuccess();
                                } else {
                                    // Requests must come in strict order. With currentPacket 2,
                                    // only packet 3 is accepted, and a repeat request for 2 fails.
                                    if (packetNumber != currentPacket + 1) {
                                        failUpdate(OTAExceptionType.REQUEST_ERROR, "next packet number is wrong!");
                                        return;
                                    }
                                    currentPacket = packetNumber;
                                    int endIndex = packetNumber * OTAUpdate.this.packetSize > totalDataSize
                                            ? totalDataSize : packetNumber * OTAUpdate.this.packetSize;
                                    sendPacket(packetNumber, false);
                                    // Progress counts the packet just sent. Packet 2 of 3 with
                                    // packetSize 448 reports 66 percent and 896 bytes.
                                    callback.onProgress(currentPacket * 100 / totalPackets, endIndex);
                                }
                            }
                            break;
                            case 1:
                                failUpdate(OTAExceptionType.VERIFICATION_DATA_PACKET_ERROR, "ota data packet "
                                        + "verification failed!");
                                break;
                            case 2:
                                failUpdate(OTAExceptionType.VERIFICATION_VERSION_ERROR, "ota version "
                                        + "verification failed!");
                                break;
                            case 3:
                                failUpdate(OTAExceptionType.VERIFICATION_DATA_ERROR, "ota data verification "
                                        + "failed!");
                                break;
                            case 4:
                                failUpdate(OTAExceptionType.DEVICE_CODE_NOT_MATCH, "device code is not match!");
                                break;
                            case 5:
                                failUpdate(OTAExceptionType.ID_MARK_NOT_MATCH, "idMark is not match!");
                                break;
                            case 6:
                                failUpdate(OTAExceptionType.SKU_NOT_MATCH, "sku is not match!");
                                break;
                            case 7:
                                failUpdate(OTAExceptionType.VERIFICATION_FILE_SIZE_LARGE_ERROR, "ota file size "
                                        + "is too large!");
                                break;
                            case 8:
                                failUpdate(OTAExceptionType.VERIFICATION_FILE_ERROR, "ota file verification " +
                                        "failed!");
                                break;
                            case 9:
                                failUpdate(OTAExceptionType.VERIFICATION_TWS_ERROR, "tws exception!");
                                break;
                            // An unlisted result code fails as a packet error when it names a
                            // packet other than the current one, and otherwise as UNKNOWN with the
                            // code in the message.
                            default: {
                                if (packetNumber != currentPacket) {
                                    failUpdate(OTAExceptionType.VERIFICATION_DATA_PACKET_ERROR, "retry packet " +
                                            "number is wrong!");
                                } else {
                                    failUpdate(OTAExceptionType.UNKNOWN, "ota unknown error(" + result + ")!");
                                }
                            }
                            break;
                        }
                    } else {
                        failUpdate(OTAExceptionType.REQUEST_ERROR, "request data split is wrong!");
                    }
                } else if (str.startsWith("*DEV#upgrade#")) {
                    //  升级状态
                    if (splitStr.length == 3) {
                        int result = Integer.parseInt(splitStr[2]);
                        BleLog.i("OTAUpdateupgrade status : " + result);
                    }
                } else if (str.startsWith("*DEV#otactrl#")) {
                    //  请求停止更新
                    if (splitStr.length == 4) {
                        int ctl = Integer.parseInt(splitStr[2]);
                        int packetNumber = Integer.parseInt(splitStr[3]);

                        // Only control 0 for packet 0 ends the update; other otactrl values are
                        // ignored.
                        if (ctl == 0 && packetNumber == 0) {
                            failUpdate(OTAExceptionType.UPDATE_STOPPED, "stopped ota update");
                        }
                    }
                } else if (str.startsWith("*DEV#child#")) {
                    //  子设备数据包裹在 '<' 与 '>' 之间
                    byte[] childData;
                    // The 11-character prefix puts '<' at index 11, and '>' must be second to
                    // last, leaving one trailing byte. For example, "*DEV#child#<xyz>#" has 17
                    // bytes and yields the 3 bytes "xyz". A message shorter than 12 bytes throws
                    // here and ends as REQUEST_ERROR.
                    if (data[11] == 60 && data[data.length - 2] == 62) {
                        int childLen = data.length - 14;
                        childData = new byte[childLen];
                        System.arraycopy(data, 12, childData, 0, childLen);
                    } else {
                        BleLog.w("child data is wrong!");
                        childData = null;
                    }
                    if (childData != null) {
                        // The unwrapped payload goes back through this same method, so a child
                        // reply is handled like a direct one.
                        onCharacteristicChanged(childData);
                    }
                } else {
                    failUpdate(OTAExceptionType.REQUEST_ERROR, "request data prefix is wrong!");
                }
            } catch (Exception e) {
                // Parse errors such as a non-numeric field land here.
                BleLog.e("OTAUpdate request data is wrong!", e);
                failUpdate(OTAExceptionType.REQUEST_ERROR, "request data is wrong!");
            }
        }
    }

    public void update(PelbeDexBleDevice device, BluetoothGattService otaService,
                       BluetoothGattCharacteristic writeCharacteristic,
                       BluetoothGattCharacteristic notifyCharacteristic,
                       boolean fastUpdate,
                       boolean isChild,
                       File otaFile,
                       OTAHead otaHead,
                       int packetSize,
                       PelbeDexBleOTACallback callback) {
        this.device = device;
        this.otaService = otaService;
        this.writeCharacteristic = writeCharacteristic;
        this.notifyCharacteristic = notifyCharacteristic;
        this.splitWrite = fastUpdate;
        this.isChild = isChild;
        this.callback = callback;
        // Missing service parts are reported through the callback, so the callback must not be
        // null. Nothing is opened or sent in that case.
        if (device == null || otaService == null || writeCharacteristic == null
                || notifyCharacteristic == null) {
            callback.onFail(new OTAException(OTAExceptionType.SERVICE_LOST, "OTA service or characteristic" +
                    " is null"));
            return;
        }
        BleLog.i("ota service notify");
        notifyCallback.head = otaHead;
        notifyCallback.file = otaFile;
        notifyCallback.packetSize = packetSize;
        // The transfer continues in notifyCallback.onNotifySuccess, or fails with UNKNOWN from
        // onNotifyFailure.
        BleManager.getInstance().notify(this.device, this.otaService.getUuid().toString(),
                this.notifyCharacteristic.getUuid().toString(), notifyCallback);
    }
}
