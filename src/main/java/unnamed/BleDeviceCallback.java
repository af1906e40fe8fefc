/*
 * Function1 serving two unrelated callbacks, chosen by kind. Kind 0 selects a BLE device through
 * the controller's device store, and any other kind packs an anchored offset into a long.
 */
package unnamed;

import com.pelbedex.ble.data.PelbeDexBleDevice;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BleDeviceCallback implements Function1 {
    public final int kind;
    public final Object payload;

    public BleDeviceCallback(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                BleController bleController = (BleController) obj2;
                PelbeDexBleDevice device = (PelbeDexBleDevice) obj;
                device.getClass();
                bleController.getDeviceStore().select(device);
                return Unit.INSTANCE;
            default:
                AnchoredState anchoredState = (AnchoredState) obj2;
                ((Density) obj).getClass();
                // The int from BitUtils.toBits lands in the high 32 bits and the low 32 stay zero,
                // e.g. 0x00000005 becomes 0x0000000500000000; the Density argument is only
                // null-checked.
                return new LongValue2(((long) BitUtils.toBits(anchoredState.getOffset())) << 32);
        }
    }
}
