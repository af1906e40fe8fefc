package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * Carries a year and two lists of unsigned shorts, always in the order year, non-weekend holidays,
 * working days on weekends.
 */
public final class FfiConverterTypeFfiHolidaySetting implements FfiConverterRustBuffer<FfiHolidaySetting> {

    @NotNull
    public static final FfiConverterTypeFfiHolidaySetting INSTANCE = new FfiConverterTypeFfiHolidaySetting();

    private FfiConverterTypeFfiHolidaySetting() {
    }

    @Override
    public RustBuffer.ByValue lower(final FfiHolidaySetting value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final FfiHolidaySetting value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiHolidaySetting lift(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiHolidaySetting liftFromRustBuffer(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull final FfiHolidaySetting value) {
        // Only the year term is fixed; the two list terms grow with the number of entries.
        return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getYear_Mh2AYeg()) +
                FfiConverterSequenceUShort.INSTANCE.allocationSize_I7RO_PI(value.getNonWeekendHolidays()) +
                FfiConverterSequenceUShort.INSTANCE.allocationSize_I7RO_PI(value.getWorkingDaysOnWeekends());
    }

    @Override
    public FfiHolidaySetting read(@NotNull final ByteBuffer buf) {
        return new FfiHolidaySetting(
                FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
                FfiConverterSequenceUShort.INSTANCE.read(buf),
                FfiConverterSequenceUShort.INSTANCE.read(buf),
                null
        );
    }

    @Override
    public void write(@NotNull final FfiHolidaySetting value, @NotNull final ByteBuffer buf) {
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getYear_Mh2AYeg(), buf);
        // Both lists have the same type. Swapping these two writes, or the two reads, would
        // exchange holidays and weekend working days with no decoding error.
        FfiConverterSequenceUShort.INSTANCE.write(value.getNonWeekendHolidays(), buf);
        FfiConverterSequenceUShort.INSTANCE.write(value.getWorkingDaysOnWeekends(), buf);
    }
}
