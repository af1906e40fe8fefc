/*
 * Runs one BLE session with a device that speaks a '#'-separated text protocol. Requests are built
 * as "*APP#<cmd>#..." and queued in a BleCommandTaskManager. Replies arrive as "*DEV#<cmd>#..."
 * notifications; notifyCallback parses them, forwards them to the app callbacks and reports them
 * to the queue by command name. connect() matches GATT services by UUID, requests an MTU and then
 * enables notifications, after which onNotifySuccess queues the key handshake and the setup
 * commands. Child-device traffic arrives wrapped as "*DEV#child#<...>#" and is routed to the child
 * callback and controller. Audio stream and opus file frames that span several notifications are
 * reassembled in shared fields.
 */
package com.pelbedex.ble.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.pelbedex.ble.Auth;
import com.pelbedex.ble.BleManager;
import com.pelbedex.ble.NoiseCancellation;
import com.pelbedex.ble.PelbeDexBleManager;
import com.pelbedex.ble.callback.BleGattCallback;
import com.pelbedex.ble.callback.BleNotifyCallback;
import com.pelbedex.ble.callback.BleReadCallback;
import com.pelbedex.ble.callback.BleWriteCallback;
import com.pelbedex.ble.callback.PelbeDexBleCallback;
import com.pelbedex.ble.callback.PelbeDexBleChildCallback;
import com.pelbedex.ble.callback.PelbeDexBleConnectCallback;
import com.pelbedex.ble.callback.PelbeDexBleFilesCallback;
import com.pelbedex.ble.callback.PelbeDexBleMtuCallback;
import com.pelbedex.ble.callback.PelbeDexBleOTACallback;
import com.pelbedex.ble.callback.PelbeDexNetworkCallback;
import com.pelbedex.ble.data.BleDevice;
import com.pelbedex.ble.data.ErrorType;
import com.pelbedex.ble.data.PelbeDexBleDevice;
import com.pelbedex.ble.data.PelbeDexDownloadFile;
import com.pelbedex.ble.data.PelbeDexOpusFormat;
import com.pelbedex.ble.exception.BleException;
import com.pelbedex.ble.exception.FilesReceiverException;
import com.pelbedex.ble.exception.OTAException;
import com.pelbedex.ble.task.BleCommandTask;
import com.pelbedex.ble.task.BleCommandTaskManager;
import com.pelbedex.ble.utils.BleLog;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import unnamed.Logger2;

/**
 * Holds one device's GATT handles, callbacks and frame-reassembly state. An instance is added to
 * the PelbeDexBleManager controller's registry once notifications are enabled, and removed from it
 * on disconnect.
 */
public class PelbeDexBleBluetooth {
    public final PelbeDexBleDevice device;
    public final String appKey;
    public final PelbeDexBleCallback callback;
    public final BleManager bleManager;
    public final OTAUpdate otaUpdater;
    public final FilesReceiver filesReceiver;
    /**
     * Queue that orders commands and matches replies to them by name. A child instance shares its
     * parent's queue, so child and parent commands are ordered together; child replies are
     * reported with a "#child" suffix.
     */
    public final BleCommandTaskManager taskManager;
    /**
     * Filled by onNotifySuccess with the key from Auth.init on devices below protocol 21.
     * Auth.auth later compares it with the 16 bytes returned in the "*DEV#sdkkey#" reply.
     */
    public final byte[] authKey = new byte[16];
    /**
     * Main-looper handler that acts on message 1 only. reportCommandFailure posts that message ten
     * seconds after an "sdkkey" command fails, and handling it drops the connection with an SDK
     * error.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bleManager.disconnect(device);
                callback.onBleFailed(ErrorType.SDK);
            }
        }
    };
    /**
     * Filled by onConnectSuccess from the discovered services. writeData and readDeviceInfo
     * dereference primaryService, writeCharacteristic and readCharacteristic, so they must not run
     * before discovery has filled these fields.
     */
    public BluetoothGattService primaryService, batteryService, otaService;
    public BluetoothGattCharacteristic writeCharacteristic, notifyCharacteristic, readCharacteristic, batteryCharacteristic, otaCharacteristic, otaReplyCharacteristic;
    /**
     * Controller for the child device. It is created when a child reports itself connected and
     * cleared when it reports disconnected; while it is null, child messages other than connstate
     * are dropped.
     */
    public PelbeDexBleChildBluetooth childBluetooth;
    /**
     * Receives child-device events. Only setChildCallback sets it, and that needs the child-parent
     * ability and protocol 23 or later.
     */
    public PelbeDexBleChildCallback childCallback;
    /**
     * Bytes of the current frame collected so far. This counter, like frameLength, serves both
     * stream reassembly and opus file reassembly.
     */
    public int receivedLength;
    /**
     * Partly filled frame buffers. While one is non-null, headerless notifications are appended to
     * it as continuation bytes of that frame.
     */
    public byte[] streamBuffer, opusBuffer;
    /**
     * frameLength is the total byte count expected for the frame being assembled. The opus fields
     * keep the header values of an opus file frame until its last packet arrives, because
     * continuation packets carry no header.
     */
    public int frameLength, streamIndex, opusFormat, opusChannels, opusSampleRate;
    public long opusTimestamp;
    /**
     * Receives every notification from the notify characteristic, as well as the result of
     * subscribing to it.
     */
    public final BleNotifyCallback notifyCallback = new BleNotifyCallback() {
        // Splits off child-device traffic before parsing. Any exception while unwrapping or
        // parsing is caught and logged, so a malformed packet never propagates out of the BLE
        // callback.
        @Override
        public void onCharacteristicChanged(byte[] data) {
            try {
                // The packet is decoded with the default charset only to test the ASCII header;
                // the payload itself is later copied from the raw bytes.
                String indicator = new String(data);
                if (indicator.startsWith("*DEV#child#")) {
                    byte[] childData = null;
                    // child payload is wrapped as "*DEV#child#<...>#"
                    if (data[11] == 0x3C && data[data.length - 2] == 0x3E) {
                        // The payload starts after the 12-byte "*DEV#child#<" and ends before the
                        // 2-byte ">#", so it is 14 bytes shorter than the packet. For example, a
                        // 20-byte notification yields 6 child bytes, copied from offsets 12 to 17.
                        childData = new byte[data.length - 14];
                        System.arraycopy(data, 12, childData, 0, childData.length);
                    } else {
                        BleLog.w("child data is wrong!");
                    }
                    // A packet with a malformed wrapper is logged and dropped, and nothing reaches
                    // the parser.
                    if (childData != null) {
                        handleReceivedData(childData, true);
                    }
                } else {
                    handleReceivedData(data, false);
                }
            } catch (Exception e) {
                BleLog.e("ble receive data wrong!", e);
            }
        }

        // Reports a reply to the queue under the command name its request was enqueued with. Child
        // replies get "#child" appended, so their keys stay apart from the parent's keys for the
        // same command.
        public final void notifyReceived(String command, boolean isChild) {
            taskManager.onNotificationReceived(isChild ? (command + "#child") : command);
        }

        // Parses one reply or data packet. It picks the parent's or the child's callback, files
        // receiver and network callback, then dispatches on the "*DEV#<cmd>#" prefix. Packets with
        // no known prefix continue an open stream or opus frame.
        public final void handleReceivedData(byte[] data, boolean isChild) {
            PelbeDexBleCallback callback = null;
            FilesReceiver receiver = null;
            PelbeDexNetworkCallback networkCallback = null;
            try {
                String indicator = new String(data);
                // The tokens include any binary payload after the header; params[0] is "*DEV" and
                // params[1] is the command name. This is why payloads are copied from the raw
                // array by byte offset rather than taken from params.
                String[] params = indicator.split("#");
                // Child messages other than connstate need both a child controller and a child
                // callback. If either is missing, the packet is logged and dropped.
                if (isChild) {
                    // connstate fields are: 2 the connected flag, 3 the stop-EDR flag, 4 the id
                    // mark and 5 the length of the Base64 key, followed by the raw key bytes. This
                    // branch returns afterwards, so connstate never reaches the general dispatch
                    // below.
                    if ((indicator.startsWith("*DEV#connstate#")) && params.length >= 6) {
                        boolean connected = Integer.parseInt(params[2]) == 1;
                        boolean stopEdrConnectBle = Integer.parseInt(params[3]) == 1;
                        String childIdMark = params[4];
                        if (connected) {
                            // A child device is created only on the first connect report. Later
                            // connect reports reuse the existing device and skip the key parsing.
                            PelbeDexBleDevice childDevice = device.getChildDevice();
                            if (childDevice == null) {
                                // raw Base64 payload follows the text header
                                int pos = params[2].length() + 16 + params[3].length() + 1 + params[4].length() + 1 + params[5].length() + 1;
                                // pos skips "*DEV#connstate#" (15 bytes) plus each of the four
                                // fields and its '#'. For fields "1", "0", "ab" and "24", pos =
                                // 1+16+1+1+2+1+2+1 = 25, and the next 24 bytes are the Base64 key.
                                int keyLength = Integer.parseInt(params[5]);
                                // Rejects a negative length, or a key that would run past the end
                                // of the packet, before copyOfRange. Bad input becomes an
                                // exception that the outer catch logs.
                                if ((keyLength < 0) || (pos > data.length) || (keyLength > data.length - pos)) {
                                    throw new IndexOutOfBoundsException("child key data is wrong!");
                                }
                                byte[] key = Arrays.copyOfRange(data, pos, pos + keyLength);
                                key = Base64.getDecoder().decode(key);
                                // A decoded key shorter than 16 bytes leaves childDevice null,
                                // which is logged below as a failed creation. Bytes 3 to 8 of the
                                // key are used as the six-byte Bluetooth address of the child.
                                if (key.length >= 16) {
                                    byte[] macData = Arrays.copyOfRange(key, 3, 9);
                                    childDevice = device.createChildDevice(bleManager.getBluetoothAdapter().getRemoteDevice(macData), key);
                                }
                            }
                            if (childDevice != null) {
                                // If a controller is already registered for the child but belongs
                                // to a different parent, it is unregistered before the new one is
                                // added.
                                PelbeDexBleBluetooth oldChildBluetooth = PelbeDexBleManager.getInstance().getPelbeDexBleBluetoothController().getBleBluetooth(device.getChildDevice());
                                if (oldChildBluetooth instanceof PelbeDexBleChildBluetooth && ((PelbeDexBleChildBluetooth) oldChildBluetooth).getParentBluetooth() != PelbeDexBleBluetooth.this) {
                                    PelbeDexBleManager.getInstance().getPelbeDexBleBluetoothController().removeBleBluetooth(oldChildBluetooth);
                                }
                                // A new child controller is built on each connect report and
                                // becomes this parent's childBluetooth.
                                PelbeDexBleChildBluetooth childBluetooth = new PelbeDexBleChildBluetooth(childDevice, PelbeDexBleBluetooth.this);
                                PelbeDexBleManager.getInstance().getPelbeDexBleBluetoothController().addBleBluetooth(childBluetooth);
                                PelbeDexBleBluetooth.this.childBluetooth = childBluetooth;
                            } else {
                                BleLog.w("failed to create child device!");
                            }
                        } else {
                            // On disconnect, the child's controller is looked up and removed from
                            // the registry, and this parent's link to it is cleared.
                            PelbeDexBleBluetooth childBluetooth = PelbeDexBleManager.getInstance().getPelbeDexBleBluetoothController().getBleBluetooth(device.getChildDevice());
                            PelbeDexBleManager.getInstance().getPelbeDexBleBluetoothController().removeBleBluetooth(childBluetooth);
                            PelbeDexBleBluetooth.this.childBluetooth = null;
                        }
                        // The status reaches the child callback for both connect and disconnect,
                        // after the registry has been updated.
                        childCallback.onConnectedStatus(connected, stopEdrConnectBle, childIdMark);
                        return;
                    } else if (childBluetooth == null) {
                        BleLog.e("child device not connect");
                        return;
                    } else if (childCallback == null) {
                        BleLog.e("need call PelbeDexBleManager.setChildCallback()");
                        return;
                    }
                }
                // For child packets these resolve to the child callback, and to the child
                // controller's files receiver and network callback. For other packets they resolve
                // to this instance's own.
                callback = isChild ? childCallback : PelbeDexBleBluetooth.this.callback;
                // For child packets childBluetooth is non-null here, because the checks above
                // return when it is null.
                receiver = isChild ? childBluetooth.getFilesReceiver() : filesReceiver;
                networkCallback = isChild ? childBluetooth.getNetworkCallback() : getNetworkCallback();

                // A stream header has fields 2 (frame length) and 3 (frame index), followed by raw
                // audio bytes. Unlike most replies, stream packets are never reported to the task
                // queue.
                if (indicator.startsWith("*DEV#stream#")) {
                    if (params.length >= 5) {
                        frameLength = Integer.parseInt(params[2]);
                        streamIndex = Integer.parseInt(params[3]);
                        // The header is the 12 bytes of "*DEV#stream#" plus both fields and their
                        // separators. With "320" and "5", pos = 3+13+1+1 = 18.
                        int pos = params[2].length() + 13 + params[3].length() + 1;
                        receivedLength = data.length - pos;
                        streamBuffer = Arrays.copyOfRange(data, pos, data.length);
                        // A frame that fits in one packet is delivered at once. A shorter one
                        // stays in streamBuffer for continuation packets, and a longer one is
                        // discarded.
                        if (receivedLength == frameLength) {
                            callback.onStream(streamBuffer, streamIndex, frameLength);
                            receivedLength = 0;
                            streamBuffer = null;
                            BleLog.i("frame done = " + streamIndex + ", " + frameLength);
                        } else if (receivedLength > frameLength) {
                            BleLog.w("frame data wrong!");
                            receivedLength = 0;
                            streamBuffer = null;
                        }
                    }
                } else if (indicator.startsWith("*DEV#flist#")) {
                    // flist must have exactly four fields; its two numbers go to the files
                    // receiver as the list header.
                    if (params.length == 4) {
                        receiver.handleListHeader(Integer.parseInt(params[2]), Integer.parseInt(params[3]));
                    }
                } else if (indicator.startsWith("*DEV#listreq#")) {
                    if (params.length >= 5) {
                        int packetLength = Integer.parseInt(params[3]);
                        // The "*DEV#listreq#" prefix is 13 bytes, and fields 2, 3 (payload length)
                        // and 4 each add their length plus one '#'. For example, "1", "40" and
                        // "123" give pos = 1+14+2+1+3+1 = 22.
                        int pos = params[2].length() + 14 + params[3].length() + 1 + params[4].length() + 1;
                        // The declared length must fit in the bytes left after pos; otherwise the
                        // packet is rejected through the outer catch.
                        if ((packetLength < 0) || (pos > data.length) || (packetLength > data.length - pos)) {
                            throw new IndexOutOfBoundsException("list packet data is wrong!");
                        }
                        byte[] packet = new byte[packetLength];
                        System.arraycopy(data, pos, packet, 0, packetLength);
                        // Fields 2 and 4 become the int and long arguments of handleListPacket,
                        // passed together with the copied payload.
                        receiver.handleListPacket(Integer.parseInt(params[2]), packetLength, Long.parseLong(params[4]), packet);
                        notifyReceived("listreq", isChild);
                    }
                } else if (indicator.startsWith("*DEV#opusfile#")) {
                    // An opusfile header carries format, channels, sample rate, frame length and a
                    // timestamp, then payload bytes. The header values are stored in fields
                    // because later packets of the same frame have no header.
                    if (params.length >= 7) {
                        opusFormat = Integer.parseInt(params[2]);
                        opusChannels = Integer.parseInt(params[3]);
                        opusSampleRate = Integer.parseInt(params[4]);
                        frameLength = Integer.parseInt(params[5]);
                        opusTimestamp = Long.parseLong(params[6]);
                        // The "*DEV#opusfile#" prefix is 14 bytes, hence 15 with the first
                        // separator; each of the five fields adds its length plus one '#'.
                        int pos = params[2].length() + 15 + params[3].length() + 1 + params[4].length() + 1 + params[5].length() + 1 + params[6].length() + 1;
                        receivedLength = data.length - pos;
                        // Rejects a header whose computed length runs past the packet (a negative
                        // receivedLength), or whose payload already exceeds the declared frame
                        // length.
                        if ((receivedLength < 0) || (receivedLength > frameLength)) {
                            throw new IndexOutOfBoundsException("ble opus file data wrong!");
                        }
                        opusBuffer = Arrays.copyOfRange(data, pos, data.length);
                        // A single-packet frame goes to the receiver at once. Otherwise the rest
                        // of the frame arrives as headerless packets, which the opus continuation
                        // branch at the end handles.
                        if (receivedLength == frameLength) {
                            receiver.handleDownloadData(false, true, opusFormat, opusChannels, opusSampleRate, frameLength, opusTimestamp, opusBuffer);
                            receivedLength = 0;
                            opusBuffer = null;
                            BleLog.i("ble opus file done = " + frameLength);
                        }
                        // Reported to the queue for every header packet, whether or not the frame
                        // is complete.
                        notifyReceived("opusfile", isChild);
                    }
                } else if (indicator.startsWith("*DEV#wifi#")) {
                    if (params.length >= 3) {
                        // A value of 1 means the device opened wifi, and fields 3 to 8 go to
                        // handleWifiOpened. A value of 0 means it stopped. Any other value is
                        // ignored and not reported to the queue.
                        int isOpen = Integer.parseInt(params[2]);
                        if (isOpen == 1) {
                            notifyReceived("wifi", isChild);
                            receiver.handleWifiOpened(params[3], Integer.parseInt(params[4]), params[5], Integer.parseInt(params[6]), params[7], params[8]);
                        } else if (isOpen == 0) {
                            notifyReceived("wifi", isChild);
                            // On stop, the receiver's timeout messages 1 and 3 are cancelled
                            // before the callback is told STOPPED. switchWifi arms message 3 when
                            // it opens wifi.
                            receiver.handler.removeMessages(1);
                            receiver.handler.removeMessages(3);
                            PelbeDexBleFilesCallback cb = receiver.callback;
                            if (cb != null) {
                                cb.onWifiStatus(PelbeDexBleFilesCallback.WifiStatus.STOPPED);
                            }
                        }
                    }
                } else if (indicator.startsWith("*DEV#version#")) {
                    if (params.length == 4) {
                        callback.onQueryVersion(params[2], params[3]);
                        notifyReceived("version", isChild);
                    }
                } else if (indicator.startsWith("*DEV#battery#")) {
                    if (params.length == 5) {
                        callback.onUpdateBattery(Integer.parseInt(params[2]), Integer.parseInt(params[3]), Integer.parseInt(params[4]));
                        notifyReceived("battery", isChild);
                    }
                } else if (indicator.startsWith("*DEV#volume#")) {
                    if (params.length == 3) {
                        callback.onSetVolume(Integer.parseInt(params[2]));
                        notifyReceived("volume", isChild);
                    }
                } else if (indicator.startsWith("*DEV#play#")) {
                    if (params.length == 3) {
                        callback.onPlay(Integer.parseInt(params[2]));
                        notifyReceived("play", isChild);
                    }
                } else if (indicator.startsWith("*DEV#anc#")) {
                    if (params.length == 3) {
                        callback.onANC(Integer.parseInt(params[2]));
                        notifyReceived("anc", isChild);
                    }
                } else if (indicator.startsWith("*DEV#eq#")) {
                    if (params.length == 3) {
                        callback.onEQ(Integer.parseInt(params[2]));
                        notifyReceived("eq", isChild);
                    }
                } else if (indicator.startsWith("*DEV#button#")) {
                    if (params.length == 4) {
                        callback.onButton(Integer.parseInt(params[2]), Integer.parseInt(params[3]));
                        notifyReceived("button", isChild);
                    }
                } else if (indicator.startsWith("*DEV#default#")) {
                    if (params.length == 3) {
                        // A result of 0 is passed on as success; most result fields below follow
                        // the same convention.
                        callback.onFactory(Integer.parseInt(params[2]) == 0);
                        notifyReceived("default", isChild);
                    }
                } else if (indicator.startsWith("*DEV#devrec#")) {
                    // devrec is passed to the callback but not reported to the task queue.
                    if (params.length == 5) {
                        callback.onDeviceRecord(Integer.parseInt(params[2]), Integer.parseInt(params[3]), Integer.parseInt(params[4]));
                    }
                } else if (indicator.startsWith("*DEV#switch#")) {
                    if (params.length == 3) {
                        callback.onSwitch(Integer.parseInt(params[2]));
                        notifyReceived("switch", isChild);
                    }
                } else if (indicator.startsWith("*DEV#record#")) {
                    // The type is parsed before any length check. A reply too short to hold it
                    // throws, and the outer catch logs it.
                    int type = Integer.parseInt(params[2]);
                    // From protocol 24 on, replies carry an opus format code, converted by
                    // PelbeDexOpusFormat, and have 7 or 9 fields. The 9-field form adds an int and
                    // a string; the 7-field form passes 0 and null in their place.
                    if (getProtocolVersion() >= 24) {
                        if (params.length == 7) {
                            callback.onRecordExtended(type, Integer.parseInt(params[3]), PelbeDexOpusFormat.convert(Long.parseLong(params[4])), Integer.parseInt(params[5]), Integer.parseInt(params[6]), 0, null);
                            notifyReceived("record", isChild);
                        } else if (params.length == 9) {
                            callback.onRecordExtended(type, Integer.parseInt(params[3]), PelbeDexOpusFormat.convert(Long.parseLong(params[4])), Integer.parseInt(params[5]), Integer.parseInt(params[6]), Integer.parseInt(params[7]), params[8]);
                            notifyReceived("record", isChild);
                        } else {
                            BleLog.w("record response parameter error");
                            // Even a reply with an unexpected field count is reported to the
                            // queue, so the pending record task still gets its answer.
                            notifyReceived("record", isChild);
                        }
                    } else {
                        // Below protocol 24 the field count selects the form: 7 fields only below
                        // protocol 20 (last value passed as 0), 8 fields from protocol 20, and 10
                        // fields for the variant with a serial string.
                        if ((params.length == 7) && (getProtocolVersion() < 20)) {
                            callback.onRecord(type, Integer.parseInt(params[3]), Integer.parseInt(params[4]), Integer.parseInt(params[5]), Integer.parseInt(params[6]), 0);
                            notifyReceived("record", isChild);
                        } else if ((params.length == 8) && (getProtocolVersion() >= 20)) {
                            callback.onRecord(type, Integer.parseInt(params[3]), Integer.parseInt(params[4]), Integer.parseInt(params[5]), Integer.parseInt(params[6]), Integer.parseInt(params[7]));
                            notifyReceived("record", isChild);
                        } else if (params.length == 10) {
                            callback.onRecordWithSN(type, Integer.parseInt(params[3]), Integer.parseInt(params[4]), Integer.parseInt(params[5]), Integer.parseInt(params[6]), Integer.parseInt(params[7]), Integer.parseInt(params[8]), params[9]);
                            notifyReceived("record", isChild);
                        } else {
                            BleLog.w("record response parameter error");
                            notifyReceived("record", isChild);
                        }
                    }
                    // Record types 1 and 3 switch the link to high priority and, where supported,
                    // to the 2M PHY; every other type puts it back to balanced. record() uses the
                    // same two types to decide whether to request an MTU first.
                    if (type == 1 || type == 3) {
                        setConnectionPriority(true);
                    } else {
                        setConnectionPriority(false);
                    }
                } else if (indicator.startsWith("*DEV#edr#")) {
                    if (params.length == 5) {
                        callback.onEDR(Integer.parseInt(params[2]), params[3], params[4]);
                        notifyReceived("edr", isChild);
                    }
                } else if (indicator.startsWith("*DEV#call#")) {
                    // The string field is optional; a 3-field reply passes an empty string.
                    if (params.length == 4) {
                        callback.onCall(Integer.parseInt(params[2]), params[3]);
                        notifyReceived("call", isChild);
                    } else if (params.length == 3) {
                        callback.onCall(Integer.parseInt(params[2]), "");
                        notifyReceived("call", isChild);
                    }
                } else if (indicator.startsWith("*DEV#sdkkey#")) {
                    if (params.length >= 3) {
                        // The key is the 16 raw bytes right after the 12-byte "*DEV#sdkkey#"
                        // prefix, read from the array because they may hold any byte value. Only a
                        // match with authKey reports the reply to the queue, so a mismatch leaves
                        // the sdkkey task unanswered.
                        byte[] key = new byte[16];
                        System.arraycopy(data, 12, key, 0, 16);
                        if (Auth.auth(authKey, key)) {
                            notifyReceived("sdkkey", isChild);
                            BleLog.pi("SDK is loaded");
                        } else {
                            BleLog.pi("SDK is wrong");
                        }
                    }
                } else if (indicator.startsWith("*DEV#algkey#")) {
                    if (params.length >= 3) {
                        // Uses the same layout as sdkkey: the 16 key bytes after the 12-byte
                        // prefix are installed as the noise-cancellation cipher key.
                        byte[] key = new byte[16];
                        System.arraycopy(data, 12, key, 0, 16);
                        NoiseCancellation.setCipherKey(key);
                        notifyReceived("algkey", isChild);
                        BleLog.pi("Noise cancellation is loaded");
                    }
                } else if (indicator.startsWith("*DEV#appkey#")) {
                    if (params.length >= 3) {
                        // Any non-zero result drops the connection and reports APP_KEY through
                        // this instance's own callback, even when the packet came from the child.
                        if (Integer.parseInt(params[2]) == 0) {
                            BleLog.pi("App key is authorized");
                        } else {
                            bleManager.disconnect(device);
                            PelbeDexBleBluetooth.this.callback.onBleFailed(ErrorType.APP_KEY);
                            BleLog.pi("App key is not authorized");
                        }
                        notifyReceived("appkey", isChild);
                    }
                } else if (indicator.startsWith("*DEV#mem#")) {
                    if (params.length == 4) {
                        long total = Long.parseLong(params[2]);
                        long free = Long.parseLong(params[3]);
                        // A reply reporting zero free space is reported to the queue but not
                        // passed to the app. The 6-field form, with sizes in MB and in blocks, is
                        // skipped only when both free counts are zero.
                        if (free != 0) {
                            callback.onDeviceStorage(total, free);
                        }
                        notifyReceived("mem", isChild);
                    } else if (params.length == 6) {
                        long totalInMB = Long.parseLong(params[2]);
                        long freeInMB = Long.parseLong(params[3]);
                        long totalInBlocks = Long.parseLong(params[4]);
                        long freeInBlocks = Long.parseLong(params[5]);
                        if ((freeInMB != 0) || (freeInBlocks != 0)) {
                            callback.onDeviceStorage(totalInMB, freeInMB, totalInBlocks, freeInBlocks);
                        }
                        notifyReceived("mem", isChild);
                    }
                } else if (indicator.startsWith("*DEV#format#")) {
                    if (params.length == 3) {
                        // format only confirms the command. The outcome arrives later as fmtret,
                        // which is passed to the callback without being reported to the queue.
                        notifyReceived("format", isChild);
                    }
                } else if (indicator.startsWith("*DEV#fmtret#")) {
                    if (params.length == 5) {
                        callback.onFormatStorage(Integer.parseInt(params[2]) == 0, Long.parseLong(params[3]), Long.parseLong(params[4]));
                    } else if (params.length == 8) {
                        callback.onFormatStorage(Integer.parseInt(params[2]) == 0, Long.parseLong(params[3]), Long.parseLong(params[4]), Integer.parseInt(params[5]) == 0, Long.parseLong(params[6]), Long.parseLong(params[7]));
                    }
                } else if (indicator.startsWith("*DEV#bound#")) {
                    if (params.length == 4) {
                        int bindStatus = Integer.parseInt(params[2]);
                        int ios = Integer.parseInt(params[3]);
                        // For child packets the state is set on the child device, if one exists.
                        // requestState(6, ...) receives the second field as a flag here, and false
                        // in the unbound branch.
                        PelbeDexBleDevice device = PelbeDexBleBluetooth.this.device;
                        if (isChild) {
                            device = device.getChildDevice();
                        }
                        if (device != null) {
                            device.requestState(6, ios == 1);
                        }
                        callback.onBound(bindStatus == 0, ios == 1);
                        notifyReceived("bound", isChild);
                    }
                } else if (indicator.startsWith("*DEV#unbound#")) {
                    if (params.length == 4) {
                        int bindStatus = Integer.parseInt(params[2]);
                        PelbeDexBleDevice device = PelbeDexBleBluetooth.this.device;
                        if (isChild) {
                            device = device.getChildDevice();
                        }
                        if (device != null) {
                            device.requestState(6, false);
                        }
                        callback.onUnbound(bindStatus == 0);
                        notifyReceived("unbound", isChild);
                    }
                } else if (indicator.startsWith("*DEV#authsn#")) {
                    // The field count must match the protocol version: 5 fields below 19 (null for
                    // the fourth value) or 6 fields from 19 on. A reply whose count does not match
                    // its version is ignored and not reported to the queue.
                    if ((params.length == 5) && (getProtocolVersion() < 19)) {
                        callback.onAuthSN(params[2], params[3], params[4], null);
                        notifyReceived("authsn", isChild);
                    } else if ((params.length == 6) && (getProtocolVersion() >= 19)) {
                        callback.onAuthSN(params[2], params[3], params[4], params[5]);
                        notifyReceived("authsn", isChild);
                    }
                } else if (indicator.startsWith("*DEV#delfile#")) {
                    if (params.length == 5) {
                        int result = Integer.parseInt(params[2]);
                        int type = Integer.parseInt(params[3]);
                        String fileName = params[4];
                        // Deletion results go to the files receiver, not the main callback, with 0
                        // counting as success.
                        receiver.notifyDeleteFile(result == 0, type, fileName);
                        notifyReceived("delfile", isChild);
                    }
                } else if (indicator.startsWith("*DEV#btname#")) {
                    if (params.length == 4) {
                        // btname answers a rename and cbtname answers a query. Both feed the same
                        // callback but report different task keys, and the blename, offtime and
                        // micgain pairs below work the same way.
                        callback.onBluetoothName(Integer.parseInt(params[2]) == 0, params[3]);
                        notifyReceived("btname", isChild);
                    }
                } else if (indicator.startsWith("*DEV#cbtname#")) {
                    if (params.length == 4) {
                        callback.onBluetoothName(Integer.parseInt(params[2]) == 0, params[3]);
                        notifyReceived("cbtname", isChild);
                    }
                } else if (indicator.startsWith("*DEV#blename#")) {
                    if (params.length == 4) {
                        callback.onBleName(Integer.parseInt(params[2]) == 0, params[3]);
                        notifyReceived("blename", isChild);
                    }
                } else if (indicator.startsWith("*DEV#cblename#")) {
                    if (params.length == 4) {
                        callback.onBleName(Integer.parseInt(params[2]) == 0, params[3]);
                        notifyReceived("cblename", isChild);
                    }
                } else if (indicator.startsWith("*DEV#offtime#")) {
                    if (params.length == 4) {
                        callback.onOffTime(Integer.parseInt(params[2]) == 0, Integer.parseInt(params[3]));
                        notifyReceived("offtime", isChild);
                    }
                } else if (indicator.startsWith("*DEV#cofftime#")) {
                    if (params.length == 4) {
                        callback.onOffTime(Integer.parseInt(params[2]) == 0, Integer.parseInt(params[3]));
                        notifyReceived("cofftime", isChild);
                    }
                } else if (indicator.startsWith("*DEV#rtc#")) {
                    if (params.length == 4) {
                        int result = Integer.parseInt(params[2]);
                        notifyReceived("rtc", isChild);
                        // The second field of the reply is only logged.
                        BleLog.pi("RTC set " + (result == 0 ? "success" : "fail") + ", time = " + Long.parseLong(params[3]));
                    }
                } else if (indicator.startsWith("*DEV#getlist#")) {
                    if (params.length == 3) {
                        notifyReceived("getlist", isChild);
                    }
                } else if (indicator.startsWith("*DEV#micgain#")) {
                    if (params.length == 6) {
                        callback.onMicGain(Integer.parseInt(params[2]) == 0, Integer.parseInt(params[3]), Integer.parseInt(params[4]), Integer.parseInt(params[5]));
                        notifyReceived("micgain", isChild);
                    }
                } else if (indicator.startsWith("*DEV#cmicgain#")) {
                    if (params.length == 6) {
                        callback.onMicGain(Integer.parseInt(params[2]) == 0, Integer.parseInt(params[3]), Integer.parseInt(params[4]), Integer.parseInt(params[5]));
                        notifyReceived("cmicgain", isChild);
                    }
                } else if (indicator.startsWith("*DEV#ostype#")) {
                    if (params.length == 2) {
                        notifyReceived("ostype", isChild);
                    }
                } else if (indicator.startsWith("*DEV#devpair#")) {
                    if (params.length == 3) {
                        callback.onPair(Integer.parseInt(params[2]) == 0);
                        notifyReceived("devpair", isChild);
                    }
                } else if (indicator.startsWith("*DEV#devunpair#")) {
                    if (params.length == 3) {
                        callback.onUnpair(Integer.parseInt(params[2]) == 0);
                        notifyReceived("devunpair", isChild);
                    }
                } else if (indicator.startsWith("*DEV#incharge#")) {
                    if (params.length == 6) {
                        callback.onChargeStatus(Integer.parseInt(params[2]), Integer.parseInt(params[3]), Integer.parseInt(params[4]), Integer.parseInt(params[5]));
                        notifyReceived("incharge", isChild);
                    }
                } else if (indicator.startsWith("*DEV#epblestat#")) {
                    if (params.length == 5) {
                        callback.onEarPhoneBleStatus(Integer.parseInt(params[2]) == 0, Integer.parseInt(params[3]) == 1, Integer.parseInt(params[4]) == 1);
                        notifyReceived("epblestat", isChild);
                    }
                } else if (indicator.startsWith("*DEV#flashnote#")) {
                    if (params.length == 3) {
                        callback.onFlashNote(Integer.parseInt(params[2]), 0, null, null);
                        notifyReceived("flashnote", isChild);
                    } else if (params.length == 6) {
                        callback.onFlashNote(Integer.parseInt(params[2]), Integer.parseInt(params[3]), params[4], PelbeDexOpusFormat.convert(Long.parseLong(params[5])));
                        notifyReceived("flashnote", isChild);
                    }
                } else if (indicator.startsWith("*DEV#recmark#")) {
                    if (params.length == 3) {
                        callback.onRecordMark(Integer.parseInt(params[2]), 0, null, 0, 0, -1);
                        notifyReceived("recmark", isChild);
                    } else if (params.length == 8) {
                        callback.onRecordMark(Integer.parseInt(params[2]), Integer.parseInt(params[3]), params[4], Integer.parseInt(params[5]), Integer.parseInt(params[6]), Integer.parseInt(params[7]));
                        notifyReceived("recmark", isChild);
                    }
                } else if (indicator.startsWith("*DEV#filecmd#")) {
                    if (params.length == 3) {
                        // The command code is mapped to a ResponseCmd, and the task key includes
                        // the code (for example "filecmd#3"), so each code matches its own
                        // request.
                        receiver.handleResponse(FilesReceiver.ResponseCmd.fromCmd(Integer.parseInt(params[2])));
                        notifyReceived("filecmd#" + params[2], isChild);
                    }
                } else if (indicator.startsWith("*DEV#custom#")) {
                    // The task key is "custom#<name>", the same key custom() enqueues with; the
                    // value field is optional.
                    if (params.length == 3) {
                        callback.onCustom(params[2], null);
                        notifyReceived("custom#" + params[2], isChild);
                    } else if (params.length == 4) {
                        callback.onCustom(params[2], params[3]);
                        notifyReceived("custom#" + params[2], isChild);
                    }
                } else if (indicator.startsWith("*DEV#netctrl#")) {
                    if (params.length == 4) {
                        int result = Integer.parseInt(params[2]);
                        // Network replies are dropped silently when no network callback is set,
                        // but they are still reported to the queue.
                        if (networkCallback != null) {
                            networkCallback.onSwitchNetwork(result == 0, Integer.parseInt(params[3]) == 1);
                        }
                        notifyReceived("netctrl", isChild);
                    }
                } else if (indicator.startsWith("*DEV#netstate#")) {
                    if (params.length == 6) {
                        int result = Integer.parseInt(params[2]);
                        if (networkCallback != null) {
                            networkCallback.onNetworkState(result == 0, Integer.parseInt(params[3]) == 1, Integer.parseInt(params[4]), Integer.parseInt(params[5]));
                        }
                        notifyReceived("netstate", isChild);
                    }
                } else if (indicator.startsWith("*DEV#netinfo#")) {
                    if (params.length == 7) {
                        int result = Integer.parseInt(params[2]);
                        if (networkCallback != null) {
                            networkCallback.onNetworkInfo(result == 0, params[3], params[4], params[5], params[6]);
                        }
                        notifyReceived("netinfo", isChild);
                    }
                } else if (indicator.startsWith("*DEV#serenvsw#")) {
                    if (params.length == 5) {
                        int result = Integer.parseInt(params[2]);
                        if (networkCallback != null) {
                            networkCallback.onSwitchNetworkServer(result == 0, Integer.parseInt(params[3]), Integer.parseInt(params[4]));
                        }
                        notifyReceived("serenvsw", isChild);
                    }
                } else if (indicator.startsWith("*DEV#serintvlset#")) {
                    if (params.length == 4) {
                        int result = Integer.parseInt(params[2]);
                        if (networkCallback != null) {
                            networkCallback.onNetworkServerInterval(result == 0, Integer.parseInt(params[3]));
                        }
                        notifyReceived("serintvlset", isChild);
                    }
                } else if (indicator.startsWith("*DEV#serquery#")) {
                    if (params.length == 7) {
                        int result = Integer.parseInt(params[2]);
                        // The host field is Base64, decoded with the default charset before
                        // delivery, matching the encoding used in setNetworkServerUrl.
                        String host = new String(Base64.getDecoder().decode(params[6]));
                        if (networkCallback != null) {
                            networkCallback.onNetworkServerInfo(result == 0, Integer.parseInt(params[3]), Integer.parseInt(params[4]), Integer.parseInt(params[5]), host);
                        }
                        notifyReceived("serquery", isChild);
                    }
                } else if (indicator.startsWith("*DEV#serenvset#")) {
                    if (params.length == 6) {
                        int result = Integer.parseInt(params[2]);
                        String host = new String(Base64.getDecoder().decode(params[5]));
                        if (networkCallback != null) {
                            networkCallback.onNetworkServerURL(result == 0, Integer.parseInt(params[3]), Integer.parseInt(params[4]), host);
                        }
                        notifyReceived("serenvset", isChild);
                    }
                } else if (!indicator.startsWith("*DEV#") && (streamBuffer != null)) {
                    // continuation packet of a stream frame
                    if ((receivedLength + data.length) == frameLength) {
                        // Continuation bytes are appended at offset receivedLength. The frame is
                        // delivered once they reach frameLength exactly, dropped if they
                        // overshoot, and kept otherwise. Because appendFrame never grows a buffer
                        // past frameLength, a delivered buffer is exactly frameLength bytes long.
                        streamBuffer = appendFrame(streamBuffer, receivedLength, data, frameLength);
                        callback.onStream(streamBuffer, streamIndex, frameLength);
                        receivedLength = 0;
                        streamBuffer = null;
                        BleLog.i("frame done = " + streamIndex + ", " + frameLength);
                    } else if ((receivedLength + data.length) > frameLength) {
                        BleLog.w("frame data wrong!");
                        receivedLength = 0;
                        streamBuffer = null;
                    } else {
                        // For example, with frameLength 320 and 100 payload bytes left by the
                        // header packet, a 150-byte packet brings the total to 250, below 320, so
                        // the buffer grows and receivedLength becomes 250. A following 70-byte
                        // packet then completes the frame.
                        streamBuffer = appendFrame(streamBuffer, receivedLength, data, frameLength);
                        receivedLength += data.length;
                    }
                } else if (!indicator.startsWith("*DEV#opusfile#") && (opusBuffer != null)) {
                    // continuation packet of an opus file
                    if ((receivedLength + data.length) == frameLength) {
                        // Follows the same rules as the stream branch, but a finished frame goes
                        // to the files receiver together with the header values saved from the
                        // opusfile packet.
                        opusBuffer = appendFrame(opusBuffer, receivedLength, data, frameLength);
                        receiver.handleDownloadData(false, true, opusFormat, opusChannels, opusSampleRate, frameLength, opusTimestamp, opusBuffer);
                        receivedLength = 0;
                        opusBuffer = null;
                        BleLog.i("ble opus file done = " + frameLength);
                    } else if ((receivedLength + data.length) > frameLength) {
                        BleLog.w("ble opus file data wrong!");
                        receivedLength = 0;
                        opusBuffer = null;
                    } else {
                        opusBuffer = appendFrame(opusBuffer, receivedLength, data, frameLength);
                        receivedLength += data.length;
                    }
                }
            } catch (Exception e) {
                BleLog.e("ble data wrong!", e);
            }
        }

        // Runs once notifications are enabled. It tells the app the link is ready, then queues the
        // setup commands in order: the key handshake, the noise-cancellation key, the clock and
        // the OS type, each expecting a reply.
        @Override
        public void onNotifySuccess() {
            callback.onBlePrepared();
            // From protocol 21 on, the app key must be exactly 16 characters; it is encrypted and
            // sent. A missing key, a key of the wrong length or a failure to encrypt disconnects
            // with APP_KEY.
            if (getProtocolVersion() >= 21) {
                if (!TextUtils.isEmpty(appKey) && (appKey.length() == 16)) {
                    try {
                        byte[] encrypted = Auth.encrypt(appKey.getBytes());
                        // The buffer holds the 12-byte "*APP#appkey#" prefix, the encrypted bytes
                        // and one trailing '#', hence 13 plus the payload length.
                        ByteBuffer buffer = ByteBuffer.allocate(13 + encrypted.length);
                        buffer.put("*APP#appkey#".getBytes()).put(encrypted).put("#".getBytes());
                        enqueueCommand("appkey", buffer.array(), true, 500);
                    } catch (Exception e) {
                        bleManager.disconnect(device);
                        callback.onBleFailed(ErrorType.APP_KEY);
                        BleLog.e("App key is error!");
                    }
                } else {
                    bleManager.disconnect(device);
                    callback.onBleFailed(ErrorType.APP_KEY);
                    BleLog.e("App key is wrong!");
                }
            } else {
                try {
                    // Older devices get a 16-byte SDK key from Auth.init instead. It is kept in
                    // authKey so the sdkkey reply can be checked; a key of any other size is only
                    // logged and nothing is sent.
                    byte[] appKey = Auth.init();
                    if ((appKey != null) && (appKey.length == 16)) {
                        System.arraycopy(appKey, 0, authKey, 0, appKey.length);
                        ByteBuffer buffer = ByteBuffer.allocate(13 + appKey.length);
                        buffer.put("*APP#sdkkey#".getBytes()).put(appKey).put("#".getBytes());
                        enqueueCommand("sdkkey", buffer.array(), true, 500);
                    } else {
                        BleLog.w("SDK key is wrong!");
                    }
                } catch (Exception e) {
                    BleLog.e("SDK key is lost!");
                }
            }
            // Devices of type 1, or with ability 27, get the noise key unless a cipher key is
            // already loaded.
            if (device.getDeviceType() == 1 || device.hasAbility(27)) {
                if (NoiseCancellation.hasCipherKey()) {
                    BleLog.pi("Noise cancellation has loaded");
                } else {
                    try {
                        byte[] key = NoiseCancellation.init();
                        if ((key != null) && (key.length == 16)) {
                            sendNoiseKey(key);
                        } else {
                            BleLog.w("Noise cancellation is wrong!");
                        }
                        // The local cipher key is cleared after the key is queued; the algkey
                        // reply handler then installs the key the device sends back.
                        NoiseCancellation.setCipherKey(null);
                    } catch (Exception e) {
                        BleLog.e("Noise cancellation is lost!");
                    }
                }
            }
            if (device.getDeviceType() == 1 || device.hasAbility(25)) {
                // The clock goes out as whole seconds since the Unix epoch, in the form
                // "*APP#rtc#<seconds>#".
                long now = System.currentTimeMillis() / 1000;
                String command = "*APP#rtc#" + now + "#";
                enqueueCommand("rtc", command.getBytes(), true, 500);
            }
            if (getProtocolVersion() >= 17) {
                // The OS type value sent is always 0.
                enqueueCommand("ostype", "*APP#ostype#0#".getBytes(), true, 500);
            }
        }

        // No reply can arrive without notifications, so the link is dropped and a NOTIFY failure
        // is reported.
        @Override
        public void onNotifyFailure(BleException exception) {
            BleLog.w("onNotifyFailure : " + exception);
            bleManager.disconnect(device);
            callback.onBleFailed(ErrorType.NOTIFY);
        }
    };
    /**
     * Write results are only logged here; nothing in this class reacts to a failed write.
     */
    public final BleWriteCallback writeCallback = new BleWriteCallback() {
        @Override
        public void onWriteFailure(BleException exception) {
            BleLog.e("onWriteFailure : " + exception);
        }

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
        }
    };

    /**
     * Boot-image update. If the file has no header, startOta builds one from the device and
     * bootVersion.
     */
    public void otaUpdate(File file, String bootVersion, int mode, PelbeDexBleOTACallback callback) {
        startOta(false, true, false, file, false, bootVersion, mode, callback);
    }

    /**
     * The fast variant needs ability 16. Without it the method only logs and returns, without
     * calling the callback.
     */
    public void otaUpdateFast(File file, String bootVersion, int mode, PelbeDexBleOTACallback callback) {
        if (!device.hasAbility(16)) {
            BleLog.w("otaUpdateFast only supported by devices with fast ota capability!");
            return;
        }
        startOta(true, true, false, file, false, bootVersion, mode, callback);
    }

    /**
     * Returns 0 when there is no device, so every version-gated feature is treated as unsupported.
     */
    public final int getProtocolVersion() {
        return device != null ? device.getProtocolVersion() : 0;
    }

    /**
     * Copies data into buffer at offset, doubling the buffer's size when it is too small but never
     * growing it past total. For example, a 100-byte buffer at offset 100 with 50 bytes of data
     * and total 320 needs 150 bytes and grows to min(320, max(150, 200)) = 200. Callers must store
     * the returned array and only call this when offset plus data length does not exceed total.
     */
    private static byte[] appendFrame(byte[] buffer, int offset, byte[] data, int total) {
        int required = offset + data.length;
        if (buffer.length < required) {
            buffer = Arrays.copyOf(buffer, Math.min(total, Math.max(required, buffer.length * 2)));
        }
        System.arraycopy(data, 0, buffer, offset, data.length);
        return buffer;
    }

    public final PelbeDexNetworkCallback getNetworkCallback() {
        return networkCallback;
    }

    public PelbeDexNetworkCallback networkCallback;

    /**
     * Child constructor. It shares the parent's app key, callback, BLE manager, OTA updater and
     * task queue, but gets its own FilesReceiver. Its GATT fields stay unset unless connect() runs
     * on it.
     */
    public PelbeDexBleBluetooth(PelbeDexBleDevice device, PelbeDexBleBluetooth PelbeDexBleBluetooth) {
        this.device = device;
        this.appKey = PelbeDexBleBluetooth.appKey;
        this.callback = PelbeDexBleBluetooth.callback;
        this.bleManager = PelbeDexBleBluetooth.bleManager;
        this.otaUpdater = PelbeDexBleBluetooth.otaUpdater;
        this.filesReceiver = new FilesReceiver(this);
        this.taskManager = PelbeDexBleBluetooth.taskManager;
    }

    /**
     * Top-level constructor. The task queue posts on this instance's main-looper handler and
     * reports failed commands through reportCommandFailure.
     */
    public PelbeDexBleBluetooth(PelbeDexBleDevice device, String appKey, PelbeDexBleCallback callback) {
        this.device = device;
        this.appKey = appKey;
        this.callback = callback;
        this.bleManager = BleManager.getInstance();
        this.otaUpdater = new OTAUpdate(this);
        this.filesReceiver = new FilesReceiver(this);
        this.taskManager = new BleCommandTaskManager(handler, this::reportCommandFailure);
    }

    public final FilesReceiver getFilesReceiver() {
        return filesReceiver;
    }

    /**
     * Maps a failed command to its consequence. A failed noise key reports NOISE_CANCELLATION; a
     * failed app key disconnects and reports APP_KEY; a failed SDK key arms the handler's
     * disconnect after 10000 ms; any other command goes to onCommandFailed.
     */
    public final void reportCommandFailure(String command) {
        switch (command) {
            case "algkey":
                callback.onBleFailed(ErrorType.NOISE_CANCELLATION);
                break;
            case "appkey":
                bleManager.disconnect(device);
                callback.onBleFailed(ErrorType.APP_KEY);
                break;
            case "sdkkey":
                handler.sendEmptyMessageDelayed(1, 10000);
                break;
            default:
                callback.onCommandFailed(command);
                break;
        }
        BleLog.w("command " + command + " failed");
    }

    /**
     * Wraps raw bytes in a queued task whose execution writes them to the write characteristic.
     * The command name is the key a reply must report through notifyReceived. Commands expecting a
     * reply pass 3 as the task's third argument, others pass 0; delayTimeMs is passed through
     * unchanged.
     */
    public void enqueueCommand(String command, byte[] data, boolean needResponse, int delayTimeMs) {
        taskManager.addTask(new BleCommandTask(command, data, needResponse ? 3 : 0, delayTimeMs) {

            @Override
            public void executeCommand() {
                writeData(data);
            }

        });
    }

    /**
     * Does nothing when the manager holds no GATT for the device.
     */
    public final void setConnectionPriority(boolean edr) {
        BluetoothGatt gatt = bleManager.getBluetoothGatt(device);
        if (gatt != null) {
            if (edr) {
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                if (bleManager.getBluetoothAdapter().isLe2MPhySupported()) {
                    gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
                }
            } else {
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
            }
        }
    }

    /**
     * Frames a command for the child the same way the device wraps child traffic: "*APP#child#<"
     * plus the payload plus ">#". A 3-byte payload becomes 12 + 3 + 2 = 17 bytes.
     */
    public static byte[] wrapChildData(byte[] data) {
        byte[] prefix = "*APP#child#<".getBytes();
        byte[] postfix = ">#".getBytes();
        byte[] wrapped = new byte[data.length + prefix.length + postfix.length];
        System.arraycopy(prefix, 0, wrapped, 0, prefix.length);
        System.arraycopy(data, 0, wrapped, prefix.length, data.length);
        System.arraycopy(postfix, 0, wrapped, prefix.length + data.length, postfix.length);
        return wrapped;
    }

    /**
     * Validates the file, header, version and device identity, reporting the first problem through
     * callback.onFail, then hands the update to OTAUpdate. With forChild, the header is checked
     * against the child device, but the updater receives the parent device together with the flag.
     */
    public final void startOta(boolean fast, boolean forBoot, boolean forChild, File file, boolean ignoreDeviceCode, String bootVersion, int mode, PelbeDexBleOTACallback callback) {
        if ((file != null) && file.exists()) {
            PelbeDexBleDevice device = this.device;
            if (forChild) {
                device = this.device.getChildDevice();
            }
            // parseHead gives null when the file has no usable header; only boot updates may go on
            // without one.
            OTAUpdate.OTAHead head = OTAUpdate.parseHead(file);
            if (forBoot) {
                if (head == null) {
                    // boot update without a header: build one from the device
                    head = new OTAUpdate.OTAHead();
                    head.deviceCode = device.getDeviceCode();
                    head.idMark = device.getIdMark();
                    head.sku = device.getSKU();
                    head.firmwareVersion = bootVersion;
                    head.type = 0;
                }
            } else if (head == null) {
                BleLog.e("ota file format is wrong!");
                if (callback != null) {
                    callback.onFail(new OTAException(OTAException.OTAExceptionType.FILE_WRONG_FORMAT, "ota file format is wrong!"));
                }
                return;
            }
            if (TextUtils.isEmpty(head.getFirmwareVersion())) {
                BleLog.e("version can not be Null!");
                if (callback != null) {
                    callback.onFail(new OTAException(OTAException.OTAExceptionType.VERSION_WRONG_FORMAT, "version can not be Null!"));
                }
                return;
            }
            // The version must be three single digits separated by dots. "1.2.3" passes, "1.10.0"
            // fails on field length and "1.a.3" fails parsing.
            String[] fields = head.getFirmwareVersion().split("\\.");
            if (fields.length == 3) {
                if ((fields[0].length() == 1) && (fields[1].length() == 1) && (fields[2].length() == 1)) {
                    try {
                        Integer.parseInt(fields[0]);
                        Integer.parseInt(fields[1]);
                        Integer.parseInt(fields[2]);
                    } catch (NumberFormatException e) {
                        BleLog.e("version must be digital number!", e);
                        if (callback != null) {
                            callback.onFail(new OTAException(OTAException.OTAExceptionType.VERSION_WRONG_FORMAT, "version must be digital number!"));
                        }
                        return;
                    }
                } else {
                    BleLog.e("version format is wrong!");
                    if (callback != null) {
                        callback.onFail(new OTAException(OTAException.OTAExceptionType.VERSION_WRONG_FORMAT, "version format is wrong!"));
                    }
                    return;
                }
            } else {
                BleLog.e("version format is wrong!");
                if (callback != null) {
                    callback.onFail(new OTAException(OTAException.OTAExceptionType.VERSION_WRONG_FORMAT, "version format is wrong!"));
                }
                return;
            }
            if (device != null) {
                // From protocol 21 on, unless ignoreDeviceCode is set, the device code, id mark
                // and SKU must all match. In the other cases only the device code is compared.
                if ((device.getProtocolVersion() >= 21) && !ignoreDeviceCode) {
                    if (!head.getDeviceCode().equals(device.getDeviceCode())) {
                        BleLog.e("device code is not match!");
                        if (callback != null) {
                            callback.onFail(new OTAException(OTAException.OTAExceptionType.DEVICE_CODE_NOT_MATCH, "device code is not match!"));
                        }
                        return;
                    }
                    if (!head.getIdMark().equals(device.getIdMark())) {
                        BleLog.e("idMark is not match!");
                        if (callback != null) {
                            callback.onFail(new OTAException(OTAException.OTAExceptionType.ID_MARK_NOT_MATCH, "idMark is not match!"));
                        }
                        return;
                    }
                    if (!head.getSku().equals(device.getSKU())) {
                        BleLog.e("sku is not match!");
                        if (callback != null) {
                            callback.onFail(new OTAException(OTAException.OTAExceptionType.SKU_NOT_MATCH, "sku is not match!"));
                        }
                        return;
                    }
                } else {
                    if (!head.getDeviceCode().equals(device.getDeviceCode())) {
                        BleLog.e("device code is not match!");
                        if (callback != null) {
                            callback.onFail(new OTAException(OTAException.OTAExceptionType.DEVICE_CODE_NOT_MATCH, "device code is not match!"));
                        }
                        return;
                    }
                }
                // A null callback, or a download in progress, stops here without any callback.
                // Otherwise the link is switched to high priority before the update starts.
                if (callback != null) {
                    if (filesReceiver.hasPendingFiles()) {
                        BleLog.w("not allowed to ota when downloading files");
                        return;
                    }
                    setConnectionPriority(true);
                    otaUpdater.update(PelbeDexBleBluetooth.this.device, otaService, otaCharacteristic, otaReplyCharacteristic, fast, forChild, file, head, mode, callback);
                } else {
                    Logger2.log("PelbeDexBleOTACallback can not be Null!");
                }
            } else {
                BleLog.e("device is not connected!");
                if (callback != null) {
                    callback.onFail(new OTAException(OTAException.OTAExceptionType.DEVICE_LOST, "device is not connected!"));
                }
            }
        } else {
            BleLog.e("ota file is lost!");
            if (callback != null) {
                callback.onFail(new OTAException(OTAException.OTAExceptionType.FILE_LOST, "ota file is lost!"));
            }
        }
    }

    /**
     * Uses the same layout as the appkey command: a 12-byte prefix, the 16 key bytes and a '#', 29
     * bytes in all. A key of any other size is only logged.
     */
    public final void sendNoiseKey(byte[] key) {
        if (key.length == 16) {
            ByteBuffer buffer = ByteBuffer.allocate(13 + key.length);
            buffer.put("*APP#algkey#".getBytes()).put(key).put("#".getBytes());
            enqueueCommand("algkey", buffer.array(), true, 500);
        } else {
            Logger2.log("param is wrong!");
        }
    }

    /**
     * Sends 1 to bind and 0 to release; the bound branch of the parser handles the reply.
     */
    public void boundDevice(boolean bound) {
        enqueueCommand("bound", ("*APP#bound#" + (bound ? 1 : 0) + "#").getBytes(), true, 500);
    }

    /**
     * Writes straight to the write characteristic, bypassing the queue. playOpus calls it
     * directly; the other commands reach it through queued tasks.
     */
    public void writeData(byte[] data) {
        bleManager.write(device, primaryService.getUuid().toString(), writeCharacteristic.getUuid().toString(), data, writeCallback);
    }

    /**
     * Connects through BleManager and drives the rest of the setup from its callbacks.
     * noElectricDevice is the device reported back to connectCallback.
     */
    public BluetoothGatt connect(final PelbeDexBleDevice noElectricDevice, final PelbeDexBleConnectCallback connectCallback) {
        return bleManager.connect(noElectricDevice, new BleGattCallback() {

            @Override
            public void onStartConnect() {
                connectCallback.onStartConnect(noElectricDevice);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                PelbeDexBleManager.getInstance().getPelbeDexBleBluetoothController().removeConnectingBle(PelbeDexBleBluetooth.this);
                connectCallback.onConnectFail((PelbeDexBleDevice) bleDevice, exception);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Each service and characteristic is matched against fixed UUIDs. Characteristics
                // are searched in every service, so a match is kept whichever service it belongs
                // to.
                List<BluetoothGattService> services = bleManager.getBluetoothGattServices(bleDevice);
                for (BluetoothGattService service : services) {
                    if ("06068d0c-6b97-11ef-b864-0240ac120002".equalsIgnoreCase(service.getUuid().toString())) {
                        primaryService = service;
                    } else if ("0000180f-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(service.getUuid().toString())) {
                        batteryService = service;
                    } else if ("00239a6f-c616-89bb-3374-f05af588a7b3".equalsIgnoreCase(service.getUuid().toString())) {
                        otaService = service;
                    }
                    List<BluetoothGattCharacteristic> characteristics = bleManager.getBluetoothGattCharacteristics(service);
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        if ("06068d1c-6b97-11ef-b864-0241ac120002".equalsIgnoreCase(characteristic.getUuid().toString())) {
                            writeCharacteristic = characteristic;
                        } else if ("06068d2c-6b97-11ef-b864-0242ac120002".equalsIgnoreCase(characteristic.getUuid().toString())) {
                            notifyCharacteristic = characteristic;
                        } else if ("06068d3c-6b97-11ef-b864-0243ac120002".equalsIgnoreCase(characteristic.getUuid().toString())) {
                            readCharacteristic = characteristic;
                        } else if ("00002a19-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(characteristic.getUuid().toString())) {
                            batteryCharacteristic = characteristic;
                        } else if ("00239a7f-c616-89bb-3374-f15af588a7b3".equalsIgnoreCase(characteristic.getUuid().toString())) {
                            otaCharacteristic = characteristic;
                        } else if ("00239a8f-c616-89bb-3374-f25af588a7b3".equalsIgnoreCase(characteristic.getUuid().toString())) {
                            otaReplyCharacteristic = characteristic;
                        }
                    }
                }
                // The primary, battery and OTA groups are all required. If any member is missing,
                // the link is dropped and a NOTIFY failure is reported before the MTU step.
                boolean ok = true;
                if ((primaryService == null) || (notifyCharacteristic == null) || (writeCharacteristic == null) || (readCharacteristic == null)) {
                    ok = false;
                    BleLog.w("primary service or characteristic lost");
                }
                if ((batteryService == null) || (batteryCharacteristic == null)) {
                    ok = false;
                    BleLog.w("battery service or characteristic lost");
                }
                if ((otaService == null) || (otaReplyCharacteristic == null) || (otaCharacteristic == null)) {
                    ok = false;
                    BleLog.w("OTA service or characteristic lost");
                }
                if (!ok) {
                    bleManager.disconnect(device);
                    callback.onBleFailed(ErrorType.NOTIFY);
                    return;
                }
                // Notifications are enabled only after the MTU request completes. At that point
                // this instance moves from the connecting list to the connected registry, and only
                // then is connectCallback told of success.
                PelbeDexBleMtuCallback mtuCallback = new PelbeDexBleMtuCallback() {
                    @Override
                    public void onMtuChanged(int mtu) {
                        if ((primaryService != null) && (notifyCharacteristic != null)) {
                            BleLog.i("primary service notify");
                            bleManager.notify(device, primaryService.getUuid().toString(), notifyCharacteristic.getUuid().toString(), notifyCallback);
                            PelbeDexBleManager.getInstance().getPelbeDexBleBluetoothController().removeConnectingBle(PelbeDexBleBluetooth.this);
                            PelbeDexBleManager.getInstance().getPelbeDexBleBluetoothController().addBleBluetooth(PelbeDexBleBluetooth.this);
                        }
                        connectCallback.onConnectSuccess((PelbeDexBleDevice) bleDevice, gatt, status);
                    }

                    // A failed MTU request drops the link with an MTU error, and connectCallback
                    // never hears of success.
                    @Override
                    public void onFailure(BleException exception) {
                        bleManager.disconnect(bleDevice);
                        callback.onBleFailed(ErrorType.MTU);
                    }
                };
                // Queued like any other command, so the MTU request waits behind earlier tasks.
                taskManager.addTask(new MtuCommand(mtuCallback));
            }

            // Removes this instance from both lists and, for child-parent devices (ability 21),
            // also removes the child's controller. It then clears the queued tasks so none runs
            // against the lost link.
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                PelbeDexBleManager.getInstance().getPelbeDexBleBluetoothController().removeBleBluetooth(PelbeDexBleBluetooth.this);
                PelbeDexBleManager.getInstance().getPelbeDexBleBluetoothController().removeConnectingBle(PelbeDexBleBluetooth.this);
                if (PelbeDexBleBluetooth.this.device.hasAbility(21)) {
                    PelbeDexBleBluetooth childBluetooth = PelbeDexBleManager.getInstance().getPelbeDexBleBluetoothController().getBleBluetooth(PelbeDexBleBluetooth.this.device.getChildDevice());
                    PelbeDexBleManager.getInstance().getPelbeDexBleBluetoothController().removeBleBluetooth(childBluetooth);
                }
                connectCallback.onDisConnected(isActiveDisConnected, noElectricDevice, gatt, status);
                taskManager.clearTasks();
            }

        });
    }

    /**
     * Queues an MTU request (the firmware update's); the flag is the update's and changes nothing
     * here.
     */
    public void requestMtu(PelbeDexBleMtuCallback mtuCallback, boolean flag) {
        taskManager.addTask(new MtuCommand(mtuCallback));
    }

    /**
     * Command task that requests an MTU change and reports it to the given callback.
     */
    public class MtuCommand extends BleCommandTask {
        private final PelbeDexBleMtuCallback mtuCallback;

        public MtuCommand(PelbeDexBleMtuCallback mtuCallback) {
            // The task key is "mtu", with no payload and 2 as the third argument; executeCommand
            // calls setMtu instead of writing.
            super("mtu", null, 2, 500);
            this.mtuCallback = mtuCallback;
        }

        @Override
        public void executeCommand() {
            bleManager.setMtu(device, mtuCallback);
        }
    }

    public void custom(String command, String value) {
        if (TextUtils.isEmpty(command)) {
            Logger2.log("custom command is null!");
            return;
        }
        String base = "*APP#custom#" + command + "#";
        // An empty value leaves out the value field: "*APP#custom#led#" rather than
        // "*APP#custom#led#on#".
        String full = !TextUtils.isEmpty(value) ? base + value + "#" : base;
        enqueueCommand("custom#" + command, full.getBytes(), true, 500);
    }

    /**
     * @param opusData     music data
     * @param frameLength  how length to split opusData to any frames
     * @param opusDataSize music data length
     */
    public void playOpus(byte[] opusData, int frameLength, int opusDataSize) {
        // opusData must be exactly opusDataSize bytes and a whole number of frames. For example,
        // 960 bytes with frameLength 320 is accepted, while frameLength 300 is rejected.
        if ((opusData == null) || (opusData.length != opusDataSize) || (frameLength > opusDataSize) || ((opusDataSize % frameLength) != 0)) {
            Logger2.log("param is wrong!");
            return;
        }
        // The header and the whole payload go out in one write, outside the queue and without
        // waiting for a reply.
        String head = "*APP#stream#" + opusDataSize + "#" + frameLength + "#";
        ByteBuffer buffer = ByteBuffer.allocate(head.length() + opusDataSize);
        buffer.put(head.getBytes()).put(opusData);
        writeData(buffer.array());
    }

    /**
     * @param value 0/1
     */
    public void switchAIMode(int value) {
        if ((value != 0) && (value != 1)) {
            Logger2.log("param is wrong!");
            return;
        }
        // AI, like find and active, is sent without expecting a reply.
        enqueueCommand("AI", ("*APP#AI#" + value + "#").getBytes(), false, 500);
    }

    /**
     * @param value 0/1
     */
    public void setPlay(int value) {
        if ((value != 0) && (value != 1)) {
            Logger2.log("param is wrong!");
            return;
        }
        enqueueCommand("play", ("*APP#play#" + value + "#").getBytes(), true, 500);
    }

    /**
     * @param value 0~100
     */
    public void setVolume(int value) {
        if ((value < 0) || (value > 100)) {
            Logger2.log("param is wrong!");
            return;
        }
        enqueueCommand("volume", ("*APP#volume#" + value + "#").getBytes(), true, 500);
    }

    /**
     * @param value 0~2
     */
    public void setANC(int value) {
        if ((value < 0) || (value > 2)) {
            Logger2.log("param is wrong!");
            return;
        }
        enqueueCommand("anc", ("*APP#anc#" + value + "#").getBytes(), true, 500);
    }

    /**
     * @param value 0~8
     */
    public void setEQ(int value) {
        if ((value < 0) || (value > 8)) {
            Logger2.log("param is wrong!");
            return;
        }
        enqueueCommand("eq", ("*APP#eq#" + value + "#").getBytes(), true, 500);
    }

    /**
     * @param key      0~5
     * @param function 0~5
     */
    public void setButtonFunction(int key, int function) {
        if ((key < 0) || (key > 5)) {
            Logger2.log("param is wrong!");
            return;
        }
        if ((function < 0) || (function > 5)) {
            Logger2.log("param is wrong!");
            return;
        }
        enqueueCommand("button", ("*APP#button#" + key + "#" + function + "#").getBytes(), true, 500);
    }

    /**
     * @param minutes 1~36000
     */
    public void setOffTime(int minutes) {
        // Zero and negative values are rejected; the valid range is 1 to 36000 minutes.
        if ((minutes <= 0) || (minutes > 36000)) {
            Logger2.log("param is wrong!");
            return;
        }
        enqueueCommand("offtime", ("*APP#offtime#" + minutes + "#").getBytes(), true, 500);
    }

    /**
     * @param flag 0~3
     */
    public void find(int flag) {
        if ((flag < 0) || (flag > 3)) {
            Logger2.log("param is wrong!");
            return;
        }
        enqueueCommand("find", ("*APP#find#" + flag + "#").getBytes(), false, 500);
    }

    public void factoryMode() {
        // Factory reset, like format, delete, listing, record types 1 and 3 and OTA, is refused
        // while files are downloading.
        if (filesReceiver.hasPendingFiles()) {
            BleLog.w("not allowed to enter factory mode when downloading files");
            return;
        }
        enqueueCommand("default", "*APP#default#".getBytes(), true, 500);
    }

    /**
     * @param authId     24Bytes
     * @param earMac     12Bytes
     * @param caseMac    12Bytes
     * @param headerLSN1 16Bytes
     */
    public void pairDevice(String authId, String earMac, String caseMac, String headerLSN1) {
        // Lengths are checked in bytes of the default charset, so a non-ASCII character can count
        // as more than one byte.
        if (TextUtils.isEmpty(authId) || authId.getBytes().length != 24) {
            Logger2.log("auth sn must be 24 bytes!");
            return;
        }
        if (TextUtils.isEmpty(earMac) || earMac.getBytes().length != 12) {
            Logger2.log("earphone mac must be 12 bytes!");
            return;
        }
        if (TextUtils.isEmpty(caseMac) || caseMac.getBytes().length != 12) {
            Logger2.log("case mac must be 12 bytes!");
            return;
        }
        if (TextUtils.isEmpty(headerLSN1) || headerLSN1.getBytes().length != 16) {
            Logger2.log("label sn must be 16 bytes!");
            return;
        }
        String command = "*APP#devpair#" + authId + "#" + earMac + "#" + caseMac + "#" + headerLSN1 + "#";
        enqueueCommand("devpair", command.getBytes(), true, 500);
    }

    public void unpairDevice() {
        enqueueCommand("devunpair", "*APP#devunpair#".getBytes(), true, 500);
    }

    public void unboundDevice(boolean all, boolean sync) {
        // Unbinding needs protocol 17; the all and sync flags each go out as 1 or 0.
        if (getProtocolVersion() < 17) {
            BleLog.w("unboundDevice requires protocol version >= 17");
            return;
        }
        String command = "*APP#unbound#" + (all ? 1 : 0) + "#" + (sync ? 1 : 0) + "#";
        enqueueCommand("unbound", command.getBytes(), true, 500);
    }

    /**
     * @param type   0~3
     * @param action 0, 1 or 2
     * @param option 0~2
     */
    public void record(int type, int action, int option) {
        // Capability checks run before the range checks: action 2 needs ability 24, and types 2
        // and 3 need ability 17.
        if ((action == 2) && !device.hasAbility(24)) {
            BleLog.w("media record only supported by devices with media record capability!");
            return;
        }
        if ((type == 2) || (type == 3)) {
            if (!device.hasAbility(17)) {
                BleLog.w("pause/resume record only supported by devices with pause/resume record capability!");
                return;
            }
        }
        if ((type < 0) || (type > 3)) {
            Logger2.log("param is wrong!");
            return;
        }
        if ((action != 0) && (action != 1) && (action != 2)) {
            Logger2.log("param is wrong!");
            return;
        }
        if ((option < 0) || (option > 2)) {
            Logger2.log("param is wrong!");
            return;
        }
        // For example, type 1, action 0 and option 2 give "*APP#record#1#0#2#".
        String command = "*APP#record#" + type + "#" + action + "#";
        command += option + "#";
        // Types 1 and 3 first queue an MTU request and enqueue the record command only when that
        // request succeeds. If the MTU request fails, the record command is never sent.
        if (type == 1 || type == 3) {
            if (filesReceiver.hasPendingFiles()) {
                BleLog.w("not allowed to record when downloading files");
                return;
            }
            String finalCommand = command;
            PelbeDexBleMtuCallback mtuCallback = new PelbeDexBleMtuCallback() {
                @Override
                public void onMtuChanged(int mtu) {
                    enqueueCommand("record", finalCommand.getBytes(), true, 500);
                }

                @Override
                public void onFailure(BleException exception) {
                }
            };
            taskManager.addTask(new MtuCommand(mtuCallback));
        } else {
            enqueueCommand("record", command.getBytes(), true, 500);
        }
    }

    public void flashNote(int position) {
        if (!device.hasAbility(19)) {
            BleLog.w("flashNote only supported by devices with flash note capability!");
            return;
        }
        // Only positions 0 and 1 are valid, checked after the ability 19 check.
        if (position < 0 || position > 1) {
            Logger2.log("param is wrong!");
            return;
        }
        enqueueCommand("flashnote", ("*APP#flashnote#" + position + "#").getBytes(), true, 500);
    }

    public void recordMark() {
        // Needs ability 18; without it the method only logs.
        if (!device.hasAbility(18)) {
            BleLog.w("recordMark only supported by devices with record mark capability!");
            return;
        }
        enqueueCommand("recmark", "*APP#recmark#".getBytes(), true, 500);
    }

    public void deleteRecordFile(int type, String list) {
        if (TextUtils.isEmpty(list)) {
            Logger2.log("fileName is null!");
            return;
        }
        if (filesReceiver.hasPendingFiles()) {
            BleLog.w("not allowed to delete when downloading files");
            return;
        }
        String command = "*APP#delfile#" + type + "#" + list + "#";
        // Over wifi, the command is sent at once through the wifi client, and message 8, carrying
        // the type and list, is posted to fire after 3000 ms. Over BLE it is queued with a 1000 ms
        // delay argument.
        if (filesReceiver.useWifi) {
            // over wifi: send directly and arm a timeout message
            Message message = filesReceiver.handler.obtainMessage();
            message.what = 8;
            message.arg1 = type;
            message.obj = list;
            filesReceiver.handler.sendMessageDelayed(message, 3000);
            filesReceiver.wifiClient.sendCommand(command, false);
            return;
        }
        filesReceiver.bluetooth.enqueueCommand("delfile", command.getBytes(), true, 1000);
    }

    /**
     * @see com.pelbedex.ble.data.PelbeDexDownloadFile
     */
    public void downloadRecordFiles(List<PelbeDexDownloadFile> files, boolean deleteAfterDownload, boolean enableWifi) {
        if ((files == null) || files.isEmpty()) {
            Logger2.log("files is null!");
            return;
        }
        if (filesReceiver.hasPendingFiles()) {
            BleLog.w("not allowed to download when downloading files");
            return;
        }
        // The receiver's download state is reset while holding its lock.
        synchronized (filesReceiver.lock) {
            // A download needs the non-empty file list that a previous getFilesList filled;
            // otherwise FILE_NOT_EXIST is reported.
            if (!filesReceiver.fileList.isEmpty()) {
                filesReceiver.useWifi = enableWifi;
                filesReceiver.stopped = false;
                filesReceiver.isDelete = deleteAfterDownload;
                filesReceiver.downloadList.clear();
                filesReceiver.downloadList.addAll(files);
                filesReceiver.finishedList.clear();
                filesReceiver.downloadPacketIndex = 1;
                // Packet numbering restarts at 1. The first file that findExistingFileIndex
                // accepts, searching from index 0, becomes the current file.
                filesReceiver.downloadIndex = filesReceiver.findExistingFileIndex(0);
                if (filesReceiver.isDownloadIndexValid(filesReceiver.downloadIndex)) {
                    if (!filesReceiver.useWifi) {
                        filesReceiver.bluetooth.setConnectionPriority(true);
                    }
                    // Over wifi, devices with ability 22 start through sendFileControl; in every
                    // other case the first opus file is requested through sendOpusFileRequest. A
                    // BLE download raises the link priority first.
                    if (filesReceiver.useWifi && filesReceiver.bluetooth.hasAbility(22)) {
                        filesReceiver.sendFileControl(false, 0, filesReceiver.downloadList.get(filesReceiver.downloadIndex).getSn(), filesReceiver.downloadPacketIndex,
                                filesReceiver.downloadList.get(filesReceiver.downloadIndex).getOffset());
                    } else {
                        filesReceiver.sendOpusFileRequest(0, filesReceiver.downloadList.get(filesReceiver.downloadIndex).getSn(), filesReceiver.downloadPacketIndex,
                                filesReceiver.downloadList.get(filesReceiver.downloadIndex).getOffset());
                    }
                } else {
                    BleLog.w("downloaded files is not exist");
                    filesReceiver.notifyException(FilesReceiverException.FilesExceptionType.FILE_NOT_EXIST, "downloaded files is not exist");
                }
                return;
            }
            filesReceiver.notifyException(FilesReceiverException.FilesExceptionType.FILE_NOT_EXIST, "No downloadable files on the device");
        }
    }

    public boolean reconnectWifi() {
        return filesReceiver.wifiClient.reconnect();
    }

    public boolean onConnectedWifi(Network network, String ssid, int security, String password, int hidden) {
        return filesReceiver.wifiClient.onConnected(network, ssid, security, password, hidden);
    }

    /**
     * @param open true:open, false:close
     */
    public void switchWifi(boolean open, boolean reopenWifi) {
        if (filesReceiver == null) {
            BleLog.pi("switchWifi : No record files available");
            return;
        }
        String command = "*APP#wifi#" + (open ? 1 : 0) + "#";
        // Opening marks the receiver as using wifi, starts its client, resets the packet index and
        // download list, cancels messages 1, 2 and 3 and re-arms 3 to fire after 2000 ms. It then
        // reports OPENING and queues the wifi command. Closing is delegated to stopWifi.
        if (open) {
            filesReceiver.wifiRestart = reopenWifi;
            filesReceiver.useWifi = true;
            filesReceiver.wifiClient.start();
            filesReceiver.downloadPacketIndex = 1;
            filesReceiver.downloadList.clear();
            filesReceiver.handler.removeMessages(1);
            filesReceiver.handler.removeMessages(2);
            filesReceiver.handler.removeMessages(3);
            filesReceiver.handler.sendEmptyMessageDelayed(3, 2000);
            PelbeDexBleFilesCallback cb = filesReceiver.callback;
            if (cb != null) {
                cb.onWifiStatus(PelbeDexBleFilesCallback.WifiStatus.OPENING);
            }
            enqueueCommand("wifi", command.getBytes(), true, 1000);
            return;
        }
        filesReceiver.stopWifi(reopenWifi);
    }

    public void getFilesList() {
        if (filesReceiver.hasPendingFiles()) {
            BleLog.w("not allowed to get files list when downloading files");
            return;
        }
        // The list is fetched here only over BLE; while wifi is in use nothing is sent. Message 5
        // is re-armed to fire after 5000 ms.
        if (!filesReceiver.useWifi) {
            PelbeDexBleBluetooth bluetooth = filesReceiver.bluetooth;
            bluetooth.enqueueCommand("getlist", "*APP#getlist#".getBytes(), true, 500);
            filesReceiver.handler.removeMessages(5);
            filesReceiver.handler.sendEmptyMessageDelayed(5, 5000);
        }
    }

    public String getDeviceKey() {
        return device.getKey();
    }

    /**
     * Null-safe, unlike the direct device.hasAbility calls in other methods.
     */
    public boolean hasAbility(int ability) {
        if (device != null) {
            return device.hasAbility(ability);
        }
        return false;
    }

    /**
     * Application update: the file must carry a header, and ignoreDeviceCode relaxes the identity
     * check as described in startOta.
     */
    public void otaUpdate(File file, boolean ignoreDeviceCode, int mode, PelbeDexBleOTACallback callback) {
        startOta(false, false, false, file, ignoreDeviceCode, null, mode, callback);
    }

    public void otaUpdateFast(File file, boolean ignoreDeviceCode, int mode, PelbeDexBleOTACallback callback) {
        if (!device.hasAbility(16)) {
            BleLog.w("otaUpdateFast only supported by devices with fast ota capability!");
            return;
        }
        startOta(true, false, false, file, ignoreDeviceCode, null, mode, callback);
    }

    /**
     * @param mic   0 or 1
     * @param gainA 0~19
     * @param gainB 0~19
     */
    public void setMicGain(int mic, int gainA, int gainB) {
        if ((mic < 0) || (mic > 1)) {
            Logger2.log("param is wrong!");
            return;
        }
        if ((gainA < 0) || (gainA > 19)) {
            Logger2.log("param is wrong!");
            return;
        }
        if ((gainB < 0) || (gainB > 19)) {
            Logger2.log("param is wrong!");
            return;
        }
        // For example, mic 1 with gains 5 and 12 gives "*APP#micgain#1#5#12#".
        String command = "*APP#micgain#" + mic + "#";
        command += gainA;
        command += "#" + gainB + "#";
        enqueueCommand("micgain", command.getBytes(), true, 500);
    }

    /**
     * @param mic 0 or 1
     */
    public void queryMicGain(int mic) {
        if ((mic < 0) || (mic > 1)) {
            Logger2.log("param is wrong!");
            return;
        }
        // The query has its own key, cmicgain, which the cmicgain branch of the parser answers.
        enqueueCommand("cmicgain", ("*APP#cmicgain#" + mic + "#").getBytes(), true, 500);
    }

    public void queryVersion() {
        enqueueCommand("version", "*APP#version#".getBytes(), true, 500);
    }

    public void queryBattery() {
        enqueueCommand("battery", "*APP#battery#".getBytes(), true, 500);
    }

    public void queryCall() {
        enqueueCommand("call", "*APP#call#".getBytes(), true, 500);
    }

    public void querySwitch() {
        enqueueCommand("switch", "*APP#switch#".getBytes(), true, 500);
    }

    public void queryChargeStatus() {
        enqueueCommand("incharge", "*APP#incharge#".getBytes(), true, 500);
    }

    public void queryEdr() {
        enqueueCommand("edr", "*APP#edr#".getBytes(), true, 500);
    }

    public void queryAuthSN() {
        enqueueCommand("authsn", "*APP#authsn#".getBytes(), true, 500);
    }

    public void queryNetworkInfo() {
        // Network commands need ability 20; without it they only log.
        if (!device.hasAbility(20)) {
            BleLog.w("queryNetworkInfo only supported by devices with network capability!");
            return;
        }
        enqueueCommand("netinfo", "*APP#netinfo#".getBytes(), true, 500);
    }

    /**
     * get the network state
     */
    public void queryNetworkState() {
        if (!device.hasAbility(20)) {
            BleLog.w("queryNetworkState only supported by devices with network capability!");
            return;
        }
        enqueueCommand("netstate", "*APP#netstate#".getBytes(), true, 500);
    }

    /**
     * get network server information
     */
    public void queryNetworkServerInfo() {
        if (!device.hasAbility(20)) {
            BleLog.w("queryNetworkServerInfo only supported by devices with network capability!");
            return;
        }
        enqueueCommand("serquery", "*APP#serquery#".getBytes(), true, 500);
    }

    public void readDeviceInfo() {
        // Read task keyed "readdevinfo", with 1 as its third argument. It reads the read
        // characteristic instead of writing, and reports the task's completion itself when the
        // read succeeds.
        taskManager.addTask(new BleCommandTask("readdevinfo", null, 1, 500) {
            @Override
            public void executeCommand() {
                bleManager.read(PelbeDexBleBluetooth.this.device, primaryService.getUuid().toString(),
                        readCharacteristic.getUuid().toString(), new BleReadCallback() {
                    @Override
                    public void onReadFailure(BleException exception) {
                        BleLog.w("onReadFailure : " + exception);
                    }

                    @Override
                    public void onReadSuccess(byte[] data) {
                        try {
                            String info = new String(data);
                            // The value is comma-separated, and at least 7 fields are needed; the
                            // first seven are passed on. A shorter value is only logged, and the
                            // task is not reported as answered.
                            String[] fields = info.split(",");
                            if (fields.length >= 7) {
                                PelbeDexBleBluetooth.this.callback.onReadDeviceInfo(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6]);
                                PelbeDexBleBluetooth.this.taskManager.onNotificationReceived("readdevinfo");
                            }
                            BleLog.pi("readDeviceInfo : ".concat(info));
                        } catch (Exception e) {
                            BleLog.e("readDeviceInfo", e);
                        }
                    }
                });
            }
        });
    }

    /**
     * @param enable turn network on/off
     */
    public void switchNetwork(boolean enable) {
        if (!device.hasAbility(20)) {
            BleLog.w("switchNetwork only supported by devices with network capability!");
            return;
        }
        String command = "*APP#netctrl#" + (enable ? 1 : 0) + "#";
        enqueueCommand("netctrl", command.getBytes(), true, 500);
    }

    /**
     * @param krnReqInterval range: 1 to 86400
     */
    public void setNetworkServerInterval(int krnReqInterval) {
        if (!device.hasAbility(20)) {
            BleLog.w("setNetworkServerInterval only supported by devices with network capability!");
            return;
        }
        // The interval must be between 1 and 86400.
        if (krnReqInterval <= 0 || krnReqInterval > 86400) {
            Logger2.log("param is wrong!");
            return;
        }
        String command = "*APP#serintvlset#" + krnReqInterval + "#";
        enqueueCommand("serintvlset", command.getBytes(), true, 500);
    }

    /**
     * @param envId server region, must be >= 0
     * @param serId server type, must be >= 0
     */
    public void switchNetworkServer(int envId, int serId) {
        if (!device.hasAbility(20)) {
            BleLog.w("switchNetworkServer only supported by devices with network capability!");
            return;
        }
        if (envId < 0) {
            Logger2.log("server region must be >= 0!");
            return;
        }
        if (serId < 0) {
            Logger2.log("server type must be >= 0!");
            return;
        }
        String command = "*APP#serenvsw#" + envId + "#" + serId + "#";
        enqueueCommand("serenvsw", command.getBytes(), true, 500);
    }

    /**
     * @param envId  server region, must be >= 0
     * @param serId  server type, must be >= 0
     * @param domain The url to reach the server
     */
    public void setNetworkServerUrl(int envId, int serId, String domain) {
        if (!device.hasAbility(20)) {
            BleLog.w("setNetworkServerUrl only supported by devices with network capability!");
            return;
        }
        if (envId < 0) {
            Logger2.log("server region must be >= 0!");
            return;
        }
        if (serId < 0) {
            Logger2.log("server type must be >= 0!");
            return;
        }
        if (TextUtils.isEmpty(domain)) {
            Logger2.log("url is null!");
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("*APP#").append("serenvset").append("#");
        builder.append(envId).append("#");
        builder.append(serId).append("#");
        // The domain is Base64-encoded so that a '#' in it cannot end the field early.
        String base64 = Base64.getEncoder().encodeToString(domain.getBytes());
        builder.append(base64).append("#");
        enqueueCommand("serenvset", builder.toString().getBytes(), true, 500);
    }

    public void setBleName(String name) {
        // The limit is in bytes: 16 here, and 20 for the classic Bluetooth name below.
        if (!TextUtils.isEmpty(name) && name.getBytes().length <= 16) {
            enqueueCommand("blename", ("*APP#blename#" + name + "#").getBytes(), true, 500);
            return;
        }
        Logger2.log("param is wrong!");
    }

    public void setBluetoothName(String name) {
        if (!TextUtils.isEmpty(name) && name.getBytes().length <= 20) {
            enqueueCommand("btname", ("*APP#btname#" + name + "#").getBytes(), true, 500);
            return;
        }
        Logger2.log("param is wrong!");
    }

    public void setChildCallback(PelbeDexBleChildCallback childCallback) {
        // Only child-parent devices (ability 21) on protocol 23 or later accept a child callback.
        // Until one is set, child packets other than connstate are dropped.
        if (!device.hasAbility(21)) {
            BleLog.w("setChildCallback only supported by child-parent devices!");
            return;
        }
        if (getProtocolVersion() < 23) {
            BleLog.e("setChildCallback requires protocol version >= 23!");
            return;
        }
        this.childCallback = childCallback;
    }

    public void setFilesCallback(PelbeDexBleFilesCallback callback) {
        filesReceiver.setFilesCallback(callback);
    }

    /**
     * Without ability 20 the callback is not stored, so network replies are still reported to the
     * queue but never delivered.
     */
    public void setNetworkCallback(PelbeDexNetworkCallback networkCallback) {
        if (!device.hasAbility(20)) {
            BleLog.w("setNetworkCallback only supported by devices with network capability!");
            return;
        }
        this.networkCallback = networkCallback;
    }

    public void stopDownloadFiles() {
        BleLog.pi("stop download");
        filesReceiver.stopDownload(true);
    }

    public void stopOtaUpdate() {
        // Cancelling an OTA update needs protocol 23 or later.
        if (getProtocolVersion() < 23) {
            BleLog.e("stopOtaUpdate requires protocol version >= 23!");
            return;
        }
        otaUpdater.stopUpdate();
    }

    public void queryOffTime() {
        enqueueCommand("cofftime", "*APP#cofftime#".getBytes(), true, 500);
    }
    
    public void queryDeviceStorage() {
        enqueueCommand("mem", "*APP#mem#".getBytes(), true, 500);
    }
    
    public void queryEarPhoneBleStatus() {
        enqueueCommand("epblestat", "*APP#epblestat#".getBytes(), true, 500);
    }
    
    public void queryBleName() {
        enqueueCommand("cblename", "*APP#cblename#".getBytes(), true, 500);
    }
    
    public void queryBluetoothName() {
        enqueueCommand("cbtname", "*APP#cbtname#".getBytes(), true, 500);
    }

    public void formatDeviceStorage() {
        if (filesReceiver.hasPendingFiles()) {
            BleLog.w("not allowed to format when downloading files");
            return;
        }
        enqueueCommand("format", "*APP#format#".getBytes(), true, 500);
    }

    public void setActive() {
        // Sent without expecting a reply.
        enqueueCommand("active", "*APP#active#".getBytes(), false, 500);
    }
}
