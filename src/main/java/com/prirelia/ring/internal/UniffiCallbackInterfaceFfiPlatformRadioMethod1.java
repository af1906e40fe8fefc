/*
 * A JNA callback signature whose RustBuffer is passed by reference as the out-return, together
 * with a call status.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod1 extends Callback {
  public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
