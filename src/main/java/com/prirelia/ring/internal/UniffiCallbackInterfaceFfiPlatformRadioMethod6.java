/*
 * A JNA callback signature that takes a deviceId RustBuffer passed by value and a long teardownId,
 * followed by the completion callback, callback data and dropped-callback out-return.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod6 extends Callback {
  public void callback(long uniffiHandle, RustBuffer.ByValue deviceId, long teardownId, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
