package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterTypeFfiScheduledStartup implements FfiConverterRustBuffer<FfiScheduledStartup> {
    public static final FfiConverterTypeFfiScheduledStartup INSTANCE = new FfiConverterTypeFfiScheduledStartup();

    private FfiConverterTypeFfiScheduledStartup() {}

    @Override
    public FfiScheduledStartup read(ByteBuffer buf) {
        // The wire order is the model as an unsigned byte, then start time, then end time as
        // unsigned ints. The trailing null is a constructor argument and is never read from the
        // buffer.
        return new FfiScheduledStartup(
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            null);
    }

    @Override
    public long allocationSize_I7RO_PI(FfiScheduledStartup value) {
        // This must match what write emits. With a 1-byte unsigned byte and 4-byte unsigned ints,
        // it totals 1 + 4 + 4 = 9 bytes.
        return (FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getModel_w2LRezQ()) +
            FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getStartTime_pVg5ArA()) +
            FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getEndTime_pVg5ArA()));
    }

    @Override
    public void write(FfiScheduledStartup value, ByteBuffer buf) {
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getModel_w2LRezQ(), buf);
        // Start is written before end, matching read. Both are the same type, so swapping them
        // goes unnoticed. Nothing here checks that start is not after end.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getStartTime_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getEndTime_pVg5ArA(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(FfiScheduledStartup value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiScheduledStartup value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiScheduledStartup lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiScheduledStartup liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
