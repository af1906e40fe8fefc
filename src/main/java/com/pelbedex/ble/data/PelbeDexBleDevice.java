/*
 * Builds a device record from BLE advertising data and holds the vendor fields decoded from it: a
 * device code, an id mark, a state byte, a 32-bit ability mask, a protocol version and, from
 * version 21, an SKU, an "NV" marker and a colour byte. convertDevice(BleDevice) walks the
 * length-type-data structures of a full scan record. convertDevice(BluetoothDevice, ...) reads the
 * same manufacturer fields at fixed offsets two bytes lower, as if given only the manufacturer
 * data. Both converters return null when the record fails their checks. hasAbility and hasState
 * test bits of the decoded values, requestState edits the state bits, and createChildDevice
 * decodes and caches one linked child device; all fields travel through a Parcel in one fixed
 * order.
 */
package com.pelbedex.ble.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelbedex.ble.utils.BleLog;

import java.util.Arrays;

/**
 * PelbeDexBleDevice: android ble device.
 */
public class PelbeDexBleDevice extends BleDevice {
    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<PelbeDexBleDevice> CREATOR = new Parcelable.Creator<PelbeDexBleDevice>() {
        @Override
        public PelbeDexBleDevice createFromParcel(Parcel source) {
            return new PelbeDexBleDevice(source);
        }

        @Override
        public PelbeDexBleDevice[] newArray(int size) {
            return new PelbeDexBleDevice[size];
        }
    };
    /**
     * Versions compared against the decoded protocolVersion; in this class 21 gates SKU, NV marker
     * and colour parsing, and 23 gates child devices.
     */
    public static final int PROTOCOL_VERSION_16 = 16;
    public static final int PROTOCOL_VERSION_17 = 17;
    public static final int PROTOCOL_VERSION_18 = 18;
    public static final int PROTOCOL_VERSION_19 = 19;
    public static final int PROTOCOL_VERSION_20 = 20;
    public static final int PROTOCOL_VERSION_21 = 21;
    public static final int PROTOCOL_VERSION_22 = 22;
    public static final int PROTOCOL_VERSION_23 = 23;
    public static final int PROTOCOL_VERSION_24 = 24;
    public static final int PROTOCOL_VERSION_25 = 25;
    /**
     * Bit positions in abilities tested by hasAbility, from 16 to 31; ABILITY_STORAGE uses bit 31,
     * the int's sign bit, which the non-zero test in hasAbility still handles.
     */
    public static final byte ABILITY_FAST_OTA = 16;
    public static final byte ABILITY_RECORD_PAUSE_RESUME = 17;
    public static final byte ABILITY_RECORD_MARK = 18;
    public static final byte ABILITY_FLASH_NOTE = 19;
    public static final byte ABILITY_NETWORK = 20;
    public static final byte ABILITY_CHILD_PARENT = 21;
    public static final byte ABILITY_WIFI_V2 = 22;
    public static final byte ABILITY_BUDS_1V1 = 23;
    public static final byte ABILITY_MEDIA_RECORD = 24;
    public static final byte ABILITY_RTC = 25;
    public static final byte ABILITY_BLUETOOTH = 26;
    public static final byte ABILITY_MEETING_NC = 27;
    public static final byte ABILITY_CALL_RECORD = 28;
    public static final byte ABILITY_MEETING_RECORD = 29;
    public static final byte ABILITY_WIFI = 30;
    public static final byte ABILITY_STORAGE = 31;
    /**
     * Values returned by getDeviceType for the device codes "601" to "607".
     */
    public static final int AI_BUDS = 0;
    public static final int AI_NOTES = 1;
    public static final int AI_CASE = 2;
    public static final int AI_PIN = 3;
    public static final int AI_WATCH = 4;
    public static final int AI_NOTE_V2 = 5;
    public static final int AI_KEYBOARD = 6;
    /**
     * Bit positions in the states byte used by hasState and requestState; bit 7 is the byte's sign
     * bit.
     */
    public static final byte STATE_BOUND = 6;
    public static final byte STATE_AI_MODE = 7;
    /**
     * Raw state bits tested by hasState; each converter fills it from the record before returning
     * a device.
     */
    public byte states;                // 各种状态，如已绑定等
    /**
     * Four record bytes combined big-endian into one mask; stays 0 when the record is too short to
     * hold them.
     */
    public int abilities;              // 各种能力
    /**
     * 0 when the record has no version byte, which also skips all version-21 parsing.
     */
    public int protocolVersion;
    public String idMark;
    public String localName;
    public String deviceCode;          // 设备编号
    public String sku;                 // sku
    public byte deviceColor;           // 设备颜色
    /**
     * From the advertising flags structure (type 0x01) in convertDevice(BleDevice), or -1 when the
     * record has none.
     */
    public byte flags;
    /**
     * Set by createChildDevice or restored from a Parcel; null otherwise.
     */
    public PelbeDexBleDevice childDevice;    // 子耳机设备

    public PelbeDexBleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        super(device, rssi, scanRecord, timestampNanos);
    }

    public PelbeDexBleDevice(BluetoothDevice device) {
        super(device);
    }

    /**
     * Decodes a record laid out like the data bytes of the manufacturer structure handled by
     * convertDevice(BleDevice): code at 0-2, id mark at 9-14, states at 15, abilities at 16-19,
     * version at 20 and, from version 21, SKU at 21-22, "NV" at 23-24 and colour at 25. A device
     * is returned only if the id mark equals the idMark argument, the marker check passes and the
     * code is printable ASCII; otherwise null.
     */
    public static PelbeDexBleDevice convertDevice(BluetoothDevice device, String idMark,
                                                String localName, byte[] scanRecord) {
        //解析scanRecord,获取BLE信息
        boolean valid = true;
        BleDevice bleDevice = new BleDevice(device, -1, scanRecord, System.currentTimeMillis());
        String deviceCode = null;
        String sku = null;
        byte deviceColor = 0;
        String mark1 = null;
        String mark2 = null;
        byte states = -1;
        int abilities = 0;
        int protocolVersion = 0;
        // Index 15 is the last byte always read, so anything shorter than 16 bytes is rejected
        // outright.
        if (scanRecord != null && scanRecord.length >= 16) {
            byte[] scanRecordNv = scanRecord;
            deviceCode = new String(Arrays.copyOfRange(scanRecordNv, 0, 3));
            mark2 = new String(Arrays.copyOfRange(scanRecordNv, 9, 15));
            states = scanRecordNv[15];

            if (scanRecord.length >= 20) {//解析能力
                // Example: bytes 16-19 of 00 01 00 00 give abilities 0x00010000, so
                // hasAbility(ABILITY_FAST_OTA) is true.
                abilities |= (scanRecordNv[16] & 0xff) << 24;
                abilities |= (scanRecordNv[17] & 0xff) << 16;
                abilities |= (scanRecordNv[18] & 0xff) << 8;
                abilities |= scanRecordNv[19] & 0xff;
            }

            if (scanRecord.length >= 21) {//解析协议版本号
                protocolVersion = scanRecordNv[20] & 0xff;
            }

            // For version 21 and above a record shorter than 25 bytes leaves mark1 null, so the NV
            // check below rejects it.
            if (protocolVersion >= PROTOCOL_VERSION_21) {
                if (scanRecord.length >= 23) {
                    //解析sku
                    sku = new String(Arrays.copyOfRange(scanRecordNv, 21, 23));
                }
                if (scanRecord.length >= 25) {
                    //解析"NV"
                    mark1 = new String(Arrays.copyOfRange(scanRecordNv, 23, 25));
                }

                valid = valid && "NV".equals(mark1);

                if (scanRecord.length >= 26) {
                    //解析颜色
                    deviceColor = scanRecordNv[25];
                }
            }
        } else {
            valid = false;
        }

        // The decoded id mark must match the caller's, which is how createChildDevice ties a child
        // to its parent's id mark.
        valid = valid && idMark.equals(mark2);

        if (valid && !TextUtils.isEmpty(deviceCode)) {
            //只能为ASCII字符，不能为汉字等
            for (int j = 0; j < deviceCode.length(); j++) {
                char c = deviceCode.charAt(j);
                if (c < ' ' || c > '~') {
                    valid = false;
                    break;
                }
            }

            if (valid) {
                PelbeDexBleDevice pelbeDexBleDevice = new PelbeDexBleDevice(bleDevice.getDevice(), bleDevice.getRssi(),
                        bleDevice.getScanRecord(), bleDevice.getTimestampNanos());
                pelbeDexBleDevice.flags = STATE_BOUND;
                pelbeDexBleDevice.states = states;
                pelbeDexBleDevice.abilities = abilities;
                pelbeDexBleDevice.protocolVersion = protocolVersion;
                pelbeDexBleDevice.deviceCode = deviceCode;
                pelbeDexBleDevice.idMark = idMark;
                pelbeDexBleDevice.localName = localName;
                pelbeDexBleDevice.sku = sku;
                pelbeDexBleDevice.deviceColor = deviceColor;
                return pelbeDexBleDevice;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Walks the scan record as length-type-data structures and keeps flags (type 0x01), local name
     * (type 0x09) and the vendor fields from manufacturer data (type 0xff). Parsing stops at the
     * first other type, so structures after it are never read. A device is returned only with a
     * printable ASCII code, an id mark and a local name.
     */
    public static PelbeDexBleDevice convertDevice(BleDevice device) {
        //解析scanRecord,获取BLE信息
        boolean valid = true;
        String deviceCode = null;
        byte[] scanRecord = device.getScanRecord();
        String idMark = null;
        String localName = null;
        String sku = null;
        byte deviceColor = 0;
        String nvCode = null;
        byte states = -1;
        int abilities = 0;
        int protocolVersion = 0;
        byte flags = -1;

        // Records under 30 bytes are rejected before any parsing.
        if (scanRecord != null && scanRecord.length >= 30) {
            int index = 0;
            while (index < scanRecord.length) {
                int length = scanRecord[index] & 0xff;
                // The length byte counts the type byte plus data, so a structure at index ends at
                // index+length; e.g. index 0 with length 2 needs an array of at least 3 bytes. A
                // zero length or a structure running past the array ends the walk.
                if (length == 0 || index + length >= scanRecord.length) {
                    break;
                }
                byte type = scanRecord[index + 1];
                if (type == 0x01) {
                    if (length >= 2) {
                        flags = scanRecord[index + 2];
                    }
                    index += length + 1;
                } else if (type == (byte) 0x09) {
                    // Name bytes are index+2 through index+length, the data after the type byte.
                    localName = new String(Arrays.copyOfRange(scanRecord, index + 2, index + length + 1));
                    index += length + 1;
                } else if ((type == (byte) 0xff) && (length >= 17)) {
                    // Offsets are two above those in the fixed-offset convertDevice, skipping the
                    // length and type bytes: code at index+2 to +4, id mark at +11 to +16, states
                    // at +17.
                    deviceCode = new String(Arrays.copyOfRange(scanRecord, index + 2, index + 5));
                    idMark = new String(Arrays.copyOfRange(scanRecord, index + 11, index + 17));
                    states = scanRecord[index + 17];
                    if (length >= 21) {
                        abilities |= (scanRecord[index + 18] & 0xff) << 24;
                        abilities |= (scanRecord[index + 19] & 0xff) << 16;
                        abilities |= (scanRecord[index + 20] & 0xff) << 8;
                        abilities |= scanRecord[index + 21] & 0xff;
                    }

                    if (length >= 22) {
                        protocolVersion = scanRecord[index + 22] & 0xff;
                    }

                    // From version 21 a missing or wrong NV marker returns null at once, and a
                    // length under 26 leaves nvCode null with the same result.
                    if (protocolVersion >= PROTOCOL_VERSION_21) {
                        if (length >= 24) {
                            sku = new String(Arrays.copyOfRange(scanRecord, index + 23, index + 25));
                        }

                        if (length >= 26) {
                            nvCode = new String(Arrays.copyOfRange(scanRecord, index + 25, index + 27));
                        }

                        if (!"NV".equals(nvCode)) {
                            return null;
                        }

                        if (length >= 27) {
                            deviceColor = scanRecord[index + 27];
                        }
                    }
                    // Advances past the length byte and the bytes it counts; e.g. length 27 at
                    // index 5 moves to 33.
                    index += length + 1;
                } else {
                    // 其他类型的数据段结束解析
                    break;
                }
            }

            // deviceCode is set only by a manufacturer structure, so a record without one fails
            // here.
            valid = valid && !TextUtils.isEmpty(deviceCode);

            if (valid) {
                //只能为ASCII字符，不能为其他语言
                for (int i = 0; i < deviceCode.length(); i++) {
                    char c = deviceCode.charAt(i);
                    if (c < ' ' || c > '~') {
                        valid = false;
                        break;
                    }
                }
            }

            // The id mark and local name must also be present; a record with no name structure is
            // rejected.
            valid = valid && !TextUtils.isEmpty(deviceCode) && !TextUtils.isEmpty(idMark) && !TextUtils.isEmpty(localName);
        } else {
            valid = false;
        }

        if (!valid) {
            return null;
        }

        PelbeDexBleDevice pelbeDexBleDevice = new PelbeDexBleDevice(device.getDevice(), device.getRssi(),
                device.getScanRecord(), device.getTimestampNanos());

        pelbeDexBleDevice.flags = flags;
        pelbeDexBleDevice.states = states;
        pelbeDexBleDevice.abilities = abilities;
        pelbeDexBleDevice.protocolVersion = protocolVersion;
        pelbeDexBleDevice.deviceCode = deviceCode;
        pelbeDexBleDevice.idMark = idMark;
        pelbeDexBleDevice.localName = localName;
        pelbeDexBleDevice.sku = sku;
        pelbeDexBleDevice.deviceColor = deviceColor;

        return pelbeDexBleDevice;
    }

    /**
     * Reads in exactly the order writeToParcel writes, after the superclass's own fields; changing
     * either order without the other corrupts every field that follows.
     */
    public PelbeDexBleDevice(Parcel in) {
        super(in);
        flags = in.readByte();
        states = in.readByte();
        abilities = in.readInt();
        protocolVersion = in.readInt();
        idMark = in.readString();
        localName = in.readString();
        deviceCode = in.readString();
        sku = in.readString();
        deviceColor = in.readByte();
        childDevice = in.readParcelable(PelbeDexBleDevice.class.getClassLoader());
    }

    /**
     * 创建子设备
     * （父子耳机类型设备才有子设备）
     *
     * @param device     系统蓝牙设备
     * @param scanRecord 扫描数据
     * @return 子设备
     */
    public PelbeDexBleDevice createChildDevice(BluetoothDevice device, byte[] scanRecord) {
        // Requires both the child-parent ability bit and protocol version 23 or later; otherwise
        // logs and returns null.
        if (!hasAbility(ABILITY_CHILD_PARENT) || getProtocolVersion() < PROTOCOL_VERSION_23) {
            BleLog.w("createChildDevice only supported by child-parent devices!");
            return null;
        }
        String idMark = getIdMark();
        // The child takes the parent's id mark, so its record must carry the same mark to pass
        // convertDevice, and a name prefixed with "<CHILD>".
        String localName = "<CHILD>" + getLocalName();
        // A decoded child is cached: later calls return it and ignore the new device and record,
        // while a failed decode leaves null so the next call tries again.
        if (childDevice == null) {
            childDevice = PelbeDexBleDevice.convertDevice(device, idMark, localName, scanRecord);
        }

        if (childDevice == null) {
            BleLog.w("createChildDevice failed!");
        }

        return childDevice;
    }

    public PelbeDexBleDevice getChildDevice() {
        return childDevice;
    }

    /**
     * 获得设备编码
     *
     * @return 设备编码
     */
    public String getDeviceCode() {
        return deviceCode;
    }

    public byte getDeviceColor() {
        return deviceColor;
    }

    /**
     * 设备类型，参考常量
     *
     * @see #AI_BUDS,#AI_CASE,#AI_NOTES,#AI_NOTE_V2
     */
    public int getDeviceType() {
        // Unknown or null codes give -1.
        if ("601".equals(getDeviceCode())) {
            return AI_BUDS;
        } else if ("602".equals(getDeviceCode())) {
            return AI_NOTES;
        } else if ("603".equals(getDeviceCode())) {
            return AI_CASE;
        } else if ("604".equals(getDeviceCode())) {
            return AI_PIN;
        } else if ("605".equals(getDeviceCode())) {
            return AI_WATCH;
        } else if ("606".equals(getDeviceCode())) {
            return AI_NOTE_V2;
        } else if ("607".equals(getDeviceCode())) {
            return AI_KEYBOARD;
        } else
            return -1;
    }

    public String getIdMark() {
        return idMark;
    }

    @Override
    public String getKey() {
        // Without a device or a local name the key is the superclass's.
        if (getDevice() == null || TextUtils.isEmpty(getLocalName())) {
            return super.getKey();
        } else {
            // Child-parent devices add the timestamp, so entries with the same name and MAC but
            // different timestamps get different keys.
            if (hasAbility(ABILITY_CHILD_PARENT)) {
                return getLocalName() + getMac() + getTimestampNanos();
            } else {
                return getLocalName() + getMac();
            }
        }
    }

    public String getLocalName() {
        return localName;
    }

    @Override
    public String getName() {
        String name = super.getName();
        // Falls back to the advertised local name when the superclass name is empty or null.
        if (TextUtils.isEmpty(name)) {
            name = getLocalName();
        }
        return name;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public String getSKU() {
        return sku;
    }

    /**
     * 是否具备某项能力
     *
     * @param ability 能力id，参考ABILITY常量
     * @return 是否具有此能力
     * @see #ABILITY_BLUETOOTH,#ABILITY_BUDS_1V1,#ABILITY_CALL_RECORD,#ABILITY_CHILD_PARENT,#ABILITY_FAST_OTA,#ABILITY_FLASH_NOTE,#ABILITY_MEDIA_RECORD,#ABILITY_MEETING_NC,#ABILITY_MEETING_RECORD,#ABILITY_NETWORK,#ABILITY_RECORD_MARK,#ABILITY_RECORD_PAUSE_RESUME,#ABILITY_RTC,#ABILITY_STORAGE,#ABILITY_WIFI,#ABILITY_WIFI_V2
     */
    public boolean hasAbility(int ability) {
        // Tests one bit of the mask; e.g. ability 31 uses 1<<31, the sign bit, and still yields a
        // non-zero result when that bit is set.
        return (abilities & (1 << ability)) != 0;
    }

    /**
     * 当前是否处于某种状态
     *
     * @param state 状态，参考STATE常量
     * @return 是否处于这个状态
     * @see #STATE_BOUND,#STATE_AI_MODE
     */
    public boolean hasState(int state) {
        // states is sign-extended to int first, but only bits 0-7 are tested, so bit 7 still reads
        // correctly.
        return (states & (1 << state)) != 0;
    }

    /**
     * 内部使用的方法
     *
     * @param state 状态码
     * @param open  是否打开
     */
    public void requestState(int state, boolean open) {
        // Sets or clears one bit and narrows back to a byte; e.g. states 0x00 with requestState(7,
        // true) becomes 0x80, stored as -128, and hasState(7) then returns true.
        if (open) {
            states = (byte) (states | (1 << state));
        } else {
            states = (byte) (states & ~(1 << state));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order must match the Parcel constructor; childDevice is written last and, through its
        // own writeToParcel, writes its own child in turn.
        dest.writeByte(this.flags);
        dest.writeByte(this.states);
        dest.writeInt(this.abilities);
        dest.writeInt(this.protocolVersion);
        dest.writeString(this.idMark);
        dest.writeString(this.localName);
        dest.writeString(this.deviceCode);
        dest.writeString(this.sku);
        dest.writeByte(this.deviceColor);
        dest.writeParcelable(this.childDevice, flags);
    }
}
