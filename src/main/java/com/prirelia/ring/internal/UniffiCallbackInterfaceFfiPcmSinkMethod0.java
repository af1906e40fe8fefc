/*
 * A JNA callback signature that takes a handle, a sessionId RustBuffer passed by value, an
 * out-return pointer and a call status.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceFfiPcmSinkMethod0 extends Callback {
  public void callback(long uniffiHandle, RustBuffer.ByValue sessionId, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
