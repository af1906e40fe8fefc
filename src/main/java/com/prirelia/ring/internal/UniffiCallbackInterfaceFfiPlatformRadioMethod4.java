/*
 * A JNA callback signature that takes a token, three RustBuffers passed by value (deviceId,
 * serviceUuid and characteristicUuids) and an int discoverDelayMs, followed by the completion
 * callback, callback data and dropped-callback out-return.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod4 extends Callback {
  public void callback(long uniffiHandle, long token, RustBuffer.ByValue deviceId, RustBuffer.ByValue serviceUuid, RustBuffer.ByValue characteristicUuids, int discoverDelayMs, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
