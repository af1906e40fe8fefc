package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Passes the session as a 64-bit handle instead of serializing its contents.
 */
public final class FfiConverterTypeFfiGestureRecordingSession implements FfiConverter {
    public static final FfiConverterTypeFfiGestureRecordingSession INSTANCE = new FfiConverterTypeFfiGestureRecordingSession();

    private FfiConverterTypeFfiGestureRecordingSession() {}

    public long allocationSize_I7RO_PI(FfiGestureRecordingSession value) {
        // A handle is one long, so the size is always 8 bytes.
        return 8L;
    }

    public void write(FfiGestureRecordingSession value, ByteBuffer buf) {
        // Goes through lower, so the long written is a cloned handle, not the one the object
        // itself holds.
        buf.putLong(lower(value).longValue());
    }

    @Override
    public FfiGestureRecordingSession read(ByteBuffer buf) {
        // Each read wraps the handle in a new session object.
        return lift(buf.getLong());
    }

    public Long lower(FfiGestureRecordingSession value) {
        // Each call hands out a clone of the handle rather than the handle the object keeps.
        return value.uniffiCloneHandle();
    }

    public FfiGestureRecordingSession lift(long handle) {
        return new FfiGestureRecordingSession(UniffiWithHandle.INSTANCE, handle);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(FfiGestureRecordingSession value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiGestureRecordingSession liftFromRustBuffer(RustBuffer.ByValue value) {
        return (FfiGestureRecordingSession) FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    // Untyped entry points of the raw converter interface, delegating to the typed methods.
    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((FfiGestureRecordingSession) value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((FfiGestureRecordingSession) value, buf);
    }

    @Override
    public Object lower(Object value) {
        return lower((FfiGestureRecordingSession) value);
    }

    @Override
    public Object lift(Object handle) {
        // Any Number is accepted and narrowed with longValue.
        return lift(((Number) handle).longValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((FfiGestureRecordingSession) value);
    }
}
