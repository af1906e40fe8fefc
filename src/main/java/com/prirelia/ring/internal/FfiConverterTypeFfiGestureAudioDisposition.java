package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

/**
 * Encodes the enum as a single 4-byte int holding its position plus one.
 */
public final class FfiConverterTypeFfiGestureAudioDisposition implements FfiConverterRustBuffer<FfiGestureAudioDisposition> {
    public static final FfiConverterTypeFfiGestureAudioDisposition INSTANCE = new FfiConverterTypeFfiGestureAudioDisposition();

    private FfiConverterTypeFfiGestureAudioDisposition() {}

    @Override
    public RustBuffer.ByValue lower(FfiGestureAudioDisposition value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiGestureAudioDisposition value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiGestureAudioDisposition lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiGestureAudioDisposition liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(FfiGestureAudioDisposition value) {
        // Always 4 bytes, whichever constant is passed.
        return 4L;
    }

    @Override
    public void write(FfiGestureAudioDisposition value, ByteBuffer buf) {
        // Ordinal plus one, so the first constant is 1; for example, ordinal 2 writes 3.
        // Reordering or inserting constants changes the values on the wire.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public FfiGestureAudioDisposition read(ByteBuffer buf) {
        try {
            // Subtracting 1 undoes the shift in write. A value of 0, or one above the constant
            // count, fails the lookup and lands in the catch.
            return (FfiGestureAudioDisposition) FfiGestureAudioDisposition.getEntries().get(buf.getInt() - 1);
        } catch (IndexOutOfBoundsException e) {
            ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
