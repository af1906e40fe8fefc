/*
 * Passed to FfiPlatformRadio.startScan; it narrows a scan only by service UUID strings.
 */
package com.prirelia.ring.internal

data class FfiScanFilter(
    var serviceUuids: List<String>,
) {
    companion object
}
