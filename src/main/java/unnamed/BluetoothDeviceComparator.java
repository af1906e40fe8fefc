/*
 * Orders BleBluetooth objects by delegating to MultipleBluetoothController.a; arguments of any
 * other type throw ClassCastException.
 */
package unnamed;

import com.pelbedex.ble.bluetooth.BleBluetooth;
import com.pelbedex.ble.bluetooth.MultipleBluetoothController;

import java.util.Comparator;

public final class BluetoothDeviceComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return MultipleBluetoothController.a((BleBluetooth) obj, (BleBluetooth) obj2);
    }
}
