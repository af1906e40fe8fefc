package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * A log entry made of a level, an event, a list of argument strings and a message, in that order
 * for sizing, reading and writing.
 */
public final class FfiConverterTypeFfiLogEntry implements FfiConverterRustBuffer<FfiLogEntry> {

    @NotNull
    public static final FfiConverterTypeFfiLogEntry INSTANCE = new FfiConverterTypeFfiLogEntry();

    private FfiConverterTypeFfiLogEntry() {
    }

    @Override
    public RustBuffer.ByValue lower(final FfiLogEntry value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final FfiLogEntry value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiLogEntry lift(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiLogEntry liftFromRustBuffer(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull final FfiLogEntry value) {
        // Every term depends on content. String sizes follow their encoded length, and args
        // follows both its count and each string in it.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLevel()) +
                FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEvent()) +
                FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getArgs()) +
                FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMessage());
    }

    /**
     * Level, event and message are all strings, so reordering these reads shifts text between
     * fields instead of failing.
     */
    @Override
    public FfiLogEntry read(@NotNull final ByteBuffer buf) {
        return new FfiLogEntry(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterSequenceString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(@NotNull final FfiLogEntry value, @NotNull final ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getLevel(), buf);
        FfiConverterString.INSTANCE.write(value.getEvent(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getArgs(), buf);
        FfiConverterString.INSTANCE.write(value.getMessage(), buf);
    }
}
