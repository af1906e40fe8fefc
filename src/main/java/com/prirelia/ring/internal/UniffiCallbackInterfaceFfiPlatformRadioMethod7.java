package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod7 extends Callback {
  /**
   * enable is passed as a byte, not a boolean, so it matches a one-byte native argument.
   */
  public void callback(long uniffiHandle, long token, RustBuffer.ByValue serviceUuid, RustBuffer.ByValue characteristicUuid, byte enable, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
