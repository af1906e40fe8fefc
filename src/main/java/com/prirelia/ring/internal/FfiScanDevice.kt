/*
 * One scan result: id, name, rssi, isRing and isCharger are always present, and every advertised
 * detail is nullable; customerId has the UInt type that scanWithCustomerIds takes.
 */
package com.prirelia.ring.internal

data class FfiScanDevice(
    var id: String,
    var name: String,
    var rssi: Short,
    var manufacturerData: ByteArray?,
    var customerId: UInt?,
    var bindingIndicatorBit: FfiRingBindingIndicator?,
    var communicationProtocolVersion: FfiRingCommunicationProtocolVersion?,
    var chargingIndicator: FfiRingChargingIndicator?,
    var stepAccumulation: Boolean?,
    var isRing: Boolean,
    var isCharger: Boolean,
) {
    companion object
}
