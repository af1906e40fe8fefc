package com.prirelia.ring.internal;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod0 extends Callback {
  /**
   * listener crosses as a long handle, not as an object reference.
   */
  public void callback(long uniffiHandle, long listener, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
