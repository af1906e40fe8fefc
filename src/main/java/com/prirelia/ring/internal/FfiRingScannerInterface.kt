/*
 * Scan results go to an FfiScanListener; scanWithCustomerIds also takes a list of UInt customer
 * ids.
 */
package com.prirelia.ring.internal

interface FfiRingScannerInterface {
    suspend fun scan(listener: FfiScanListener)

    suspend fun scanWithCustomerIds(listener: FfiScanListener, discoveredCustomerIds: List<UInt>)

    suspend fun stopScan()

    companion object
}
