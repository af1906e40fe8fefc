/*
 * A JNA callback signature that takes a handle, a long sink, an out-return pointer and a
 * call-status structure.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod0 extends Callback {
  public void callback(long uniffiHandle, long sink, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
