/*
 * Reads a per-user list of cached ring devices that is stored as JSON in a preferences holder. The
 * key is a fixed prefix plus the trimmed user id. The stored string is parsed with Gson, and
 * entries with a blank MAC are dropped. A missing value, a null parse result or any thrown failure
 * gives the empty list instead of an exception.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

public final class ConnectedDevices {
    /**
     * The anonymous subclass captures the generic element type, so Gson can build CachedRingDevice
     * elements rather than untyped maps.
     */
    public static final Type DEVICE_LIST_TYPE = new TypeCapture<List<? extends CachedRingDevice>>() {
    }.getType();

    public static final List loadDeviceList(PreferencesHolder dataStore, String userId) {
        Object result;
        Object list;
        Iterable iterable;
        String str = dataStore.getValue(deviceMacKey(userId));
        // With no stored value, parsing is skipped and the empty list is returned.
        if (str != null) {
            try {
                List parsed = (List) ApiRequests.gson.fromJson(str, DEVICE_LIST_TYPE);
                if (parsed != null) {
                    iterable = parsed;
                } else {
                    iterable = EmptyItems.LIST;
                }
                ArrayList arrayList = new ArrayList();
                // drop entries without a MAC address
                for (Object obj : iterable) {
                    if (!StringsKt.isBlank(((CachedRingDevice) obj).getMac())) {
                        arrayList.add(obj);
                    }
                }
                result = arrayList;
            } catch (Throwable th) {
                // Any Throwable from parsing or filtering is wrapped as a failure, and the failure
                // is mapped to the empty list below.
                result = new Result2.Failure(th);
            }
            if (!(result instanceof Result2.Failure)) {
                list = result;
            } else {
                list = null;
            }
            List devices = (List) list;
            if (devices != null) {
                return devices;
            }
            return EmptyItems.LIST;
        }
        return EmptyItems.LIST;
    }

    public static final PreferencesHolder.Key<String> deviceMacKey(String userId) {
        // Trimming makes " u1 " and "u1" map to the same key.
        return new PreferencesHolder.Key<>(KeyBuilder2.concat("RING_CONNECTED_DEVICE_MAC_ADDRESSES_", StringsKt.trim(userId).toString()));
    }
}
