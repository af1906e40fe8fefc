package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterTypeFfiRingScanner implements FfiConverter<FfiRingScanner, Long> {
    public static final FfiConverterTypeFfiRingScanner INSTANCE = new FfiConverterTypeFfiRingScanner();

    private FfiConverterTypeFfiRingScanner() {}

    @Override
    public FfiRingScanner lift(Long n) {
        // There is no handle-map branch here, so every incoming handle is wrapped as a Rust-side
        // object.
        return new FfiRingScanner(UniffiWithHandle.INSTANCE, n);
    }

    @Override
    public Long lower(FfiRingScanner v) {
        // This passes a clone of the handle, not the one v holds itself.
        return v.uniffiCloneHandle();
    }

    @Override
    public FfiRingScanner read(ByteBuffer buffer) {
        return lift(buffer.getLong());
    }

    @Override
    public void write(FfiRingScanner value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public long allocationSize_I7RO_PI(FfiRingScanner value) {
        // The handle is always one 8-byte long.
        return 8;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRingScanner value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRingScanner liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
