package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterTypeFfiSensorFrequency implements FfiConverterRustBuffer<FfiSensorFrequency> {
    public static final FfiConverterTypeFfiSensorFrequency INSTANCE = new FfiConverterTypeFfiSensorFrequency();

    private FfiConverterTypeFfiSensorFrequency() {}

    @Override
    public FfiSensorFrequency read(ByteBuffer buf) {
        // Acc is read first, then gyro, both as unsigned shorts. The trailing null is a
        // constructor argument, not buffer data.
        return new FfiSensorFrequency(
            FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
            FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
            null);
    }

    @Override
    public long allocationSize_I7RO_PI(FfiSensorFrequency value) {
        // With 2-byte unsigned shorts, this totals 2 + 2 = 4 bytes for every value.
        return (FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getAcc_Mh2AYeg()) +
            FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getGyro_Mh2AYeg()));
    }

    @Override
    public void write(FfiSensorFrequency value, ByteBuffer buf) {
        // The order must match read. Both fields share one type, so a swap here would exchange acc
        // and gyro without any error.
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getAcc_Mh2AYeg(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getGyro_Mh2AYeg(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(FfiSensorFrequency value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiSensorFrequency value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiSensorFrequency lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiSensorFrequency liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
