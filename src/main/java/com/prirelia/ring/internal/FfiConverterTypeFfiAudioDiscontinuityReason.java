package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

/**
 * Encodes the enum as a 4-byte int holding its 1-based position in getEntries().
 */
public final class FfiConverterTypeFfiAudioDiscontinuityReason implements FfiConverterRustBuffer<FfiAudioDiscontinuityReason> {
    public static final FfiConverterTypeFfiAudioDiscontinuityReason INSTANCE = new FfiConverterTypeFfiAudioDiscontinuityReason();

    private FfiConverterTypeFfiAudioDiscontinuityReason() {
    }

    @Override
    public long allocationSize_I7RO_PI(FfiAudioDiscontinuityReason ffiAudioDiscontinuityReason) {
        // Always 4 bytes, the size of the putInt in write.
        return 4L;
    }

    @Override
    public FfiAudioDiscontinuityReason lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public FfiAudioDiscontinuityReason liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public FfiAudioDiscontinuityReason read(ByteBuffer byteBuffer) {
        try {
            // Subtracting 1 undoes the 1-based encoding, so 1 maps to the first entry. Zero,
            // negative or too-large values hit IndexOutOfBoundsException and are rethrown as a
            // runtime error.
            return (FfiAudioDiscontinuityReason) FfiAudioDiscontinuityReason.getEntries().get(byteBuffer.getInt() - 1);
        } catch (IndexOutOfBoundsException e) {
            ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public RustBuffer.ByValue lower(FfiAudioDiscontinuityReason ffiAudioDiscontinuityReason) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, ffiAudioDiscontinuityReason);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiAudioDiscontinuityReason ffiAudioDiscontinuityReason) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, ffiAudioDiscontinuityReason);
    }

    // Enum values are encoded 1-based.
    @Override
    public void write(FfiAudioDiscontinuityReason ffiAudioDiscontinuityReason, ByteBuffer byteBuffer) {
        // Wire numbers come from ordinal(), so reordering the enum constants changes what each
        // number means.
        byteBuffer.putInt(ffiAudioDiscontinuityReason.ordinal() + 1);
    }
}
