package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

public final class FfiConverterTypeFfiRadioPower implements FfiConverterRustBuffer<FfiRadioPower> {
    public static final FfiConverterTypeFfiRadioPower INSTANCE = new FfiConverterTypeFfiRadioPower();

    private FfiConverterTypeFfiRadioPower() {
    }

    public long allocationSize_I7RO_PI(FfiRadioPower value) {
        // Only the 4-byte int discriminant is written.
        return 4L;
    }

    public FfiRadioPower read(ByteBuffer buf) {
        try {
            // Wire values count from 1, so subtract one for the index. Out-of-range values throw
            // and are rethrown as a runtime error.
            return FfiRadioPower.getEntries().get(buf.getInt() - 1);
        } catch (IndexOutOfBoundsException e) {
            ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    public void write(FfiRadioPower value, ByteBuffer buf) {
        // This keeps the plus-one offset that read undoes. Changing the constant order changes the
        // wire values.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public RustBuffer.ByValue lower(FfiRadioPower value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRadioPower value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRadioPower lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiRadioPower liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
