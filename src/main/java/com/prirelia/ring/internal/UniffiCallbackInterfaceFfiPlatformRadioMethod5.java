/*
 * A JNA callback signature that takes a handle and a deviceId RustBuffer passed by value, followed
 * by the completion callback, callback data and dropped-callback out-return.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod5 extends Callback {
  public void callback(long uniffiHandle, RustBuffer.ByValue deviceId, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
