package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.ExceptionThrower;

/**
 * @suppress
 */
public final class FfiConverterTypeFfiRingCommunicationProtocolVersion implements FfiConverterRustBuffer<FfiRingCommunicationProtocolVersion> {
    public static final FfiConverterTypeFfiRingCommunicationProtocolVersion INSTANCE = new FfiConverterTypeFfiRingCommunicationProtocolVersion();

    private FfiConverterTypeFfiRingCommunicationProtocolVersion() {}

    @Override
    public FfiRingCommunicationProtocolVersion read(ByteBuffer buf) {
        try {
            // Wire values start at 1, so 1 is the first entry and 2 the second. A value of 0, or
            // one past the last entry, lands in the catch. Too few bytes for the int throws
            // BufferUnderflowException, which is not caught here.
            return FfiRingCommunicationProtocolVersion.getEntries().get(buf.getInt() -1);
        } catch (IndexOutOfBoundsException e) {
            ExceptionThrower.throwRuntime("invalid enum value, something is very wrong!!", e);
            // Reached only if throwRuntime returns without throwing.
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(FfiRingCommunicationProtocolVersion value) {
        return 4L;
    }

    @Override
    public void write(FfiRingCommunicationProtocolVersion value, ByteBuffer buf) {
        // This mirrors read, with the first constant written as 1. Reordering the enum constants
        // changes every wire value.
        buf.putInt((value.ordinal() + 1));
    }

    @Override
    public RustBuffer.ByValue lower(FfiRingCommunicationProtocolVersion value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRingCommunicationProtocolVersion value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRingCommunicationProtocolVersion lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiRingCommunicationProtocolVersion liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
