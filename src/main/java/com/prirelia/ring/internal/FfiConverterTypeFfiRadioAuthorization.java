package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

public final class FfiConverterTypeFfiRadioAuthorization implements FfiConverterRustBuffer<FfiRadioAuthorization> {
    public static final FfiConverterTypeFfiRadioAuthorization INSTANCE = new FfiConverterTypeFfiRadioAuthorization();

    private FfiConverterTypeFfiRadioAuthorization() {
    }

    public long allocationSize_I7RO_PI(FfiRadioAuthorization value) {
        // Fixed 4 bytes: only the int discriminant is written.
        return 4L;
    }

    public FfiRadioAuthorization read(ByteBuffer buf) {
        try {
            // Wire values start at 1, so 1 selects entries index 0. A value of 0, or one past the
            // last entry, throws IndexOutOfBoundsException and is rethrown as a runtime error.
            return FfiRadioAuthorization.getEntries().get(buf.getInt() - 1);
        } catch (IndexOutOfBoundsException e) {
            ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    public void write(FfiRadioAuthorization value, ByteBuffer buf) {
        // This must mirror the minus one in read. Reordering the enum constants changes their wire
        // values.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public RustBuffer.ByValue lower(FfiRadioAuthorization value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRadioAuthorization value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRadioAuthorization lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiRadioAuthorization liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
