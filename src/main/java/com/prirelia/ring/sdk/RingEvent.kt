package com.prirelia.ring.sdk

/**
 * The class is sealed, so exhaustive `when` expressions over events stop compiling once a new
 * subclass is added here.
 */
sealed class RingEvent {

    data class Step(val steps: UInt) : RingEvent()

    data class HeartRate(val bpm: UByte) : RingEvent()

    data class Spo2(val percent: UByte) : RingEvent()

    data class BloodPressure(
        val systolic: UByte,
        val diastolic: UByte,
    ) : RingEvent()

    data class Temperature(val celsius: Double) : RingEvent()

    /**
     * The `ByteArray` field makes data-class equality and hashing compare the array reference, so
     * events with equal bytes are unequal unless they share one array.
     */
    data class Key(
        val keyCode: UByte,
        val raw: ByteArray,
    ) : RingEvent()

    data class Audio(
        val pcm: List<Short>,
        val channels: UByte,
    ) : RingEvent() {
        // Reports the sample count instead of the whole PCM buffer.
        override fun toString(): String = "Audio(samples=${pcm.size}, channels=$channels)"
    }

    data class Battery(val percent: UByte) : RingEvent()

    data class Reconnecting(val attempt: UInt) : RingEvent()

    data class Error(val reason: String) : RingEvent()

    data class StateChange(val state: String) : RingEvent()

    data class Version(val text: String) : RingEvent()

    data class FileListItem(
        val index: UInt,
        val total: UInt,
        val size: UInt,
        val name: String,
        val raw: ByteArray,
    ) : RingEvent()

    data class Response(
        val kind: String,
        val sub: UByte?,
        val payload: ByteArray,
    ) : RingEvent()

    data class HistoryRecord(
        val time: ULong,
        val measureType: UByte,
        val steps: UInt?,
        val heartRate: UByte?,
        val temperature: Double?,
        val bloodPressureHigh: UByte?,
        val bloodPressureLow: UByte?,
        val batteryLevel: UByte?,
        val raw: ByteArray,
    ) : RingEvent()

    /**
     * Inside this class the plain name `BatteryStatus` would mean this nested class itself, so the
     * payload type needs its full package name.
     */
    data class BatteryStatus(val status: com.prirelia.ring.sdk.BatteryStatus) : RingEvent()

    data class ChargingState(val state: com.prirelia.ring.sdk.BatteryChargingState) : RingEvent()

    data class OtaProgress(val percent: Double, val phase: String) : RingEvent()

    data class ReconnectGaveUp(val reason: String) : RingEvent()

    data class AudioDiscontinuity(
        val reason: AudioDiscontinuityReason,
        val expectedSeq: UInt,
        val observedSeq: UInt,
        val skippedPacketCount: UInt?,
        val raw: ByteArray,
    ) : RingEvent() {
        // Reports only the length of the raw packet.
        override fun toString(): String =
            "AudioDiscontinuity(reason=$reason, expectedSeq=$expectedSeq, observedSeq=$observedSeq, " +
                "skippedPacketCount=$skippedPacketCount, rawBytes=${raw.size})"
    }

    data class AudioTakeReopened(
        val channels: UByte,
        val firstSeq: UInt,
        val idleMs: ULong,
        val droppedFrames: ULong,
        val firstFrameSamples: UInt,
    ) : RingEvent()
}
