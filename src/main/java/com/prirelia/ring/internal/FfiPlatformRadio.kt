/*
 * Implemented on the platform side and driven by the native core: the start calls suspend and are
 * tagged with a ULong scan id, token or teardown id, while radioSnapshot and cancelToken are plain
 * calls. bindSink supplies the FfiRadioEventSink whose push methods carry matching operation and
 * link ids.
 */
package com.prirelia.ring.internal

/** The phone's radio as the native side drives it: scans, links, writes and notifications. */
interface FfiPlatformRadio {
    suspend fun startScan(scanId: ULong, filter: FfiScanFilter)

    suspend fun stopScan()

    suspend fun startConnect(token: ULong, deviceId: String, serviceUuid: String, characteristicUuids: List<String>, discoverDelayMs: UInt)

    suspend fun startDisconnect(deviceId: String, teardownId: ULong)

    suspend fun startWrite(connectToken: ULong, characteristicUuid: String, bytes: ByteArray, withoutResponse: Boolean)

    suspend fun startSetNotify(connectToken: ULong, characteristicUuid: String, cccdUuid: String, enabled: Boolean)

    suspend fun cancelConnect(deviceId: String)

    fun radioSnapshot(): FfiRadioSnapshot

    fun cancelToken(token: ULong)

    fun bindSink(sink: FfiRadioEventSink)

    companion object
}
