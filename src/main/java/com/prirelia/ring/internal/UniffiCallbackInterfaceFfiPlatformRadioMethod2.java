package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod2 extends Callback {
  /**
   * token comes before address; JNA passes arguments positionally, so the order is fixed.
   */
  public void callback(long uniffiHandle, long token, RustBuffer.ByValue address, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
