/*
 * A JNA callback signature that takes a token, a characteristicUuid and bytes RustBuffers passed
 * by value, and a withoutResponse flag carried as a byte, followed by the completion trio.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod7 extends Callback {
  public void callback(long uniffiHandle, long token, RustBuffer.ByValue characteristicUuid, RustBuffer.ByValue bytes, byte withoutResponse, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
