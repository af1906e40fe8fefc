/*
 * Native-to-JVM callback taking a long requestId and a RustBuffer reason, reporting failure
 * through uniffiCallStatus.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceFfiScanListenerMethod1 extends Callback {
  public void callback(long uniffiHandle, long requestId, RustBuffer.ByValue reason, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
