/*
 * Receives radio events through plain, non-suspending calls: state snapshots, scan and connect
 * failures, advertisements, link setup and disconnects, and write and notify completions. Scan,
 * connect and disconnect events carry a ULong operation or link id, whereas write and notify
 * completions use a String operationId and notifications a topic string.
 */
package com.prirelia.ring.internal

/** The native side's inbox for what the phone's radio observes. */
interface FfiRadioEventSinkInterface {
    fun pushRadioState(snapshot: FfiRadioSnapshot)

    fun pushScanFailed(operationId: ULong, reason: String)

    fun pushAdvertisement(operationId: ULong, advertisement: FfiAdvertisement)

    fun pushConnectFailed(operationId: ULong, error: String, retryable: Boolean)

    fun pushPhysicalConnection(linkId: ULong)

    fun pushLinkReady(linkId: ULong, services: List<String>)

    fun pushDisconnectedOnLink(linkId: ULong, reason: String)

    fun pushDisconnected(reason: String)

    fun pushDisconnectConfirmed(operationId: ULong)

    fun pushWriteComplete(operationId: String, ok: Boolean, error: String)

    fun pushNotifyComplete(operationId: String, ok: Boolean, error: String)

    fun pushNotification(topic: String, payload: ByteArray)

    companion object
}
