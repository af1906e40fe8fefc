/*
 * Describes one device heard during a scan: its id, name, signal strength, raw manufacturer data
 * and optional advertised fields that stay null when not reported.
 */
package com.prirelia.ring.sdk

import com.prirelia.ring.internal.FfiRingBindingIndicator
import com.prirelia.ring.internal.FfiRingChargingIndicator
import com.prirelia.ring.internal.FfiRingCommunicationProtocolVersion

data class ScanDevice(
    val id: String,
    val name: String,
    val rssi: Short,
    val manufacturerData: ByteArray?,
    val bindingIndicatorBit: FfiRingBindingIndicator?,
    val communicationProtocolVersion: FfiRingCommunicationProtocolVersion?,
    val chargingIndicator: FfiRingChargingIndicator?,
    val stepAccumulation: Boolean?,
    val isRing: Boolean,
    val isCharger: Boolean,
    val customerId: UInt? = null,
) {
    /**
     * The generated toString would print the array's identity, so contentToString prints its
     * bytes, or null; equals still compares it by reference.
     */
    override fun toString(): String {
        return "ScanDevice(id=$id, name=$name, rssi=$rssi, manufacturerData=${manufacturerData.contentToString()}, bindingIndicatorBit=$bindingIndicatorBit, communicationProtocolVersion=$communicationProtocolVersion, chargingIndicator=$chargingIndicator, stepAccumulation=$stepAccumulation, isRing=$isRing, isCharger=$isCharger, customerId=$customerId)"
    }
}
