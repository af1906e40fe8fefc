package com.prirelia.ring.sdk

/** The scan as the device manager runs it: devices as they are heard, failures as their reason. */
interface ManagedRingScanner {
    suspend fun scan(onDevice: (ScanDevice) -> Unit, onScanFailed: (String) -> Unit)

    suspend fun stopScan()
}
