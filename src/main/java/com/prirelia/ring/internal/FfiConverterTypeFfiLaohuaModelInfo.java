package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * A fixed-width record of unsigned fields: total minutes, start time, end time, status,
 * temperature, temperature time. Every read and write follows this order.
 */
public final class FfiConverterTypeFfiLaohuaModelInfo implements FfiConverterRustBuffer<FfiLaohuaModelInfo> {

    @NotNull
    public static final FfiConverterTypeFfiLaohuaModelInfo INSTANCE = new FfiConverterTypeFfiLaohuaModelInfo();

    private FfiConverterTypeFfiLaohuaModelInfo() {
    }

    @Override
    public RustBuffer.ByValue lower(final FfiLaohuaModelInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final FfiLaohuaModelInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiLaohuaModelInfo lift(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiLaohuaModelInfo liftFromRustBuffer(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull final FfiLaohuaModelInfo value) {
        // The size never depends on the values: 2 + 4 + 4 + 1 + 2 + 4 = 17 bytes, with unsigned
        // shorts at 2 bytes, unsigned ints at 4 and the unsigned byte at 1.
        return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getTotalMinutes_Mh2AYeg()) +
                FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getStartTime_pVg5ArA()) +
                FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getEndTime_pVg5ArA()) +
                FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getStatus_w2LRezQ()) +
                FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getTemperature_Mh2AYeg()) +
                FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getTemperatureTime_pVg5ArA());
    }

    @Override
    public FfiLaohuaModelInfo read(@NotNull final ByteBuffer buf) {
        // Start and end time share a type, as do total minutes and temperature, so swapped reads
        // still decode and return wrong values. Temperature is an unsigned short here, limited to
        // whole values from 0 to 65535.
        return new FfiLaohuaModelInfo(
                FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                null
        );
    }

    @Override
    public void write(@NotNull final FfiLaohuaModelInfo value, @NotNull final ByteBuffer buf) {
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getTotalMinutes_Mh2AYeg(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getStartTime_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getEndTime_pVg5ArA(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getStatus_w2LRezQ(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getTemperature_Mh2AYeg(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getTemperatureTime_pVg5ArA(), buf);
    }
}
