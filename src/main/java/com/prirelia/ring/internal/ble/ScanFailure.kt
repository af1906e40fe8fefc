/*
 * Turns a scan error code into an FfiException. Code 6 gets its own fixed message, and any other
 * code is put into the text, so 2 gives "scan failed: 2".
 */
package com.prirelia.ring.internal.ble

import com.prirelia.ring.internal.FfiException

object ScanFailure {
    const val SCANNING_TOO_FREQUENTLY = 6

    fun tooFrequently(): FfiException.Other = FfiException.Other("SCAN_FAILED_SCANNING_TOO_FREQUENTLY")

    fun toException(errorCode: Int): FfiException.Other =
        if (errorCode == SCANNING_TOO_FREQUENTLY) tooFrequently() else FfiException.Other("scan failed: $errorCode")
}
