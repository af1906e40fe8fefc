/*
 * A JNA callback signature that takes a handle, an event RustBuffer passed by value, an out-return
 * pointer and a call-status structure.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceFfiDownloadProgressHandlerMethod0 extends Callback {
  public void callback(long uniffiHandle, RustBuffer.ByValue event, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
