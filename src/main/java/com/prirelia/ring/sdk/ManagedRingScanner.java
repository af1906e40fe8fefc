package com.prirelia.ring.sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Devices arrive through onDevice and failures arrive as reason text through onScanFailed.
 * completion is resumed when the call ends.
 */
public interface ManagedRingScanner {
   Object scan(Function1<? super ScanDevice, Unit> onDevice, Function1<? super String, Unit> onScanFailed, Continuation<? super Unit> completion);

   Object stopScan(Continuation<? super Unit> completion);
}
