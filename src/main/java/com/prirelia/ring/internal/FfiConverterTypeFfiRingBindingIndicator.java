package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

/**
 * Sends the enum as a 4-byte int holding its ordinal plus one. The first constant goes over as 1,
 * and 0 never names a constant.
 */
public final class FfiConverterTypeFfiRingBindingIndicator implements FfiConverterRustBuffer<FfiRingBindingIndicator> {
    public static final FfiConverterTypeFfiRingBindingIndicator INSTANCE = new FfiConverterTypeFfiRingBindingIndicator();

    @Override
    public FfiRingBindingIndicator read(ByteBuffer buf) {
        // A zero, negative or too-large value fails the list lookup and is reported through
        // throwRuntime.
        try {
            // Enum values are written 1-based.
            return FfiRingBindingIndicator.getEntries().get(buf.getInt() - 1);
        } catch (IndexOutOfBoundsException e) {
            ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
            // Reached only if throwRuntime returns, in which case read yields null.
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(FfiRingBindingIndicator value) {
        return 4;
    }

    @Override
    public void write(FfiRingBindingIndicator value, ByteBuffer buf) {
        // Must mirror the minus one in read. Reordering the constants changes which value each one
        // sends.
        buf.putInt(value.ordinal()+1);
    }

    @Override
    public RustBuffer.ByValue lower(FfiRingBindingIndicator value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRingBindingIndicator value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRingBindingIndicator lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiRingBindingIndicator liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    private FfiConverterTypeFfiRingBindingIndicator() {
    }
}
