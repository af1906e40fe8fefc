/*
 * Native-to-JVM callback taking a long value that reports through uniffiOutReturn and
 * uniffiCallStatus.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod9 extends Callback {
  public void callback(long uniffiHandle, long value, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
