/*
 * Function0 that, when called, hands the device's raw MAC string to the callback. If there is no
 * device or the MAC is null, the callback is skipped. Unit is returned either way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes the device's raw MAC address to the callback when both are present. */
public final class StringCallbackInvoker2 implements Function0 {
  public final CardConnectDevice when;
  public final Function1 callback;

  public StringCallbackInvoker2(CardConnectDevice cardConnectDevice,
      Function1 function1) {
    this.when = cardConnectDevice;
    this.callback = function1;
  }

  @Override
  public final Object invoke() {
    CardConnectDevice cardConnectDevice = this.when;
    Function1 function1 = this.callback;
    String str;
    // The assignment inside the condition reads getRawMac only after the device is known to be
    // non-null, and reads it once.
    if (cardConnectDevice != null && (str = cardConnectDevice.getRawMac()) != null) {
      function1.invoke(str);
    }
    return Unit.INSTANCE;
  }
}
