/*
 * This signature is the same as PcmSink method 2: a handle, a completion callback, callback data
 * and a dropped-callback out-return.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPcmSinkMethod3 extends Callback {
  public void callback(long uniffiHandle, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
