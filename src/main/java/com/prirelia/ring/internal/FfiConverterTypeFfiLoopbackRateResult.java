package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a one-byte length and a byte array. The length is unsigned, 0 to 255, and is carried as
 * given; nothing here checks it against the array, which is sized and written on its own.
 */
public final class FfiConverterTypeFfiLoopbackRateResult implements FfiConverterRustBuffer<FfiLoopbackRateResult> {

    @NotNull
    public static final FfiConverterTypeFfiLoopbackRateResult INSTANCE = new FfiConverterTypeFfiLoopbackRateResult();

    private FfiConverterTypeFfiLoopbackRateResult() {
    }

    @Override
    public RustBuffer.ByValue lower(final FfiLoopbackRateResult value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final FfiLoopbackRateResult value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiLoopbackRateResult lift(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiLoopbackRateResult liftFromRustBuffer(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull final FfiLoopbackRateResult value) {
        return FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getLength_w2LRezQ()) +
                FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getData());
    }

    /**
     * Length is read before data, matching the write order.
     */
    @Override
    public FfiLoopbackRateResult read(@NotNull final ByteBuffer buf) {
        return new FfiLoopbackRateResult(
                FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                FfiConverterByteArray.INSTANCE.read(buf),
                null
        );
    }

    @Override
    public void write(@NotNull final FfiLoopbackRateResult value, @NotNull final ByteBuffer buf) {
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getLength_w2LRezQ(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getData(), buf);
    }
}
