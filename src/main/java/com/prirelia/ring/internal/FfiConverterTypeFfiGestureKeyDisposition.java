package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

/**
 * Encodes the enum as one 4-byte int equal to its ordinal plus one.
 */
public final class FfiConverterTypeFfiGestureKeyDisposition implements FfiConverterRustBuffer<FfiGestureKeyDisposition> {
    public static final FfiConverterTypeFfiGestureKeyDisposition INSTANCE = new FfiConverterTypeFfiGestureKeyDisposition();

    private FfiConverterTypeFfiGestureKeyDisposition() {}

    @Override
    public RustBuffer.ByValue lower(FfiGestureKeyDisposition value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiGestureKeyDisposition value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiGestureKeyDisposition lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiGestureKeyDisposition liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(FfiGestureKeyDisposition value) {
        // The size is fixed at 4 bytes for every constant.
        return 4L;
    }

    @Override
    public void write(FfiGestureKeyDisposition value, ByteBuffer buf) {
        // The first constant writes 1, and ordinal 4 would write 5. Changing the order of the
        // constants changes what each value means on the wire.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public FfiGestureKeyDisposition read(ByteBuffer buf) {
        try {
            // The minus 1 reverses write. Zero or any value past the last constant throws
            // IndexOutOfBoundsException and is handled below.
            return (FfiGestureKeyDisposition) FfiGestureKeyDisposition.getEntries().get(buf.getInt() - 1);
        } catch (IndexOutOfBoundsException e) {
            ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }
}
