package com.prirelia.ring.sdk;

import unnamed.Continuation4;
import unnamed.SingleParamCallback;
import unnamed.UnitValue;

/**
 * Devices arrive through onDevice and failures arrive as reason text through onScanFailed.
 * completion is resumed when the call ends.
 */
public interface ManagedRingScanner {
   Object scan(SingleParamCallback<? super ScanDevice, UnitValue> onDevice, SingleParamCallback<? super String, UnitValue> onScanFailed, Continuation4<? super UnitValue> completion);

   Object stopScan(Continuation4<? super UnitValue> completion);
}
