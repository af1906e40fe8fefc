package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

/**
 * Writes the enum as a 4-byte int: its ordinal plus one.
 */
public final class FfiConverterTypeFfiGestureRecordingBoundary implements FfiConverterRustBuffer<FfiGestureRecordingBoundary> {
    public static final FfiConverterTypeFfiGestureRecordingBoundary INSTANCE = new FfiConverterTypeFfiGestureRecordingBoundary();

    private FfiConverterTypeFfiGestureRecordingBoundary() {}

    @Override
    public RustBuffer.ByValue lower(FfiGestureRecordingBoundary value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiGestureRecordingBoundary value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiGestureRecordingBoundary lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiGestureRecordingBoundary liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(FfiGestureRecordingBoundary value) {
        // Every constant takes exactly 4 bytes.
        return 4L;
    }

    @Override
    public void write(FfiGestureRecordingBoundary value, ByteBuffer buf) {
        // Values start at 1 for the first constant; ordinal 1 becomes 2. The declaration order of
        // the constants fixes these numbers, so reordering them changes the encoding.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public FfiGestureRecordingBoundary read(ByteBuffer buf) {
        try {
            // Subtract 1 to get back the ordinal. An int of 0, or one beyond the last constant, is
            // out of range and goes to the catch.
            return (FfiGestureRecordingBoundary) FfiGestureRecordingBoundary.getEntries().get(buf.getInt() - 1);
        } catch (IndexOutOfBoundsException e) {
            ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
