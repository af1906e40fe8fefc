package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

public final class FfiConverterTypeFfiRadioOperation implements FfiConverterRustBuffer<FfiRadioOperation> {
    public static final FfiConverterTypeFfiRadioOperation INSTANCE = new FfiConverterTypeFfiRadioOperation();

    private FfiConverterTypeFfiRadioOperation() {
    }

    public long allocationSize_I7RO_PI(FfiRadioOperation value) {
        // Always 4 bytes, for the int discriminant alone.
        return 4L;
    }

    public FfiRadioOperation read(ByteBuffer buf) {
        try {
            // The wire value is one above the list index. Zero, negatives and values past the end
            // throw IndexOutOfBoundsException and become a runtime error.
            return FfiRadioOperation.getEntries().get(buf.getInt() - 1);
        } catch (IndexOutOfBoundsException e) {
            ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    public void write(FfiRadioOperation value, ByteBuffer buf) {
        // Ordinal plus one pairs with the minus one in read. Reordering constants alters the
        // encoding.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public RustBuffer.ByValue lower(FfiRadioOperation value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRadioOperation value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRadioOperation lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiRadioOperation liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
