/*
 * Packs two unrelated zero-argument actions into one class, chosen by selector, and the receiver,
 * type and callback fields hold different types in each case. Selector 0 starts
 * DeviceDebugInfoActivity from a Context. Any other selector writes a LanguageOption's value into
 * a ValueHolder and passes the same value to a one-argument callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.settings.devices.DeviceDebugInfoActivity;
import kotlin.Unit;

public final class DeviceDebugLaunchAction implements Func0 {
    public final int selector;
    public final Object callback;
    public final Object receiver;
    public final Enum type;

    public DeviceDebugLaunchAction(Object receiver, Enum type, Object callback, int selector) {
        this.selector = selector;
        this.receiver = receiver;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                Context context = (Context) this.receiver;
                DeviceType deviceType = (DeviceType) this.type;
                String deviceId = (String) this.callback;
                int unused = DeviceDebugInfoActivity.V;
                // The "card" extra is true only for DeviceType.CARD, and the device id string is
                // passed through as given.
                context.startActivity(new Intent(context, DeviceDebugInfoActivity.class)
                        .putExtra("card", deviceType == DeviceType.CARD).putExtra("device_id", deviceId));
                return Unit.INSTANCE;
            }
            default: {
                ValueHolder holder = (ValueHolder) this.receiver;
                LanguageOption option = (LanguageOption) this.type;
                Func1 onChange = (Func1) this.callback;
                // The holder is updated before the callback runs, so a callback that reads the
                // holder already sees the new value.
                holder.setValue(option.getValue());
                onChange.invoke(option.getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
