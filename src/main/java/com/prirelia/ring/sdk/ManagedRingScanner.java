package com.prirelia.ring.sdk;

import unnamed.Continuation4;
import unnamed.SingleParamCallback;
import kotlin.Unit;

/**
 * Devices arrive through onDevice and failures arrive as reason text through onScanFailed.
 * completion is resumed when the call ends.
 */
public interface ManagedRingScanner {
   Object scan(SingleParamCallback<? super ScanDevice, Unit> onDevice, SingleParamCallback<? super String, Unit> onScanFailed, Continuation4<? super Unit> completion);

   Object stopScan(Continuation4<? super Unit> completion);
}
