/*
 * Native-to-JVM callback that receives a device as a RustBuffer and reports failure through
 * uniffiCallStatus.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceFfiScanListenerMethod0 extends Callback {
  public void callback(long uniffiHandle, RustBuffer.ByValue device, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
