/*
 * A JNA callback signature that takes a handle, a long scanId and a filter RustBuffer passed by
 * value, followed by a completion callback, callback data and a dropped-callback out-return.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod2 extends Callback {
  public void callback(long uniffiHandle, long scanId, RustBuffer.ByValue filter, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
