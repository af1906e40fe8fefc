package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod1 extends Callback {
  /**
   * sink is a RustBuffer by reference, unlike the ByValue buffers in sibling callbacks.
   */
  public void callback(long uniffiHandle, RustBuffer sink, UniffiRustCallStatus uniffiCallStatus);
}
