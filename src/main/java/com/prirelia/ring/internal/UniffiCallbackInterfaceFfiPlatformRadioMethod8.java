/*
 * JNA callback shape for an asynchronous method: it reports completion through
 * uniffiFutureCallback with uniffiCallbackData, and enabled is a byte.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod8 extends Callback {
  public void callback(long uniffiHandle, long token, RustBuffer.ByValue characteristicUuid, RustBuffer.ByValue cccdUuid, byte enabled, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
