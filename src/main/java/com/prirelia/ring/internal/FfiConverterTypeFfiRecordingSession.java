package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Passes a recording session across the boundary as one 64-bit handle. Read, write and the
 * allocation size all depend on that 8-byte width.
 */
public final class FfiConverterTypeFfiRecordingSession implements FfiConverter<FfiRecordingSession, Long> {
    public static final FfiConverterTypeFfiRecordingSession INSTANCE = new FfiConverterTypeFfiRecordingSession();

    @Override
    public Long lower(FfiRecordingSession obj) {
        // Every lowering returns the result of uniffiCloneHandle, so lowering one object twice
        // calls it twice.
        return obj.uniffiCloneHandle();
    }

    @Override
    public FfiRecordingSession lift(Long value) {
        return lift(value.longValue());
    }

    public FfiRecordingSession lift(long value) {
        // Each lift builds a new wrapper; nothing is cached per handle.
        return new FfiRecordingSession(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public FfiRecordingSession read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(FfiRecordingSession value) {
        return 8L;
    }

    @Override
    public void write(FfiRecordingSession value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRecordingSession value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRecordingSession liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    private FfiConverterTypeFfiRecordingSession() {
    }
}
