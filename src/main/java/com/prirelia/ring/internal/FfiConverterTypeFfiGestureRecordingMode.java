package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

/**
 * Carries the enum as a 4-byte int holding ordinal plus one.
 */
public final class FfiConverterTypeFfiGestureRecordingMode implements FfiConverterRustBuffer<FfiGestureRecordingMode> {
    public static final FfiConverterTypeFfiGestureRecordingMode INSTANCE = new FfiConverterTypeFfiGestureRecordingMode();

    private FfiConverterTypeFfiGestureRecordingMode() {}

    @Override
    public RustBuffer.ByValue lower(FfiGestureRecordingMode value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiGestureRecordingMode value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiGestureRecordingMode lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiGestureRecordingMode liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(FfiGestureRecordingMode value) {
        // Constant size of 4 bytes, independent of the value.
        return 4L;
    }

    @Override
    public void write(FfiGestureRecordingMode value, ByteBuffer buf) {
        // The first constant is sent as 1, and ordinal 3 is sent as 4. Constant order decides the
        // numbers on the wire.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public FfiGestureRecordingMode read(ByteBuffer buf) {
        try {
            // Undo the plus one from write. Zero or an int larger than the number of constants is
            // out of range and is caught below.
            return (FfiGestureRecordingMode) FfiGestureRecordingMode.getEntries().get(buf.getInt() - 1);
        } catch (IndexOutOfBoundsException e) {
            ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
