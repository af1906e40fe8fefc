package com.prirelia.ring.internal.ble;

import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;

import com.prirelia.ring.internal.FfiScanFilter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

public final class AndroidBleRadioKt {

    /**
     * The CCCD value a notify/indicate characteristic is enabled with.
     *
     * The properties value is a bitfield: notify is bit 4 (`0x10`) and indicate is bit 5 (`0x20`). A
     * characteristic carrying BOTH properties prefers indicate. Returns null when enabling is requested
     * but the characteristic supports neither.
     */
    public static CccdWriteMode cccdWriteMode(boolean enable, int properties) {
        if (!enable) {
            return CccdWriteMode.Disabled;
        }
        // Indicate is tested first, so properties 0x30 (both bits set) yield Indicate rather than
        // Notify.
        if ((properties & 0x20) != 0) {
            return CccdWriteMode.Indicate;
        }
        if ((properties & 0x10) != 0) {
            return CccdWriteMode.Notify;
        }
        // Null arises only when enabling was asked for and neither bit 0x10 nor bit 0x20 is set.
        return null;
    }

    /** One platform scan filter per service UUID, or null when there are none. */
    public static List<ScanFilter> platformScanFilters(FfiScanFilter filter) {
        Iterable<String> serviceUuids = (Iterable) filter.getServiceUuids();
        ArrayList<ScanFilter> filters = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(serviceUuids, 10));
        for (String uuid : serviceUuids) {
            // ParcelUuid.fromString throws on a malformed UUID string, which aborts the whole
            // list.
            filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(uuid)).build());
        }
        // An empty UUID list yields null rather than an empty list.
        if (filters.isEmpty()) {
            return null;
        }
        return filters;
    }
}
