package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod4 extends Callback {
  /**
   * Nine positional arguments; writeKind is a plain int, and reordering any argument breaks the
   * native call.
   */
  public void callback(long uniffiHandle, long token, RustBuffer.ByValue serviceUuid, RustBuffer.ByValue characteristicUuid, RustBuffer.ByValue data, int writeKind, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
