package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

/**
 * Stores the charging state as a 4-byte int equal to its 1-based index in getEntries().
 */
public final class FfiConverterTypeFfiBatteryChargingState implements FfiConverterRustBuffer<FfiBatteryChargingState> {
    public static final FfiConverterTypeFfiBatteryChargingState INSTANCE = new FfiConverterTypeFfiBatteryChargingState();

    private FfiConverterTypeFfiBatteryChargingState() {
    }

    @Override
    public long allocationSize_I7RO_PI(FfiBatteryChargingState ffiBatteryChargingState) {
        // Fixed at 4 bytes, the same as the putInt in write.
        return 4L;
    }

    @Override
    public FfiBatteryChargingState lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public FfiBatteryChargingState liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public FfiBatteryChargingState read(ByteBuffer byteBuffer) {
        try {
            // A value of 1 selects the first entry. A zero, negative or out-of-range value raises
            // IndexOutOfBoundsException, which is turned into a runtime exception.
            return (FfiBatteryChargingState) FfiBatteryChargingState.getEntries().get(byteBuffer.getInt() - 1);
        } catch (IndexOutOfBoundsException e) {
            ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public RustBuffer.ByValue lower(FfiBatteryChargingState ffiBatteryChargingState) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, ffiBatteryChargingState);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiBatteryChargingState ffiBatteryChargingState) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, ffiBatteryChargingState);
    }

    // Enum values are encoded 1-based.
    @Override
    public void write(FfiBatteryChargingState ffiBatteryChargingState, ByteBuffer byteBuffer) {
        // The number is derived from ordinal(), so inserting or reordering constants shifts the
        // values on the wire.
        byteBuffer.putInt(ffiBatteryChargingState.ordinal() + 1);
    }
}
