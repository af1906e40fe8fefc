package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Carries a client as a single 64-bit handle. The 8 from the allocation size must match putLong
 * and getLong.
 */
public final class FfiConverterTypeFfiRingClient implements FfiConverter<FfiRingClient, Long> {
    public static final FfiConverterTypeFfiRingClient INSTANCE = new FfiConverterTypeFfiRingClient();

    @Override
    public Long lower(FfiRingClient obj) {
        return obj.uniffiCloneHandle();
    }

    @Override
    public FfiRingClient lift(Long value) {
        return lift(value.longValue());
    }

    public FfiRingClient lift(long value) {
        // Makes a fresh wrapper on every lift, so equal handles still give distinct objects.
        return new FfiRingClient(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public FfiRingClient read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(FfiRingClient value) {
        return 8L;
    }

    @Override
    public void write(FfiRingClient value, ByteBuffer buf) {
        // Goes through lower, so each write calls uniffiCloneHandle again.
        buf.putLong(lower(value));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRingClient value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRingClient liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    private FfiConverterTypeFfiRingClient() {
    }
}
