package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

/**
 * Sends the enum as a 4-byte int holding ordinal plus one, so 1 is the first constant and 0 is
 * never valid.
 */
public final class FfiConverterTypeFfiRingChargingIndicator implements FfiConverterRustBuffer<FfiRingChargingIndicator> {
    public static final FfiConverterTypeFfiRingChargingIndicator INSTANCE = new FfiConverterTypeFfiRingChargingIndicator();

    @Override
    public FfiRingChargingIndicator read(ByteBuffer buf) {
        // Any int outside 1 to the constant count fails the lookup and goes to throwRuntime.
        try {
            // Enum values are written 1-based.
            return FfiRingChargingIndicator.getEntries().get(buf.getInt() - 1);
        } catch (IndexOutOfBoundsException e) {
            ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
            // Only reached if throwRuntime returns, and then read gives back null.
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(FfiRingChargingIndicator value) {
        return 4;
    }

    @Override
    public void write(FfiRingChargingIndicator value, ByteBuffer buf) {
        // Paired with the minus one in read. Adding or moving constants shifts the numbers sent.
        buf.putInt(value.ordinal()+1);
    }

    @Override
    public RustBuffer.ByValue lower(FfiRingChargingIndicator value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRingChargingIndicator value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRingChargingIndicator lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiRingChargingIndicator liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    private FfiConverterTypeFfiRingChargingIndicator() {
    }
}
