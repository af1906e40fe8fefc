/*
 * Puts an FfiRingScanner, backed by AndroidBleRadio on the given context, behind
 * ManagedRingScanner. Each scan call builds a new listener that turns the core's callbacks into
 * the caller's lambdas, then starts the filtered or unfiltered core scan. stopScan forwards to the
 * core scanner.
 */
package com.prirelia.ring.sdk

import android.content.Context
import com.prirelia.ring.internal.FfiRingScanner
import com.prirelia.ring.internal.FfiScanDevice
import com.prirelia.ring.internal.FfiScanListener
import com.prirelia.ring.internal.ble.AndroidBleRadio

/**
 * Scans with the phone's radio. A strict scan reports only rings of [customerIds]; otherwise every
 * ring heard is reported.
 */
class AndroidManagedRingScanner(context: Context, strict: Boolean, customerIds: List<UInt>) : ManagedRingScanner {
    val scanner = FfiRingScanner(AndroidBleRadio(context))
    /**
     * Null when strict is false, which sends scan to the unfiltered scan. A strict scanner with an
     * empty list still passes that empty list to the filtered scan.
     */
    val customerIds: List<UInt>? = customerIds.takeIf { strict }

    override suspend fun scan(onDevice: (ScanDevice) -> Unit, onScanFailed: (String) -> Unit) {
        val listener = object : FfiScanListener {
            override fun onDevice(device: FfiScanDevice) {
                // Copies each field of the core's record into the public ScanDevice, in the order
                // its constructor takes them.
                onDevice(
                    ScanDevice(
                        device.id, device.name, device.rssi, device.manufacturerData, device.bindingIndicatorBit,
                        device.communicationProtocolVersion, device.chargingIndicator, device.stepAccumulation,
                        device.isRing, device.isCharger, device.customerId,
                    ),
                )
            }

            // The request id is dropped, so only the reason reaches the caller.
            override fun onScanFailed(requestId: ULong, reason: String) = onScanFailed(reason)
        }
        val wanted = customerIds
        if (wanted == null) scanner.scan(listener) else scanner.scanWithCustomerIds(listener, wanted)
    }

    override suspend fun stopScan() = scanner.stopScan()
}
