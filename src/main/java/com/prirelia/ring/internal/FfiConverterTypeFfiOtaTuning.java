package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * Three optional timing values, each present or absent on its own. An absent value stays distinct
 * from zero across the boundary, and no unit conversion happens here.
 */
public final class FfiConverterTypeFfiOtaTuning implements FfiConverterRustBuffer<FfiOtaTuning> {

    @NotNull
    public static final FfiConverterTypeFfiOtaTuning INSTANCE = new FfiConverterTypeFfiOtaTuning();

    private FfiConverterTypeFfiOtaTuning() {
    }

    @Override
    public RustBuffer.ByValue lower(final FfiOtaTuning value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final FfiOtaTuning value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiOtaTuning lift(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiOtaTuning liftFromRustBuffer(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull final FfiOtaTuning value) {
        // The size depends on which of the three values are present.
        return FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getScanStabilityWindowMs_0hXNFcg()) +
                FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getButtonlessTimeoutMs_0hXNFcg()) +
                FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getGattOperationTimeoutMs_0hXNFcg());
    }

    @Override
    public FfiOtaTuning read(@NotNull final ByteBuffer buf) {
        return new FfiOtaTuning(
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                null
        );
    }

    @Override
    public void write(@NotNull final FfiOtaTuning value, @NotNull final ByteBuffer buf) {
        // All three values share one type, so read and write must keep the order scan stability
        // window, buttonless timeout, GATT operation timeout. A mismatch would silently move
        // values between fields.
        FfiConverterOptionalUInt.INSTANCE.write(value.getScanStabilityWindowMs_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getButtonlessTimeoutMs_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getGattOperationTimeoutMs_0hXNFcg(), buf);
    }
}
