/*
 * The closed set of events delivered through FfiRingClientListener.onEvent. Because the class is
 * sealed, a when over it with no else branch must name every variant, so adding a variant breaks
 * each such when until it handles the new case. Each variant is a data class with its own empty
 * companion object.
 */
package com.prirelia.ring.internal

/** What the native client reports to its listener. */
sealed class FfiRingClientEvent {
    data class StateChange(
        val state: FfiConnectionState,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class Battery(
        val percent: UByte,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class ChargingState(
        val state: FfiBatteryChargingState,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class BatteryStatus(
        val status: FfiBatteryStatus,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class Version(
        val text: String,
    ) : FfiRingClientEvent() {
        companion object
    }

    /**
     * Key, AudioDiscontinuity, FileListItem and Response carry a ByteArray; a data class compares
     * arrays by reference, so two such events with equal bytes are still unequal under equals and
     * hashCode.
     */
    data class Key(
        val keyCode: UByte,
        val raw: ByteArray,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class Audio(
        val pcm: List<Short>,
        val channels: UByte,
    ) : FfiRingClientEvent() {
        companion object
    }

    /**
     * skippedPacketCount is nullable, unlike expectedSeq and observedSeq, so a consumer must
     * handle null before using it.
     */
    data class AudioDiscontinuity(
        val reason: FfiAudioDiscontinuityReason,
        val expectedSeq: UInt,
        val observedSeq: UInt,
        val skippedPacketCount: UInt?,
        val raw: ByteArray,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class AudioTakeReopened(
        val channels: UByte,
        val firstSeq: UInt,
        val idleMs: ULong,
        val droppedFrames: ULong,
        val firstFrameSamples: UInt,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class FileListItem(
        val index: UInt,
        val total: UInt,
        val size: UInt,
        val name: String,
        val raw: ByteArray,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class HeartRate(
        val bpm: UByte,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class Spo2(
        val percent: UByte,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class Temperature(
        val celsius: Double,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class BloodPressure(
        val systolic: UByte,
        val diastolic: UByte,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class Step(
        val steps: UInt,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class HistoryRecord(
        val record: FfiHistoryRecord,
    ) : FfiRingClientEvent() {
        companion object
    }

    /**
     * percent is a Double here, not the UByte used by Battery and Spo2, so fractional values can
     * appear.
     */
    data class OtaProgress(
        val percent: Double,
        val phase: String,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class Reconnecting(
        val attempt: UInt,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class ReconnectGaveUp(
        val reason: String,
    ) : FfiRingClientEvent() {
        companion object
    }

    /**
     * sub is nullable; kind is a plain String, so matching on it relies on exact text.
     */
    data class Response(
        val kind: String,
        val sub: UByte?,
        val payload: ByteArray,
    ) : FfiRingClientEvent() {
        companion object
    }

    data class Error(
        val reason: String,
    ) : FfiRingClientEvent() {
        companion object
    }

    companion object
}
