package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * Converts a history record to and from its byte form: time, measure type, six optional readings,
 * then the raw bytes. allocationSize, read and write must list the fields in this same order.
 */
public final class FfiConverterTypeFfiHistoryRecord implements FfiConverterRustBuffer<FfiHistoryRecord> {

    @NotNull
    public static final FfiConverterTypeFfiHistoryRecord INSTANCE = new FfiConverterTypeFfiHistoryRecord();

    private FfiConverterTypeFfiHistoryRecord() {
    }

    @Override
    public RustBuffer.ByValue lower(final FfiHistoryRecord value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final FfiHistoryRecord value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiHistoryRecord lift(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiHistoryRecord liftFromRustBuffer(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    /**
     * The size depends on the value. Each optional field is sized by whether it is present, and
     * raw is sized by its length, so an undercount would leave write without room.
     */
    @Override
    public long allocationSize_I7RO_PI(@NotNull final FfiHistoryRecord value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTime_s_VKNKU()) +
                FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getMeasureType_w2LRezQ()) +
                FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getSteps_0hXNFcg()) +
                FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getHeartRate_7PGSa80()) +
                FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(value.getTemperature()) +
                FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getBloodPressureHigh_7PGSa80()) +
                FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getBloodPressureLow_7PGSa80()) +
                FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getBatteryLevel_7PGSa80()) +
                FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getRaw());
    }

    @Override
    public FfiHistoryRecord read(@NotNull final ByteBuffer buf) {
        // Heart rate, both blood pressures and battery level are all optional unsigned bytes.
        // Reading them out of order raises no error and silently swaps their values.
        return new FfiHistoryRecord(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUByte.INSTANCE.read(buf),
                FfiConverterOptionalDouble.INSTANCE.read(buf),
                FfiConverterOptionalUByte.INSTANCE.read(buf),
                FfiConverterOptionalUByte.INSTANCE.read(buf),
                FfiConverterOptionalUByte.INSTANCE.read(buf),
                FfiConverterByteArray.INSTANCE.read(buf),
                null
        );
    }

    @Override
    public void write(@NotNull final FfiHistoryRecord value, @NotNull final ByteBuffer buf) {
        // This write order is the order read expects: time first, raw last.
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTime_s_VKNKU(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getMeasureType_w2LRezQ(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getSteps_0hXNFcg(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getHeartRate_7PGSa80(), buf);
        FfiConverterOptionalDouble.INSTANCE.write(value.getTemperature(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getBloodPressureHigh_7PGSa80(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getBloodPressureLow_7PGSa80(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getBatteryLevel_7PGSa80(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getRaw(), buf);
    }
}
