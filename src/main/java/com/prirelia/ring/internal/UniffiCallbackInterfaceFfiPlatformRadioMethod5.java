package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod5 extends Callback {
  /**
   * deviceKey is the only payload; completion goes through uniffiFutureCallback.
   */
  public void callback(long uniffiHandle, RustBuffer.ByValue deviceKey, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
