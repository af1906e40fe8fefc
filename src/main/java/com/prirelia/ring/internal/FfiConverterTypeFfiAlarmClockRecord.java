package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Encodes an FfiAlarmClockRecord as a UInt time followed by four UByte fields: repetitiveType,
 * vibrationEffect, onOrOff and weekBitmask.
 */
public final class FfiConverterTypeFfiAlarmClockRecord implements FfiConverterRustBuffer<FfiAlarmClockRecord> {
    public static final FfiConverterTypeFfiAlarmClockRecord INSTANCE = new FfiConverterTypeFfiAlarmClockRecord();

    private FfiConverterTypeFfiAlarmClockRecord() {
    }

    @Override
    public long allocationSize_I7RO_PI(FfiAlarmClockRecord ffiAlarmClockRecord) {
        // The size is the UInt size plus the four UByte sizes, one term per field that write
        // emits.
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(ffiAlarmClockRecord.getTime_pVg5ArA()) + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(ffiAlarmClockRecord.getRepetitiveType_w2LRezQ()) + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(ffiAlarmClockRecord.getVibrationEffect_w2LRezQ()) + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(ffiAlarmClockRecord.getOnOrOff_w2LRezQ()) + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(ffiAlarmClockRecord.getWeekBitmask_w2LRezQ());
    }

    @Override
    public FfiAlarmClockRecord lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public FfiAlarmClockRecord liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public FfiAlarmClockRecord read(ByteBuffer byteBuffer) {
        // The four UByte reads fill repetitiveType, vibrationEffect, onOrOff and weekBitmask in
        // that order. Arguments run left to right, so swapping two of them silently exchanges
        // fields.
        return new FfiAlarmClockRecord(FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUByte.INSTANCE.read_Wa3L5BU(byteBuffer), FfiConverterUByte.INSTANCE.read_Wa3L5BU(byteBuffer), FfiConverterUByte.INSTANCE.read_Wa3L5BU(byteBuffer), FfiConverterUByte.INSTANCE.read_Wa3L5BU(byteBuffer), null);
    }

    @Override
    public RustBuffer.ByValue lower(FfiAlarmClockRecord ffiAlarmClockRecord) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, ffiAlarmClockRecord);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiAlarmClockRecord ffiAlarmClockRecord) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, ffiAlarmClockRecord);
    }

    @Override
    public void write(FfiAlarmClockRecord ffiAlarmClockRecord, ByteBuffer byteBuffer) {
        // Must stay in the same field order as read, since the bytes carry no field tags.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(ffiAlarmClockRecord.getTime_pVg5ArA(), byteBuffer);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(ffiAlarmClockRecord.getRepetitiveType_w2LRezQ(), byteBuffer);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(ffiAlarmClockRecord.getVibrationEffect_w2LRezQ(), byteBuffer);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(ffiAlarmClockRecord.getOnOrOff_w2LRezQ(), byteBuffer);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(ffiAlarmClockRecord.getWeekBitmask_w2LRezQ(), byteBuffer);
    }
}
