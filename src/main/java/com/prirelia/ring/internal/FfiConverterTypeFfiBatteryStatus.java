package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Encodes an FfiBatteryStatus as an optional UByte percent followed by the charging-state enum.
 */
public final class FfiConverterTypeFfiBatteryStatus implements FfiConverterRustBuffer<FfiBatteryStatus> {
    public static final FfiConverterTypeFfiBatteryStatus INSTANCE = new FfiConverterTypeFfiBatteryStatus();

    private FfiConverterTypeFfiBatteryStatus() {
    }

    @Override
    public long allocationSize_I7RO_PI(FfiBatteryStatus ffiBatteryStatus) {
        // The charging state always adds 4 bytes. The percent part is sized by
        // FfiConverterOptionalUByte.
        return FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(ffiBatteryStatus.getPercent_7PGSa80()) + FfiConverterTypeFfiBatteryChargingState.INSTANCE.allocationSize_I7RO_PI(ffiBatteryStatus.getChargingState());
    }

    @Override
    public FfiBatteryStatus lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public FfiBatteryStatus liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public FfiBatteryStatus read(ByteBuffer byteBuffer) {
        // Percent is read before the charging state, matching write. The argument order is what
        // fixes the field order.
        return new FfiBatteryStatus(FfiConverterOptionalUByte.INSTANCE.read(byteBuffer), FfiConverterTypeFfiBatteryChargingState.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public RustBuffer.ByValue lower(FfiBatteryStatus ffiBatteryStatus) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, ffiBatteryStatus);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiBatteryStatus ffiBatteryStatus) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, ffiBatteryStatus);
    }

    @Override
    public void write(FfiBatteryStatus ffiBatteryStatus, ByteBuffer byteBuffer) {
        // Keep this order in step with read, since the buffer carries no field markers.
        FfiConverterOptionalUByte.INSTANCE.write(ffiBatteryStatus.getPercent_7PGSa80(), byteBuffer);
        FfiConverterTypeFfiBatteryChargingState.INSTANCE.write(ffiBatteryStatus.getChargingState(), byteBuffer);
    }
}
