package com.prirelia.ring.sdk;

import unnamed.SingleParamCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Devices arrive through onDevice and failures arrive as reason text through onScanFailed.
 * completion is resumed when the call ends.
 */
public interface ManagedRingScanner {
   Object scan(SingleParamCallback<? super ScanDevice, Unit> onDevice, SingleParamCallback<? super String, Unit> onScanFailed, Continuation<? super Unit> completion);

   Object stopScan(Continuation<? super Unit> completion);
}
