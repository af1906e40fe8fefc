/*
 * A JNA callback signature that takes a handle, a completion callback, a long of callback data,
 * and a dropped-callback structure as its out-return.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPcmSinkMethod2 extends Callback {
  public void callback(long uniffiHandle, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
