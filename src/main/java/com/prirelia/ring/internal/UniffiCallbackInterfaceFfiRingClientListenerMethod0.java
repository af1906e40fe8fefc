/*
 * Native-to-JVM callback that receives an event as a RustBuffer and reports failure through
 * uniffiCallStatus.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceFfiRingClientListenerMethod0 extends Callback {
  public void callback(long uniffiHandle, RustBuffer.ByValue event, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
