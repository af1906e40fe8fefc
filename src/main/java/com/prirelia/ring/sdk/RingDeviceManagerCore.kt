package com.prirelia.ring.sdk

/**
 * copy() alone would share the same byte array, so the bytes are copied to keep the snapshot
 * unaffected by later writes to the input's array.
 */
private fun copyScanDevice(device: ScanDevice): ScanDevice =
    device.copy(manufacturerData = device.manufacturerData?.copyOf())

/**
 * Merges a newly scanned device into the previously known one. When the new scan carries
 * manufacturer data, its advertised fields win; otherwise missing fields fall back to the
 * previous snapshot.
 */
private fun mergeScanDevice(previous: ScanDevice?, current: ScanDevice): ScanDevice {
    val currentData = current.manufacturerData
    // An empty array counts as absent, so it never overrides previously advertised fields.
    val hasManufacturerData = currentData != null && currentData.isNotEmpty()

    // An empty name keeps the previous one, and with no previous device the empty name stays.
    val name = if (current.name.isNotEmpty()) current.name else previous?.name ?: current.name

    val manufacturerData = if (hasManufacturerData) {
        current.manufacturerData?.takeIf { it.isNotEmpty() }?.copyOf()
    } else {
        previous?.manufacturerData?.takeIf { it.isNotEmpty() }?.copyOf()
    }

    // With fresh manufacturer data every advertised field is taken from current, even when null,
    // so old values are cleared rather than kept.
    val customerId = if (hasManufacturerData) current.customerId else previous?.customerId

    val bindingIndicatorBit = if (hasManufacturerData) {
        current.bindingIndicatorBit
    } else {
        current.bindingIndicatorBit ?: previous?.bindingIndicatorBit
    }

    val communicationProtocolVersion = if (hasManufacturerData) {
        current.communicationProtocolVersion
    } else {
        current.communicationProtocolVersion ?: previous?.communicationProtocolVersion
    }

    val chargingIndicator = if (hasManufacturerData) {
        current.chargingIndicator
    } else {
        current.chargingIndicator ?: previous?.chargingIndicator
    }

    val stepAccumulation = if (hasManufacturerData) {
        current.stepAccumulation
    } else {
        current.stepAccumulation ?: previous?.stepAccumulation
    }

    // These flags are non-null, so without fresh data a previous device, when present, decides
    // them.
    val isRing = if (hasManufacturerData || previous == null) current.isRing else previous.isRing

    val isCharger = if (hasManufacturerData) {
        current.isCharger
    } else {
        previous?.isCharger ?: current.isCharger
    }

    return ScanDevice(
        id = current.id,
        name = name,
        rssi = current.rssi,
        manufacturerData = manufacturerData,
        bindingIndicatorBit = bindingIndicatorBit,
        communicationProtocolVersion = communicationProtocolVersion,
        chargingIndicator = chargingIndicator,
        stepAccumulation = stepAccumulation,
        isRing = isRing,
        isCharger = isCharger,
        customerId = customerId,
    )
}

// Like equals, but compares manufacturer data by content rather than by reference.
private fun scanDeviceSnapshotEquals(first: ScanDevice, second: ScanDevice): Boolean =
    first.id == second.id &&
        first.name == second.name &&
        first.rssi == second.rssi &&
        first.manufacturerData contentEquals second.manufacturerData &&
        first.customerId == second.customerId &&
        first.bindingIndicatorBit == second.bindingIndicatorBit &&
        first.communicationProtocolVersion == second.communicationProtocolVersion &&
        first.chargingIndicator == second.chargingIndicator &&
        first.stepAccumulation == second.stepAccumulation &&
        first.isRing == second.isRing &&
        first.isCharger == second.isCharger
