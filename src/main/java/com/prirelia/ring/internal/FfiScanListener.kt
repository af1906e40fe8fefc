/*
 * Receives FfiScanDevice results and scan failures, the latter tagged with a ULong request id.
 */
package com.prirelia.ring.internal

interface FfiScanListener {
    fun onDevice(device: FfiScanDevice)

    fun onScanFailed(requestId: ULong, reason: String)

    companion object
}
