/*
 * Function1 whose variant, fixed at construction, decides what the two captured objects are and
 * what happens to the received item.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.DeviceScreensKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateAction2 implements Function1 {
    public final int variant;
    public final Object $this_resolveDeviceAction$inlined;
    public final Object $this_swipeEnableState;

    public StateUpdateAction2(int i, Object obj, Object obj2) {
        this.variant = i;
        this.$this_resolveDeviceAction$inlined = obj;
        this.$this_swipeEnableState = obj2;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.variant) {
            // Variant 0 first sets the captured state to false, then passes the item's device
            // action to the callback.
            case 0:
                Function1 onAction = (Function1) this.$this_resolveDeviceAction$inlined;
                MutableState enabledState = (MutableState) this.$this_swipeEnableState;
                DeviceSwitcherItem deviceItem = (DeviceSwitcherItem) item;
                // A null item throws NullPointerException before the state changes.
                deviceItem.getClass();
                enabledState.setValue(Boolean.FALSE);
                onAction.invoke(DeviceScreensKt.toDeviceAction(deviceItem));
                return Unit.INSTANCE;
            // Any other variant stores a DelegatePair of the captured previous value and the
            // received item in the holder's current state.
            default:
                DelegateHolder holder = (DelegateHolder) this.$this_resolveDeviceAction$inlined;
                DelegateValue previousItem = (DelegateValue) this.$this_swipeEnableState;
                DelegateValue delegateItem = (DelegateValue) item;
                DelegatePair pair = new DelegatePair(previousItem, delegateItem);
                holder.current.setValue(pair);
                return Unit.INSTANCE;
        }
    }
}
