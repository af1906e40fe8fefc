package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFfiRadioEventSink implements FfiConverter<FfiRadioEventSink, Long> {
    public static final FfiConverterTypeFfiRadioEventSink INSTANCE = new FfiConverterTypeFfiRadioEventSink();

    private FfiConverterTypeFfiRadioEventSink() {
    }

    public FfiRadioEventSink lift(long handle) {
        // Every handle is wrapped as a native object. There is no local handle map here, so the
        // low bit is not checked.
        return new FfiRadioEventSink(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public FfiRadioEventSink lift(Long value) {
        return lift(value.longValue());
    }

    public Long lower(FfiRadioEventSink value) {
        // A cloned handle is passed, so this Java object keeps its own.
        return value.uniffiCloneHandle();
    }

    public long allocationSize_I7RO_PI(FfiRadioEventSink value) {
        // 8 bytes: the handle as one long.
        return 8L;
    }

    public FfiRadioEventSink read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public void write(FfiRadioEventSink value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRadioEventSink value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRadioEventSink liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
