/*
 * Keeps the manager's observable device map in step with the platform's audio device callbacks.
 * Added devices are put into the map keyed by their device id, and removed devices are deleted by
 * id. Each callback first logs the size of the array it received, then returns without acting if
 * that array was null. Because the map is keyed by id, a device reported again replaces its
 * earlier entry.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.MapsKt;

public final class DeviceChangeListener extends AudioDeviceCallback {
    public final AudioDeviceManager manager;

    public DeviceChangeListener(AudioDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        super.onAudioDevicesAdded(addedDevices);

        Integer count;
        if (addedDevices == null) {
            count = null;
        } else {
            count = addedDevices.length;
        }
        // String.valueOf on a null Integer yields "null", so a missing array is logged as size
        // "null" and does not throw.
        String string = "AudioDeviceCallback addedDevices?.size ".concat(String.valueOf(count));
        DebugLog.logMessage(string, "OnPrireLia");
        if (addedDevices == null) {
            return;
        }
        SnapshotStateMap<Integer, AudioDeviceInfo> snapshotStateMap = manager.devices;
        List<AudioDeviceInfo> devices = ArrayUtils2.toList(addedDevices);
        // The batch goes into a LinkedHashMap first, so the state map gets a single putAll. The
        // capacity is Kotlin's mapCapacity for the list size, raised to at least 16.
        int capacity = MapsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(devices, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap destination = new LinkedHashMap(initialCapacity);
        for (AudioDeviceInfo next : devices) {
            // If two devices in one batch share an id, the later one wins, and the insertion order
            // follows the array.
            destination.put(Integer.valueOf(next.getId()), next);
        }
        snapshotStateMap.putAll(destination);
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        super.onAudioDevicesRemoved(removedDevices);

        Integer count;
        if (removedDevices == null) {
            count = null;
        } else {
            count = removedDevices.length;
        }
        String string = "AudioDeviceCallback removedDevices?.size ".concat(String.valueOf(count));
        DebugLog.logMessage(string, "OnPrireLia");
        if (removedDevices == null) {
            return;
        }
        List devices = ArrayUtils2.toList(removedDevices);
        // All ids are collected before any removal. Removing an id that is not in the map leaves
        // the map unchanged.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(devices, 10));
        Iterator deviceIterator = devices.iterator();
        while (deviceIterator.hasNext()) {
            arrayList.add(Integer.valueOf(((AudioDeviceInfo) deviceIterator.next()).getId()));
        }
        Iterator idIterator = arrayList.iterator();
        while (idIterator.hasNext()) {
            int intValue = ((Number) idIterator.next()).intValue();
            manager.devices.remove(Integer.valueOf(intValue));
        }
    }
}
