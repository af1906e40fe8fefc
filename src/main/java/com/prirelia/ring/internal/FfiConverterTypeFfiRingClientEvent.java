package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.Assertions;
import unnamed.FatalErrorReporter;

/**
 * Converts FfiRingClientEvent to and from the RustBuffer byte form. Each variant is written as a
 * 4-byte int tag from 1 to 21, followed by its fields in a fixed order. allocationSize_I7RO_PI,
 * read and write must agree on every tag and every field order. A variant added to one of them
 * must be added to all three under the same tag.
 */
public final class FfiConverterTypeFfiRingClientEvent implements FfiConverterRustBuffer<FfiRingClientEvent> {
    /**
     * This is the only instance, because the constructor is private. The class keeps no state, so
     * the instance can be shared.
     */
    public static final FfiConverterTypeFfiRingClientEvent INSTANCE = new FfiConverterTypeFfiRingClientEvent();

    private FfiConverterTypeFfiRingClientEvent() {
    }

    /**
     * These four methods pass this converter to FfiConverterRustBuffer.DefaultImpls. Changing
     * read, write or allocationSize_I7RO_PI therefore changes the bytes these methods produce and
     * accept.
     */
    @Override
    public RustBuffer.ByValue lower(FfiRingClientEvent value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRingClientEvent value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRingClientEvent lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
    }

    @Override
    public FfiRingClientEvent liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    /**
     * Returns the tag plus each field's own reported size, and must count exactly what write puts
     * into the buffer. For example, if each UByte reports 1 byte, BloodPressure needs 4 + 1 + 1 =
     * 6 bytes. A result that is too small makes write run out of room.
     */
    @Override
    public long allocationSize_I7RO_PI(FfiRingClientEvent value) {
        long sizeForIndex;
        // Every variant starts with a 4-byte discriminant
        if (value instanceof FfiRingClientEvent.StateChange) {
            long strSize = FfiConverterTypeFfiConnectionState.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.StateChange) value).getState());
            sizeForIndex = 0 + 4 + strSize;
        } else if (value instanceof FfiRingClientEvent.Battery) {
            long strSize2 = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(((FfiRingClientEvent.Battery) value).getPercent_w2LRezQ());
            sizeForIndex = 0 + 4 + strSize2;
        } else if (value instanceof FfiRingClientEvent.ChargingState) {
            long strSize3 = FfiConverterTypeFfiBatteryChargingState.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.ChargingState) value).getState());
            sizeForIndex = 0 + 4 + strSize3;
        } else if (value instanceof FfiRingClientEvent.BatteryStatus) {
            long strSize4 = FfiConverterTypeFfiBatteryStatus.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.BatteryStatus) value).getStatus());
            sizeForIndex = 0 + 4 + strSize4;
        } else if (value instanceof FfiRingClientEvent.Version) {
            long strSize5 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.Version) value).getText());
            sizeForIndex = 0 + 4 + strSize5;
        } else if (value instanceof FfiRingClientEvent.Key) {
            long strSize6 = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(((FfiRingClientEvent.Key) value).getKeyCode_w2LRezQ());
            // For Key, the UByte and the byte array are both counted. Leaving out any field here
            // undersizes the buffer for that variant.
            long sizeForIndex2 = 0 + 4 + strSize6;
            long strSize7 = FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.Key) value).getRaw());
            sizeForIndex = sizeForIndex2 + strSize7;
        } else if (value instanceof FfiRingClientEvent.Audio) {
            long strSize8 = FfiConverterSequenceShort.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.Audio) value).getPcm());
            long sizeForIndex3 = 0 + 4 + strSize8;
            long strSize9 = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(((FfiRingClientEvent.Audio) value).getChannels_w2LRezQ());
            sizeForIndex = sizeForIndex3 + strSize9;
        } else if (value instanceof FfiRingClientEvent.AudioDiscontinuity) {
            long strSize10 = FfiConverterTypeFfiAudioDiscontinuityReason.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.AudioDiscontinuity) value).getReason());
            long sizeForIndex4 = 0 + 4 + strSize10;
            long strSize11 = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((FfiRingClientEvent.AudioDiscontinuity) value).getExpectedSeq_pVg5ArA());
            long sizeForIndex5 = sizeForIndex4 + strSize11;
            long strSize12 = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((FfiRingClientEvent.AudioDiscontinuity) value).getObservedSeq_pVg5ArA());
            long sizeForIndex6 = sizeForIndex5 + strSize12;
            // The optional's size depends on whether a value is present, so the total for
            // AudioDiscontinuity varies even when the other fields do not.
            long strSize13 = FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.AudioDiscontinuity) value).getSkippedPacketCount_0hXNFcg());
            long sizeForIndex7 = sizeForIndex6 + strSize13;
            long strSize14 = FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.AudioDiscontinuity) value).getRaw());
            sizeForIndex = sizeForIndex7 + strSize14;
        } else if (value instanceof FfiRingClientEvent.AudioTakeReopened) {
            long strSize15 = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(((FfiRingClientEvent.AudioTakeReopened) value).getChannels_w2LRezQ());
            long sizeForIndex8 = 0 + 4 + strSize15;
            long strSize16 = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((FfiRingClientEvent.AudioTakeReopened) value).getFirstSeq_pVg5ArA());
            long sizeForIndex9 = sizeForIndex8 + strSize16;
            long strSize17 = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((FfiRingClientEvent.AudioTakeReopened) value).getIdleMs_s_VKNKU());
            long sizeForIndex10 = sizeForIndex9 + strSize17;
            long strSize18 = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((FfiRingClientEvent.AudioTakeReopened) value).getDroppedFrames_s_VKNKU());
            long sizeForIndex11 = sizeForIndex10 + strSize18;
            long strSize19 = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((FfiRingClientEvent.AudioTakeReopened) value).getFirstFrameSamples_pVg5ArA());
            sizeForIndex = sizeForIndex11 + strSize19;
        } else if (value instanceof FfiRingClientEvent.FileListItem) {
            long strSize20 = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((FfiRingClientEvent.FileListItem) value).getIndex_pVg5ArA());
            long sizeForIndex12 = 0 + 4 + strSize20;
            long strSize21 = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((FfiRingClientEvent.FileListItem) value).getTotal_pVg5ArA());
            long sizeForIndex13 = sizeForIndex12 + strSize21;
            long strSize22 = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((FfiRingClientEvent.FileListItem) value).getSize_pVg5ArA());
            long sizeForIndex14 = sizeForIndex13 + strSize22;
            long strSize23 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.FileListItem) value).getName());
            long sizeForIndex15 = sizeForIndex14 + strSize23;
            long strSize24 = FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.FileListItem) value).getRaw());
            sizeForIndex = sizeForIndex15 + strSize24;
        } else if (value instanceof FfiRingClientEvent.HeartRate) {
            long strSize25 = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(((FfiRingClientEvent.HeartRate) value).getBpm_w2LRezQ());
            sizeForIndex = 0 + 4 + strSize25;
        } else if (value instanceof FfiRingClientEvent.Spo2) {
            long strSize26 = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(((FfiRingClientEvent.Spo2) value).getPercent_w2LRezQ());
            sizeForIndex = 0 + 4 + strSize26;
        } else if (value instanceof FfiRingClientEvent.Temperature) {
            long strSize27 = FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(((FfiRingClientEvent.Temperature) value).getCelsius());
            sizeForIndex = 0 + 4 + strSize27;
        } else if (value instanceof FfiRingClientEvent.BloodPressure) {
            long strSize28 = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(((FfiRingClientEvent.BloodPressure) value).getSystolic_w2LRezQ());
            long sizeForIndex16 = 0 + 4 + strSize28;
            long strSize29 = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(((FfiRingClientEvent.BloodPressure) value).getDiastolic_w2LRezQ());
            sizeForIndex = sizeForIndex16 + strSize29;
        } else if (value instanceof FfiRingClientEvent.Step) {
            long strSize30 = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((FfiRingClientEvent.Step) value).getSteps_pVg5ArA());
            sizeForIndex = 0 + 4 + strSize30;
        } else if (value instanceof FfiRingClientEvent.HistoryRecord) {
            long strSize31 = FfiConverterTypeFfiHistoryRecord.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.HistoryRecord) value).getRecord());
            sizeForIndex = 0 + 4 + strSize31;
        } else if (value instanceof FfiRingClientEvent.OtaProgress) {
            long strSize32 = FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(((FfiRingClientEvent.OtaProgress) value).getPercent());
            long sizeForIndex17 = 0 + 4 + strSize32;
            long strSize33 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.OtaProgress) value).getPhase());
            sizeForIndex = sizeForIndex17 + strSize33;
        } else if (value instanceof FfiRingClientEvent.Reconnecting) {
            long strSize34 = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((FfiRingClientEvent.Reconnecting) value).getAttempt_pVg5ArA());
            sizeForIndex = 0 + 4 + strSize34;
        } else if (value instanceof FfiRingClientEvent.ReconnectGaveUp) {
            long strSize35 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.ReconnectGaveUp) value).getReason());
            sizeForIndex = 0 + 4 + strSize35;
        } else if (value instanceof FfiRingClientEvent.Response) {
            long strSize36 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.Response) value).getKind());
            long sizeForIndex18 = 0 + 4 + strSize36;
            long strSize37 = FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.Response) value).getSub_7PGSa80());
            long sizeForIndex19 = sizeForIndex18 + strSize37;
            long strSize38 = FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.Response) value).getPayload());
            sizeForIndex = sizeForIndex19 + strSize38;
        } else if (value instanceof FfiRingClientEvent.Error) {
            long strSize39 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FfiRingClientEvent.Error) value).getReason());
            sizeForIndex = 0 + 4 + strSize39;
        } else {
            // A subtype not listed here has no tag and no size. The 0L is returned only if
            // Assertions.unreachable() returns.
            Assertions.unreachable();
            return 0L;
        }
        return sizeForIndex;
    }

    /**
     * Reads the tag, then the fields in the same order that write wrote them. Tags start at 1, not
     * 0. ByteBuffer.getInt throws BufferUnderflowException if fewer than 4 bytes remain.
     */
    @Override
    public FfiRingClientEvent read(ByteBuffer buf) {
        switch (buf.getInt()) {
            case 1:
                return new FfiRingClientEvent.StateChange(FfiConverterTypeFfiConnectionState.INSTANCE.read(buf));
            case 2:
                return new FfiRingClientEvent.Battery(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), null);
            case 3:
                return new FfiRingClientEvent.ChargingState(FfiConverterTypeFfiBatteryChargingState.INSTANCE.read(buf));
            case 4:
                return new FfiRingClientEvent.BatteryStatus(FfiConverterTypeFfiBatteryStatus.INSTANCE.read(buf));
            case 5:
                return new FfiRingClientEvent.Version(FfiConverterString.INSTANCE.read(buf));
            case 6:
                // Java evaluates constructor arguments left to right, so the argument order here
                // is the order bytes are taken from buf. Reordering the arguments changes the wire
                // layout that read expects.
                return new FfiRingClientEvent.Key(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                        FfiConverterByteArray.INSTANCE.read(buf), null);
            case 7:
                // For Audio, the pcm sequence comes before channels. This is the reverse of
                // AudioTakeReopened, where channels comes first.
                return new FfiRingClientEvent.Audio(FfiConverterSequenceShort.INSTANCE.read(buf),
                        FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), null);
            case 8:
                // expectedSeq is read before observedSeq. Both are UInt, so swapping the two reads
                // would still compile but would silently exchange the values.
                return new FfiRingClientEvent.AudioDiscontinuity(FfiConverterTypeFfiAudioDiscontinuityReason.INSTANCE.read(buf),
                        FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                        FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), null);
            case 9:
                // idleMs is read before droppedFrames. Both are ULong and are just as easy to swap
                // unnoticed.
                return new FfiRingClientEvent.AudioTakeReopened(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                        FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                        FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
            case 10:
                // The three UInt fields are read as index, total, size, in that order. Each must
                // match the position write uses.
                return new FfiRingClientEvent.FileListItem(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                        FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                        FfiConverterString.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), null);
            case 11:
                return new FfiRingClientEvent.HeartRate(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), null);
            case 12:
                return new FfiRingClientEvent.Spo2(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), null);
            case 13:
                return new FfiRingClientEvent.Temperature(FfiConverterDouble.INSTANCE.read(buf));
            case 14:
                // systolic is read before diastolic, matching write. Both are single UBytes.
                return new FfiRingClientEvent.BloodPressure(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                        FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), null);
            case 15:
                return new FfiRingClientEvent.Step(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
            case 16:
                return new FfiRingClientEvent.HistoryRecord(FfiConverterTypeFfiHistoryRecord.INSTANCE.read(buf));
            case 17:
                // For OtaProgress, the double percent comes before the phase string.
                return new FfiRingClientEvent.OtaProgress(FfiConverterDouble.INSTANCE.read(buf),
                        FfiConverterString.INSTANCE.read(buf));
            case 18:
                return new FfiRingClientEvent.Reconnecting(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
            case 19:
                return new FfiRingClientEvent.ReconnectGaveUp(FfiConverterString.INSTANCE.read(buf));
            case 20:
                // sub is optional, so the bytes taken for it depend on a presence marker. payload
                // follows right after.
                return new FfiRingClientEvent.Response(FfiConverterString.INSTANCE.read(buf),
                        FfiConverterOptionalUByte.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), null);
            case 21:
                return new FfiRingClientEvent.Error(FfiConverterString.INSTANCE.read(buf));
            // Any tag outside 1 to 21, including 0 or a negative int, lands here. Only the tag has
            // been consumed from buf. The error is reported, and null is returned if report
            // returns.
            default:
                FatalErrorReporter.report("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    /**
     * Writes the tag and then the fields into buf. Nothing here checks capacity: buf needs at
     * least allocationSize_I7RO_PI(value) bytes remaining, or ByteBuffer.putInt and the field
     * writers throw BufferOverflowException partway through.
     */
    @Override
    public void write(FfiRingClientEvent value, ByteBuffer buf) {
        if (value instanceof FfiRingClientEvent.StateChange) {
            // Each tag written in this method must equal the case that read uses to rebuild the
            // same variant.
            buf.putInt(1);
            FfiConverterTypeFfiConnectionState.INSTANCE.write(((FfiRingClientEvent.StateChange) value).getState(), buf);
        } else if (value instanceof FfiRingClientEvent.Battery) {
            buf.putInt(2);
            FfiConverterUByte.INSTANCE.write_0ky7B_Q(((FfiRingClientEvent.Battery) value).getPercent_w2LRezQ(), buf);
        } else if (value instanceof FfiRingClientEvent.ChargingState) {
            buf.putInt(3);
            FfiConverterTypeFfiBatteryChargingState.INSTANCE.write(((FfiRingClientEvent.ChargingState) value).getState(), buf);
        } else if (value instanceof FfiRingClientEvent.BatteryStatus) {
            buf.putInt(4);
            FfiConverterTypeFfiBatteryStatus.INSTANCE.write(((FfiRingClientEvent.BatteryStatus) value).getStatus(), buf);
        } else if (value instanceof FfiRingClientEvent.Version) {
            buf.putInt(5);
            FfiConverterString.INSTANCE.write(((FfiRingClientEvent.Version) value).getText(), buf);
        } else if (value instanceof FfiRingClientEvent.Key) {
            buf.putInt(6);
            FfiConverterUByte.INSTANCE.write_0ky7B_Q(((FfiRingClientEvent.Key) value).getKeyCode_w2LRezQ(), buf);
            FfiConverterByteArray.INSTANCE.write(((FfiRingClientEvent.Key) value).getRaw(), buf);
        } else if (value instanceof FfiRingClientEvent.Audio) {
            buf.putInt(7);
            // pcm is written before channels, matching the argument order in read case 7.
            FfiConverterSequenceShort.INSTANCE.write(((FfiRingClientEvent.Audio) value).getPcm(), buf);
            FfiConverterUByte.INSTANCE.write_0ky7B_Q(((FfiRingClientEvent.Audio) value).getChannels_w2LRezQ(), buf);
        } else if (value instanceof FfiRingClientEvent.AudioDiscontinuity) {
            buf.putInt(8);
            FfiConverterTypeFfiAudioDiscontinuityReason.INSTANCE.write(((FfiRingClientEvent.AudioDiscontinuity) value).getReason(), buf);
            // expectedSeq is written first and observedSeq second, matching read case 8.
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((FfiRingClientEvent.AudioDiscontinuity) value).getExpectedSeq_pVg5ArA(), buf);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((FfiRingClientEvent.AudioDiscontinuity) value).getObservedSeq_pVg5ArA(), buf);
            FfiConverterOptionalUInt.INSTANCE.write(((FfiRingClientEvent.AudioDiscontinuity) value).getSkippedPacketCount_0hXNFcg(), buf);
            FfiConverterByteArray.INSTANCE.write(((FfiRingClientEvent.AudioDiscontinuity) value).getRaw(), buf);
        } else if (value instanceof FfiRingClientEvent.AudioTakeReopened) {
            buf.putInt(9);
            FfiConverterUByte.INSTANCE.write_0ky7B_Q(((FfiRingClientEvent.AudioTakeReopened) value).getChannels_w2LRezQ(), buf);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((FfiRingClientEvent.AudioTakeReopened) value).getFirstSeq_pVg5ArA(), buf);
            FfiConverterULong.INSTANCE.write_4PLdz1A(((FfiRingClientEvent.AudioTakeReopened) value).getIdleMs_s_VKNKU(), buf);
            FfiConverterULong.INSTANCE.write_4PLdz1A(((FfiRingClientEvent.AudioTakeReopened) value).getDroppedFrames_s_VKNKU(), buf);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((FfiRingClientEvent.AudioTakeReopened) value).getFirstFrameSamples_pVg5ArA(), buf);
        } else if (value instanceof FfiRingClientEvent.FileListItem) {
            buf.putInt(10);
            // index, total and size are written in this order, which read case 10 relies on.
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((FfiRingClientEvent.FileListItem) value).getIndex_pVg5ArA(), buf);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((FfiRingClientEvent.FileListItem) value).getTotal_pVg5ArA(), buf);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((FfiRingClientEvent.FileListItem) value).getSize_pVg5ArA(), buf);
            FfiConverterString.INSTANCE.write(((FfiRingClientEvent.FileListItem) value).getName(), buf);
            FfiConverterByteArray.INSTANCE.write(((FfiRingClientEvent.FileListItem) value).getRaw(), buf);
        } else if (value instanceof FfiRingClientEvent.HeartRate) {
            buf.putInt(11);
            FfiConverterUByte.INSTANCE.write_0ky7B_Q(((FfiRingClientEvent.HeartRate) value).getBpm_w2LRezQ(), buf);
        } else if (value instanceof FfiRingClientEvent.Spo2) {
            buf.putInt(12);
            FfiConverterUByte.INSTANCE.write_0ky7B_Q(((FfiRingClientEvent.Spo2) value).getPercent_w2LRezQ(), buf);
        } else if (value instanceof FfiRingClientEvent.Temperature) {
            buf.putInt(13);
            FfiConverterDouble.INSTANCE.write(((FfiRingClientEvent.Temperature) value).getCelsius(), buf);
        } else if (value instanceof FfiRingClientEvent.BloodPressure) {
            buf.putInt(14);
            // systolic is written before diastolic, matching read case 14.
            FfiConverterUByte.INSTANCE.write_0ky7B_Q(((FfiRingClientEvent.BloodPressure) value).getSystolic_w2LRezQ(), buf);
            FfiConverterUByte.INSTANCE.write_0ky7B_Q(((FfiRingClientEvent.BloodPressure) value).getDiastolic_w2LRezQ(), buf);
        } else if (value instanceof FfiRingClientEvent.Step) {
            buf.putInt(15);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((FfiRingClientEvent.Step) value).getSteps_pVg5ArA(), buf);
        } else if (value instanceof FfiRingClientEvent.HistoryRecord) {
            buf.putInt(16);
            FfiConverterTypeFfiHistoryRecord.INSTANCE.write(((FfiRingClientEvent.HistoryRecord) value).getRecord(), buf);
        } else if (value instanceof FfiRingClientEvent.OtaProgress) {
            buf.putInt(17);
            FfiConverterDouble.INSTANCE.write(((FfiRingClientEvent.OtaProgress) value).getPercent(), buf);
            FfiConverterString.INSTANCE.write(((FfiRingClientEvent.OtaProgress) value).getPhase(), buf);
        } else if (value instanceof FfiRingClientEvent.Reconnecting) {
            buf.putInt(18);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((FfiRingClientEvent.Reconnecting) value).getAttempt_pVg5ArA(), buf);
        } else if (value instanceof FfiRingClientEvent.ReconnectGaveUp) {
            buf.putInt(19);
            FfiConverterString.INSTANCE.write(((FfiRingClientEvent.ReconnectGaveUp) value).getReason(), buf);
        } else if (value instanceof FfiRingClientEvent.Response) {
            buf.putInt(20);
            FfiConverterString.INSTANCE.write(((FfiRingClientEvent.Response) value).getKind(), buf);
            // The optional sub sits between kind and payload. read case 20 takes the fields in
            // exactly this order.
            FfiConverterOptionalUByte.INSTANCE.write(((FfiRingClientEvent.Response) value).getSub_7PGSa80(), buf);
            FfiConverterByteArray.INSTANCE.write(((FfiRingClientEvent.Response) value).getPayload(), buf);
        } else if (value instanceof FfiRingClientEvent.Error) {
            buf.putInt(21);
            FfiConverterString.INSTANCE.write(((FfiRingClientEvent.Error) value).getReason(), buf);
        } else {
            // An unlisted subtype writes no bytes at all, not even a tag.
            Assertions.unreachable();
        }
    }
}
