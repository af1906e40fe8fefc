package com.prirelia.ring.internal;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFfiPlatformRadioMethod6 extends Callback {
  /**
   * deviceKey precedes token here, the reverse of the token-first order in Method2.
   */
  public void callback(long uniffiHandle, RustBuffer.ByValue deviceKey, long token, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
