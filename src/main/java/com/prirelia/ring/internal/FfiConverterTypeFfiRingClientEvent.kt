/*
 * Encodes the ring client's event union as a 4-byte tag from 1 to 21, followed by that case's
 * fields. read dispatches on the tag and pulls the fields in declared order. allocationSize adds 4
 * bytes for the tag to the size of each field, and write emits the same tag and fields. The three
 * methods must agree tag for tag and field for field, or later fields are decoded from the wrong
 * bytes.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRingClientEvent : FfiConverterRustBuffer<FfiRingClientEvent> {
    override fun read(buf: ByteBuffer): FfiRingClientEvent {
        // The tag is consumed first. Any value outside 1 to 21 throws before anything more is
        // read, leaving the buffer just past the tag.
        return when (buf.getInt()) {
            // Tag 1 carries only a connection state, decoded by its own converter.
            1 -> FfiRingClientEvent.StateChange(
                FfiConverterTypeFfiConnectionState.read(buf),
            )
            // Tag 2 carries a single UByte, the field named percent.
            2 -> FfiRingClientEvent.Battery(
                FfiConverterUByte.read(buf),
            )
            // Tags 3 and 4 carry a charging state and a battery status, each decoded by its own
            // converter.
            3 -> FfiRingClientEvent.ChargingState(
                FfiConverterTypeFfiBatteryChargingState.read(buf),
            )
            4 -> FfiRingClientEvent.BatteryStatus(
                FfiConverterTypeFfiBatteryStatus.read(buf),
            )
            // Tag 5 carries one string, the version text.
            5 -> FfiRingClientEvent.Version(
                FfiConverterString.read(buf),
            )
            // Key events carry a UByte key code and then the raw bytes, read in that order.
            6 -> FfiRingClientEvent.Key(
                FfiConverterUByte.read(buf),
                FfiConverterByteArray.read(buf),
            )
            // Audio reads the PCM Short sequence first and the channel count after it. The count
            // therefore sits at the end of the payload, and write keeps the same order.
            7 -> FfiRingClientEvent.Audio(
                FfiConverterSequenceShort.read(buf),
                FfiConverterUByte.read(buf),
            )
            // Discontinuity carries a reason, the expected and observed sequence numbers, an
            // optional skipped count that may be null, and the raw bytes.
            8 -> FfiRingClientEvent.AudioDiscontinuity(
                FfiConverterTypeFfiAudioDiscontinuityReason.read(buf),
                FfiConverterUInt.read(buf),
                FfiConverterUInt.read(buf),
                FfiConverterOptionalUInt.read(buf),
                FfiConverterByteArray.read(buf),
            )
            // Take reopened carries channels as UByte, the first sequence as UInt, idle time and
            // dropped frames as ULong each, and the first frame sample count as UInt. Because the
            // widths are mixed, any change in order shifts every later field.
            9 -> FfiRingClientEvent.AudioTakeReopened(
                FfiConverterUByte.read(buf),
                FfiConverterUInt.read(buf),
                FfiConverterULong.read(buf),
                FfiConverterULong.read(buf),
                FfiConverterUInt.read(buf),
            )
            // File list item reads index, total and size as three UInts in a row, then the name
            // and raw bytes. Only their position tells the three UInts apart.
            10 -> FfiRingClientEvent.FileListItem(
                FfiConverterUInt.read(buf),
                FfiConverterUInt.read(buf),
                FfiConverterUInt.read(buf),
                FfiConverterString.read(buf),
                FfiConverterByteArray.read(buf),
            )
            // Tags 11 and 12 each carry a single UByte: bpm and percent.
            11 -> FfiRingClientEvent.HeartRate(
                FfiConverterUByte.read(buf),
            )
            12 -> FfiRingClientEvent.Spo2(
                FfiConverterUByte.read(buf),
            )
            // Temperature is one Double, named celsius.
            13 -> FfiRingClientEvent.Temperature(
                FfiConverterDouble.read(buf),
            )
            // Blood pressure reads systolic before diastolic.
            14 -> FfiRingClientEvent.BloodPressure(
                FfiConverterUByte.read(buf),
                FfiConverterUByte.read(buf),
            )
            // The step count is a UInt.
            15 -> FfiRingClientEvent.Step(
                FfiConverterUInt.read(buf),
            )
            // History record hands its whole payload to its own converter.
            16 -> FfiRingClientEvent.HistoryRecord(
                FfiConverterTypeFfiHistoryRecord.read(buf),
            )
            // OTA progress carries a Double percent and a phase string.
            17 -> FfiRingClientEvent.OtaProgress(
                FfiConverterDouble.read(buf),
                FfiConverterString.read(buf),
            )
            // Reconnecting carries only the attempt number, as a UInt.
            18 -> FfiRingClientEvent.Reconnecting(
                FfiConverterUInt.read(buf),
            )
            // ReconnectGaveUp carries only a reason string.
            19 -> FfiRingClientEvent.ReconnectGaveUp(
                FfiConverterString.read(buf),
            )
            // Response carries a kind string, an optional UByte sub that may be null, and then the
            // payload bytes.
            20 -> FfiRingClientEvent.Response(
                FfiConverterString.read(buf),
                FfiConverterOptionalUByte.read(buf),
                FfiConverterByteArray.read(buf),
            )
            // Tag 21 is the last case. Adding a case needs a new tag here, in allocationSize and
            // in write.
            21 -> FfiRingClientEvent.Error(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every branch starts at 4 bytes for the tag. Example: Reconnecting is 4 plus the UInt size of
     * attempt, and Temperature is 4 plus the Double size of celsius.
     */
    override fun allocationSize(value: FfiRingClientEvent): ULong = when (value) {
        is FfiRingClientEvent.StateChange -> 4UL + FfiConverterTypeFfiConnectionState.allocationSize(value.state)
        is FfiRingClientEvent.Battery -> 4UL + FfiConverterUByte.allocationSize(value.percent)
        is FfiRingClientEvent.ChargingState -> 4UL + FfiConverterTypeFfiBatteryChargingState.allocationSize(value.state)
        is FfiRingClientEvent.BatteryStatus -> 4UL + FfiConverterTypeFfiBatteryStatus.allocationSize(value.status)
        is FfiRingClientEvent.Version -> 4UL + FfiConverterString.allocationSize(value.text)
        is FfiRingClientEvent.Key -> 4UL + FfiConverterUByte.allocationSize(value.keyCode) + FfiConverterByteArray.allocationSize(value.raw)
        is FfiRingClientEvent.Audio -> 4UL + FfiConverterSequenceShort.allocationSize(value.pcm) + FfiConverterUByte.allocationSize(value.channels)
        is FfiRingClientEvent.AudioDiscontinuity -> 4UL + FfiConverterTypeFfiAudioDiscontinuityReason.allocationSize(value.reason) + FfiConverterUInt.allocationSize(value.expectedSeq) + FfiConverterUInt.allocationSize(value.observedSeq) + FfiConverterOptionalUInt.allocationSize(value.skippedPacketCount) + FfiConverterByteArray.allocationSize(value.raw)
        is FfiRingClientEvent.AudioTakeReopened -> 4UL + FfiConverterUByte.allocationSize(value.channels) + FfiConverterUInt.allocationSize(value.firstSeq) + FfiConverterULong.allocationSize(value.idleMs) + FfiConverterULong.allocationSize(value.droppedFrames) + FfiConverterUInt.allocationSize(value.firstFrameSamples)
        is FfiRingClientEvent.FileListItem -> 4UL + FfiConverterUInt.allocationSize(value.index) + FfiConverterUInt.allocationSize(value.total) + FfiConverterUInt.allocationSize(value.size) + FfiConverterString.allocationSize(value.name) + FfiConverterByteArray.allocationSize(value.raw)
        is FfiRingClientEvent.HeartRate -> 4UL + FfiConverterUByte.allocationSize(value.bpm)
        is FfiRingClientEvent.Spo2 -> 4UL + FfiConverterUByte.allocationSize(value.percent)
        is FfiRingClientEvent.Temperature -> 4UL + FfiConverterDouble.allocationSize(value.celsius)
        is FfiRingClientEvent.BloodPressure -> 4UL + FfiConverterUByte.allocationSize(value.systolic) + FfiConverterUByte.allocationSize(value.diastolic)
        is FfiRingClientEvent.Step -> 4UL + FfiConverterUInt.allocationSize(value.steps)
        is FfiRingClientEvent.HistoryRecord -> 4UL + FfiConverterTypeFfiHistoryRecord.allocationSize(value.record)
        is FfiRingClientEvent.OtaProgress -> 4UL + FfiConverterDouble.allocationSize(value.percent) + FfiConverterString.allocationSize(value.phase)
        is FfiRingClientEvent.Reconnecting -> 4UL + FfiConverterUInt.allocationSize(value.attempt)
        is FfiRingClientEvent.ReconnectGaveUp -> 4UL + FfiConverterString.allocationSize(value.reason)
        is FfiRingClientEvent.Response -> 4UL + FfiConverterString.allocationSize(value.kind) + FfiConverterOptionalUByte.allocationSize(value.sub) + FfiConverterByteArray.allocationSize(value.payload)
        is FfiRingClientEvent.Error -> 4UL + FfiConverterString.allocationSize(value.reason)
    }

    /**
     * Each branch writes its tag with putInt, then the same fields that read consumes, in the same
     * order.
     */
    override fun write(value: FfiRingClientEvent, buf: ByteBuffer) {
        when (value) {
            is FfiRingClientEvent.StateChange -> {
                buf.putInt(1)
                FfiConverterTypeFfiConnectionState.write(value.state, buf)
            }
            is FfiRingClientEvent.Battery -> {
                buf.putInt(2)
                // Battery percent is a UByte, so it can carry 0 to 255. No range check is done
                // here.
                FfiConverterUByte.write(value.percent, buf)
            }
            is FfiRingClientEvent.ChargingState -> {
                buf.putInt(3)
                FfiConverterTypeFfiBatteryChargingState.write(value.state, buf)
            }
            is FfiRingClientEvent.BatteryStatus -> {
                buf.putInt(4)
                FfiConverterTypeFfiBatteryStatus.write(value.status, buf)
            }
            is FfiRingClientEvent.Version -> {
                buf.putInt(5)
                FfiConverterString.write(value.text, buf)
            }
            is FfiRingClientEvent.Key -> {
                buf.putInt(6)
                FfiConverterUByte.write(value.keyCode, buf)
                FfiConverterByteArray.write(value.raw, buf)
            }
            is FfiRingClientEvent.Audio -> {
                buf.putInt(7)
                // PCM is written before channels to match the tag 7 branch of read.
                FfiConverterSequenceShort.write(value.pcm, buf)
                FfiConverterUByte.write(value.channels, buf)
            }
            is FfiRingClientEvent.AudioDiscontinuity -> {
                buf.putInt(8)
                FfiConverterTypeFfiAudioDiscontinuityReason.write(value.reason, buf)
                FfiConverterUInt.write(value.expectedSeq, buf)
                FfiConverterUInt.write(value.observedSeq, buf)
                // A null skippedPacketCount is passed to the optional converter as it is.
                FfiConverterOptionalUInt.write(value.skippedPacketCount, buf)
                FfiConverterByteArray.write(value.raw, buf)
            }
            is FfiRingClientEvent.AudioTakeReopened -> {
                buf.putInt(9)
                FfiConverterUByte.write(value.channels, buf)
                FfiConverterUInt.write(value.firstSeq, buf)
                // idleMs and droppedFrames are ULong here, as in the tag 9 branch of read.
                FfiConverterULong.write(value.idleMs, buf)
                FfiConverterULong.write(value.droppedFrames, buf)
                FfiConverterUInt.write(value.firstFrameSamples, buf)
            }
            is FfiRingClientEvent.FileListItem -> {
                buf.putInt(10)
                FfiConverterUInt.write(value.index, buf)
                FfiConverterUInt.write(value.total, buf)
                FfiConverterUInt.write(value.size, buf)
                // The name and raw bytes follow the three UInts, matching the tag 10 order in
                // read.
                FfiConverterString.write(value.name, buf)
                FfiConverterByteArray.write(value.raw, buf)
            }
            is FfiRingClientEvent.HeartRate -> {
                buf.putInt(11)
                FfiConverterUByte.write(value.bpm, buf)
            }
            is FfiRingClientEvent.Spo2 -> {
                buf.putInt(12)
                FfiConverterUByte.write(value.percent, buf)
            }
            is FfiRingClientEvent.Temperature -> {
                buf.putInt(13)
                FfiConverterDouble.write(value.celsius, buf)
            }
            is FfiRingClientEvent.BloodPressure -> {
                buf.putInt(14)
                // Systolic is written first, matching read.
                FfiConverterUByte.write(value.systolic, buf)
                FfiConverterUByte.write(value.diastolic, buf)
            }
            is FfiRingClientEvent.Step -> {
                buf.putInt(15)
                FfiConverterUInt.write(value.steps, buf)
            }
            is FfiRingClientEvent.HistoryRecord -> {
                buf.putInt(16)
                // The history record writes its own layout after tag 16.
                FfiConverterTypeFfiHistoryRecord.write(value.record, buf)
            }
            is FfiRingClientEvent.OtaProgress -> {
                buf.putInt(17)
                // This percent is a Double, unlike the UByte percent of Battery and Spo2.
                FfiConverterDouble.write(value.percent, buf)
                FfiConverterString.write(value.phase, buf)
            }
            is FfiRingClientEvent.Reconnecting -> {
                buf.putInt(18)
                FfiConverterUInt.write(value.attempt, buf)
            }
            is FfiRingClientEvent.ReconnectGaveUp -> {
                buf.putInt(19)
                FfiConverterString.write(value.reason, buf)
            }
            is FfiRingClientEvent.Response -> {
                buf.putInt(20)
                FfiConverterString.write(value.kind, buf)
                // A null sub goes through the optional converter.
                FfiConverterOptionalUByte.write(value.sub, buf)
                FfiConverterByteArray.write(value.payload, buf)
            }
            is FfiRingClientEvent.Error -> {
                buf.putInt(21)
                FfiConverterString.write(value.reason, buf)
            }
        }
    }
}
