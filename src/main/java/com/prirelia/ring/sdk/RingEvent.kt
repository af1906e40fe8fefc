/*
 * Defines the public event types a ring client reports, and converts the internal FFI events into
 * them. Each FfiRingClientEvent variant maps to exactly one RingEvent subclass through toPublic.
 * Nested enums are converted by their own toPublic functions. All other fields are passed through
 * unchanged. Connection state reaches callers only as text inside StateChange, and
 * ConnectionState.fromState turns that text back into an enum.
 */
package com.prirelia.ring.sdk

import com.prirelia.ring.internal.FfiAudioDiscontinuityReason
import com.prirelia.ring.internal.FfiConnectionState
import com.prirelia.ring.internal.FfiRingClientEvent

/**
 * Sealed, so a when over RingEvent without an else branch must name every subclass listed here.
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
     * Being a data class, equals and hashCode compare raw by array reference, not by byte
     * contents, so two Key events with equal bytes are unequal unless they share the array.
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

    /**
     * sub is nullable and is copied as received, so callers must handle responses that carry no
     * sub value.
     */
    data class Response(
        val kind: String,
        val sub: UByte?,
        val payload: ByteArray,
    ) : RingEvent()

    /**
     * Every measurement field is nullable and copied as received from the FFI record, so one
     * record may carry only some of steps, heart rate, temperature, blood pressure or battery.
     */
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
     * The fully qualified type is needed here, because inside RingEvent the plain name
     * BatteryStatus resolves to this nested class rather than the top-level one.
     */
    data class BatteryStatus(val status: com.prirelia.ring.sdk.BatteryStatus) : RingEvent()

    data class ChargingState(val state: com.prirelia.ring.sdk.BatteryChargingState) : RingEvent()

    data class OtaProgress(val percent: Double, val phase: String) : RingEvent()

    data class ReconnectGaveUp(val reason: String) : RingEvent()

    /**
     * Carries both sequence numbers as received, so the gap between expectedSeq and observedSeq
     * can be read directly. skippedPacketCount may be null.
     */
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

/** Where the connection to a ring stands. */
enum class ConnectionState {
    Idle,
    Scanning,
    Connecting,
    Connected,
    Disconnected,
    Failed,
    ;

    companion object {
        /** The state a [RingEvent.StateChange] names (any case), null for one it doesn't know. */
        fun fromState(state: String): ConnectionState? = entries.firstOrNull { it.name.equals(state, ignoreCase = true) }
    }
}

enum class AudioDiscontinuityReason {
    BufferedGapSkip,
    OldSequenceRestart,
}

/**
 * The when has no else branch, so a new FfiRingClientEvent variant stops this from compiling until
 * it is mapped here. Argument order must follow each constructor, since most fields are passed
 * positionally.
 */
fun FfiRingClientEvent.toPublic(): RingEvent =
    when (this) {
        is FfiRingClientEvent.StateChange -> RingEvent.StateChange(state.toString())
        is FfiRingClientEvent.Battery -> RingEvent.Battery(percent)
        is FfiRingClientEvent.ChargingState -> RingEvent.ChargingState(state.toPublic())
        is FfiRingClientEvent.BatteryStatus -> RingEvent.BatteryStatus(status.toPublic())
        is FfiRingClientEvent.Version -> RingEvent.Version(text)
        is FfiRingClientEvent.Key -> RingEvent.Key(keyCode, raw)
        is FfiRingClientEvent.Audio -> RingEvent.Audio(pcm, channels)
        is FfiRingClientEvent.AudioDiscontinuity ->
            RingEvent.AudioDiscontinuity(reason.toPublic(), expectedSeq, observedSeq, skippedPacketCount, raw)
        is FfiRingClientEvent.AudioTakeReopened ->
            RingEvent.AudioTakeReopened(channels, firstSeq, idleMs, droppedFrames, firstFrameSamples)
        is FfiRingClientEvent.FileListItem -> RingEvent.FileListItem(index, total, size, name, raw)
        is FfiRingClientEvent.HeartRate -> RingEvent.HeartRate(bpm)
        is FfiRingClientEvent.Spo2 -> RingEvent.Spo2(percent)
        is FfiRingClientEvent.Temperature -> RingEvent.Temperature(celsius)
        is FfiRingClientEvent.BloodPressure -> RingEvent.BloodPressure(systolic, diastolic)
        is FfiRingClientEvent.Step -> RingEvent.Step(steps)
        is FfiRingClientEvent.HistoryRecord -> with(record) {
            // Inside with(record), unqualified names resolve to the nested record's members, so
            // raw here is the record's raw bytes.
            RingEvent.HistoryRecord(time, measureType, steps, heartRate, temperature, bloodPressureHigh, bloodPressureLow, batteryLevel, raw)
        }
        is FfiRingClientEvent.OtaProgress -> RingEvent.OtaProgress(percent, phase)
        is FfiRingClientEvent.Reconnecting -> RingEvent.Reconnecting(attempt)
        is FfiRingClientEvent.ReconnectGaveUp -> RingEvent.ReconnectGaveUp(reason)
        is FfiRingClientEvent.Response -> RingEvent.Response(kind, sub, payload)
        is FfiRingClientEvent.Error -> RingEvent.Error(reason)
    }

/**
 * Pairs each upper-case FFI constant with its public entry of the same name. The exhaustive when
 * forces any new FFI state to be mapped.
 */
fun FfiConnectionState.toPublic(): ConnectionState =
    when (this) {
        FfiConnectionState.IDLE -> ConnectionState.Idle
        FfiConnectionState.SCANNING -> ConnectionState.Scanning
        FfiConnectionState.CONNECTING -> ConnectionState.Connecting
        FfiConnectionState.CONNECTED -> ConnectionState.Connected
        FfiConnectionState.DISCONNECTED -> ConnectionState.Disconnected
        FfiConnectionState.FAILED -> ConnectionState.Failed
    }

/**
 * Exhaustive like the state mapping, so a new FFI reason needs a public entry before this
 * compiles.
 */
fun FfiAudioDiscontinuityReason.toPublic(): AudioDiscontinuityReason =
    when (this) {
        FfiAudioDiscontinuityReason.BUFFERED_GAP_SKIP -> AudioDiscontinuityReason.BufferedGapSkip
        FfiAudioDiscontinuityReason.OLD_SEQUENCE_RESTART -> AudioDiscontinuityReason.OldSequenceRestart
    }
